/*
 * Drives CrmApproveBusiness on taxi orders and reads the approve status back from the taxi order
 * service, both for direct approval and for the SMS path. doApprove returns 1 when it applies a
 * result and -1 when it refuses. The refused cases checked here leave the stored status as it was.
 */
package com.velratro.business.crm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.taxi.api.ws.ITaxiOrderWSService;

class CrmApproveBusinessTest {
	private final CrmApproveBusiness business = TestContext.bean(CrmApproveBusiness.class);

	private static Integer approveStatus(String orderNo) {
		// Reads the order's current approve status, which is the value the approval calls write.
		return TestContext.bean(ITaxiOrderWSService.class).getOrderStatus(orderNo).getApproveStatus();
	}

	@Test
	void doApprove() throws Exception {
		assertEquals(1, business.doApprove("taxi", "TX2026001", 2L, 1, null));
		assertEquals(1, approveStatus("TX2026001"));
	}

	@Test
	void doApproveSms() throws Exception {
		business.doApproveSms("taxi", "TX2026003", "13800000002", 1);
		assertEquals(1, approveStatus("TX2026003"));
	}

	@Test
	void approvalRules() throws Exception {
		// Refusals: order TX2026002 keeps status 0, an unknown order is refused, a null result is
		// refused, and the air module is refused. The module name is matched regardless of case,
		// and result 2 with a reason sets status 2.
		assertEquals(-1, business.doApprove("taxi", "TX2026002", 2L, 1, null));
		assertEquals(0, approveStatus("TX2026002"));
		assertEquals(-1, business.doApprove("taxi", "TX9999999", 2L, 1, null));
		assertEquals(-1, business.doApprove("taxi", "TX2026001", 2L, null, null));
		assertEquals(-1, business.doApprove("air", "TX2026001", 2L, 2, null));
		assertEquals(1, business.doApprove("TAXI", "TX2026001", 2L, 2, "超标"));
		assertEquals(2, approveStatus("TX2026001"));

		business.doApproveSms("taxi", "TX2026002", "13800000002", 1);
		assertEquals(0, approveStatus("TX2026002"));
		Integer before = approveStatus("TX2026003");
		// The SMS path returns nothing, so its effect is checked by comparing the status before
		// and after the call.
		business.doApproveSms("TAXI", "TX2026003", "13800000002", 2);
		assertEquals(before, approveStatus("TX2026003"));
	}
}
