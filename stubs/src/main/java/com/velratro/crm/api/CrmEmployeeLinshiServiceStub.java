// Stand-in for the maker's CrmEmployeeLinshiService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import static com.velratro.stub.MemoryTable.copies;
import static com.velratro.stub.MemoryTable.copy;

import java.util.List;

import org.springframework.stereotype.Component;

import com.velratro.crm.entity.CrmEmployeeLinshi;
import com.velratro.stub.MemoryTable;

@Component
public class CrmEmployeeLinshiServiceStub implements CrmEmployeeLinshiService {

	private final MemoryTable<CrmEmployeeLinshi> linshis = MemoryTable.seeded("crm", "linshis", CrmEmployeeLinshi.class);

	// All of the employee's contacts, inactive ones (status 0) included.
	@Override
	public List<CrmEmployeeLinshi> getLinshi(Long companyid, Long empid) {
		return copies(linshis.filter(l -> companyid.equals(l.getCompanyid()) && empid.equals(l.getEmpid())));
	}

	@Override
	public CrmEmployeeLinshi getById(Long id) {
		return copy(linshis.byKey("id", id));
	}

	@Override
	public Long save(CrmEmployeeLinshi link) {
		return linshis.insert(copy(link)).getId();
	}

	// Query by example; the id and the creation time of the example are not compared.
	@Override
	public List<CrmEmployeeLinshi> findByLinshi(CrmEmployeeLinshi example) {
		CrmEmployeeLinshi e = copy(example);
		e.setId(null);
		e.setCreatetime(null);
		return copies(linshis.findBy(e));
	}
}
