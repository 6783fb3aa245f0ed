// Stand-in for the maker's CrmDepartmentService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import static com.velratro.stub.MemoryTable.copy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

import com.velratro.core.utils.JsonUtils;
import com.velratro.crm.entity.CrmDepartment;
import com.velratro.stub.MemoryTable;

@Component
public class CrmDepartmentServiceStub implements CrmDepartmentService {

	final MemoryTable<CrmDepartment> depts = MemoryTable.seeded("crm", "departments", CrmDepartment.class);

	@Override
	public CrmDepartment getById(Long companyid, Long deptid) {
		return copy(depts.first(d -> d.getId().equals(deptid) && d.getCompanyid().equals(companyid)));
	}

	// zTree nodes [{id, pId, name}]; a department's parent is the one whose code prefixes its own
	// ("VT001-02" is the parent of "VT001-02-01"), 0 for top-level ones. A parentid keeps only its children.
	@Override
	public String getDeptZtree(Long companyid, Long parentid) {
		List<CrmDepartment> own = depts.filter(d -> d.getCompanyid().equals(companyid));
		List<Map<String, Object>> nodes = own.stream().map(d -> {
			Map<String, Object> node = new LinkedHashMap<>();
			node.put("id", d.getId());
			node.put("pId", own.stream().filter(p -> d.getBianhao().startsWith(p.getBianhao() + "-"))
					.map(CrmDepartment::getId).reduce((a, b) -> b).orElse(0L));
			node.put("name", d.getName());
			return node;
		}).filter(n -> parentid == null || Objects.equals(parentid, n.get("pId"))).collect(Collectors.toList());
		return JsonUtils.objectToJson(nodes);
	}

	@Override
	public CrmDepartment getDepartMentByBianhaoAndCompanyId(String bianhao, Long companyid) {
		return copy(depts.first(d -> d.getBianhao().equals(bianhao) && d.getCompanyid().equals(companyid)));
	}
}
