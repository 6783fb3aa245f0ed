// Stand-in for the maker's CrmProductSetService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import org.springframework.stereotype.Component;

import com.velratro.crm.entity.CrmProductSet;
import com.velratro.stub.MemoryTable;

@Component
public class CrmProductSetServiceStub implements CrmProductSetService {

	private final MemoryTable<CrmProductSet> sets = MemoryTable.seeded("policy", "productSets", CrmProductSet.class);

	@Override
	public CrmProductSet getByCid(Long companyid) {
		return sets.byKey("companyid", companyid);
	}
}
