/*
 * Checks which approval flows getApprove returns for a user built with only an id, a company and a
 * department, and which approvers each flow lists, in order. Every call passes an id list, type
 * HOTEL, "0", null and the user, and the expected flows come from data already loaded in the
 * shared test context.
 */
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
	void getApprove() throws Exception {
		List<CrmApprove> flows = business.getApprove("1", "HOTEL", "0", null, user(1L, 1L, 1L));
		assertEquals(List.of("常规审批", "特殊审批"), flows.stream().map(CrmApprove::getName).collect(Collectors.toList()));
		// The first flow lists employee 2 and then employee 5, so this assertion also fixes the
		// order that getShenpirens returns.
		assertEquals(List.of(2L, 5L), approvers(flows.get(0)));
		assertEquals(List.of(5L), approvers(flows.get(1)));
	}

	// Blank ids fall back to the user; a trailing comma is dropped and ids match by department too; no match gives no flow.
	@Test
	void idsFallBackToTheUserAndMatchByDepartment() throws Exception {
		assertEquals(List.of(1L), ids(business.getApprove("", "HOTEL", "0", null, user(3L, 1L, 2L))));
		assertEquals(List.of(2L), ids(business.getApprove("5,", "HOTEL", "0", null, user(3L, 1L, 2L))));
		// User 4 of company 2 in department 4; isEmpty also proves that the result is an empty
		// list and not null.
		assertTrue(business.getApprove(null, "HOTEL", "0", null, user(4L, 2L, 4L)).isEmpty());
	}

	private static CrmEmployee user(Long id, Long companyid, Long deptid) {
		CrmEmployee user = new CrmEmployee();
		user.setId(id);
		user.setCompanyid(companyid);
		user.setDeptid(deptid);
		return user;
	}

	private static List<Long> ids(List<CrmApprove> flows) {
		return flows.stream().map(CrmApprove::getId).collect(Collectors.toList());
	}

	private static List<Long> approvers(CrmApprove flow) {
		return flow.getShenpirens().stream().map(s -> s.getEmployeeid()).collect(Collectors.toList());
	}
}
