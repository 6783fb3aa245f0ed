// Stand-in for the maker's CrmApproveRuleService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import org.springframework.stereotype.Component;

import com.velratro.crm.entity.CrmApproveRule;
import com.velratro.stub.MemoryTable;

@Component
public class CrmApproveRuleServiceStub implements CrmApproveRuleService {

	private final MemoryTable<CrmApproveRule> rules = MemoryTable.seeded("approve", "rules", CrmApproveRule.class);

	// A company without a rule has no modules listed.
	@Override
	public CrmApproveRule getByCid(Long companyid) {
		CrmApproveRule rule = rules.byKey("companyid", companyid);
		if (rule == null) {
			rule = new CrmApproveRule();
			rule.setCompanyid(companyid);
			rule.setYewutype("");
			rule.setIskaiqi("");
		}
		return rule;
	}
}
