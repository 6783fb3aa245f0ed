// Stand-in for the maker's CrmCostCenterService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import static com.velratro.stub.MemoryTable.copies;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

import com.github.pagehelper.PageInfo;
import com.velratro.crm.entity.CrmCostCenter;
import com.velratro.stub.MemoryTable;

@Component
public class CrmCostCenterServiceStub implements CrmCostCenterService {

	private final MemoryTable<CrmCostCenter> centers = MemoryTable.seeded("crm", "costCenters", CrmCostCenter.class);

	// A null department or employee does not narrow the search.
	@Override
	public PageInfo<CrmCostCenter> findByCidAnddepidAndEmpid(int pageNum, int pageSize, String keyword, Long companyid,
			Long deptid, Long empid) {
		return MemoryTable.pageInfo(pageNum, pageSize, copies(centers.filter(c -> c.getCompanyid().equals(companyid)
				&& (deptid == null || deptid.equals(c.getDeptid())) && (empid == null || empid.equals(c.getEmpid()))
				&& (StringUtils.isBlank(keyword) || c.getName().contains(keyword)))));
	}

	// The employee's own cost centres first, then the department's.
	@Override
	public List<CrmCostCenter> getCostEmployeeOrDept(Long companyid, Long empid, Long deptid) {
		return copies(centers.filter(c -> c.getCompanyid().equals(companyid)
				&& (empid.equals(c.getEmpid()) || c.getEmpid() == null && c.getDeptid() != null && c.getDeptid().equals(deptid))).stream()
				.sorted(Comparator.comparing(c -> c.getEmpid() == null)).collect(Collectors.toList()));
	}
}
