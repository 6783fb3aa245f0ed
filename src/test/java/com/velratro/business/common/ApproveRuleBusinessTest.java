package com.velratro.business.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmEmployee;

class ApproveRuleBusinessTest {

	private final IApproveRuleBusiness business = TestContext.bean(IApproveRuleBusiness.class);

	@Test
	void getApproveGivesTheMatchingFlowsWithApproversByLevel() throws Exception {
		List<CrmApprove> flows = business.getApprove("1", "HOTEL", "0", null, user(1L, 1L, 1L));
		assertEquals(List.of("常规审批", "特殊审批"), flows.stream().map(CrmApprove::getName).collect(Collectors.toList()));
		assertEquals(List.of(2L, 5L), approvers(flows.get(0)));
		assertEquals(List.of(5L), approvers(flows.get(1)));
	}

	// Blank ids fall back to the user; a trailing comma is dropped; ids are matched by department too.
	@Test
	void idsFallBackToTheUserAndMatchByDepartment() throws Exception {
		List<CrmApprove> own = business.getApprove("", "HOTEL", "0", null, user(3L, 1L, 2L));
		assertEquals(List.of(1L), own.stream().map(CrmApprove::getId).collect(Collectors.toList()));
		List<CrmApprove> byDept = business.getApprove("5,", "HOTEL", "0", null, user(3L, 1L, 2L));
		assertEquals(List.of(2L), byDept.stream().map(CrmApprove::getId).collect(Collectors.toList()));
	}

	@Test
	void noFlowForAnUnmatchedEmployee() throws Exception {
		assertTrue(business.getApprove(null, "HOTEL", "0", null, user(4L, 2L, 4L)).isEmpty());
	}

	private static CrmEmployee user(Long id, Long companyid, Long deptid) {
		CrmEmployee user = new CrmEmployee();
		user.setId(id);
		user.setCompanyid(companyid);
		user.setDeptid(deptid);
		return user;
	}

	private static List<Long> approvers(CrmApprove flow) {
		return flow.getShenpirens().stream().map(s -> s.getEmployeeid()).collect(Collectors.toList());
	}
}
