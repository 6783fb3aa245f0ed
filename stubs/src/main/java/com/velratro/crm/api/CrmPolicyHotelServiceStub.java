// Stand-in for the maker's CrmPolicyHotelService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import java.util.List;

import org.springframework.stereotype.Component;

import com.velratro.crm.entity.CrmPolicyHotel;
import com.velratro.stub.MemoryTable;

@Component
public class CrmPolicyHotelServiceStub implements CrmPolicyHotelService {

	private final MemoryTable<CrmPolicyHotel> policies = MemoryTable.seeded("policy", "hotel", CrmPolicyHotel.class);

	@Override
	public List<CrmPolicyHotel> getPolicyHotelListByCid(Long companyid) {
		return policies.filter(p -> p.getCompanyid().equals(companyid));
	}
}
