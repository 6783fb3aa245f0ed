// Stand-in for the maker's CrmPolicyTaxiairportService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

import com.velratro.core.utils.JsonUtils;
import com.velratro.crm.entity.CrmPolicyTaxiAirManageWay;
import com.velratro.crm.entity.CrmPolicyTaxiAirType;
import com.velratro.crm.entity.CrmPolicyTaxiairport;
import com.velratro.stub.MemoryTable;

@Component
public class CrmPolicyTaxiairportServiceStub implements CrmPolicyTaxiairportService {

	/** A taxi policy row: a null level or serviceTypes matches any; it carries a code or the ways. */
	public static class Row {
		public String companyid, level, serviceTypes, code;
		public List<CrmPolicyTaxiAirManageWay> ways;
	}

	private final MemoryTable<Row> rows = MemoryTable.seeded("policy", "taxi", Row.class);

	// The first matching row decides: its code, or every matching row's ways grouped by service types.
	@Override
	public String getCompanyPolicyByEmployeeLevel(String companyid, String levels) {
		List<String> list = Arrays.asList(String.valueOf(levels).split(","));
		List<Row> found = find(companyid, r -> r.level == null || list.contains(r.level));
		if (found.isEmpty() || found.get(0).code != null) {
			return found.isEmpty() ? "203" : found.get(0).code;
		}
		CrmPolicyTaxiairport policy = new CrmPolicyTaxiairport();
		policy.setContentstyles(found.stream().filter(r -> r.ways != null).map(r -> {
			CrmPolicyTaxiAirType type = new CrmPolicyTaxiAirType();
			type.setServiceType(r.serviceTypes == null ? "1,2,3,4" : r.serviceTypes);
			type.setWays(r.ways);
			return type;
		}).collect(Collectors.toList()));
		return JsonUtils.objectToJson(policy);
	}

	@Override
	public String getPolicyByServiceTypeAndLevel(String companyid, String level, Integer serviceType) {
		List<Row> found = find(companyid, r -> (r.level == null || r.level.equals(level))
				&& (r.serviceTypes == null || Arrays.asList(r.serviceTypes.split(",")).contains(String.valueOf(serviceType))));
		return found.isEmpty() ? "203" : found.get(0).code != null ? found.get(0).code : JsonUtils.objectToJson(found.get(0).ways);
	}

	private List<Row> find(String companyid, Predicate<Row> test) {
		return rows.filter(r -> r.companyid.equals(companyid) && test.test(r));
	}
}
