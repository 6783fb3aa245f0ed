/*
 * Creates orders through OrderFixture with two approvers, given as "id:level:mobile" strings, and
 * checks decisions made on the web through hotelOrderApproval or by SMS through
 * CrmApproveBusiness. Results are read back from the pending list, the decided list, or the
 * order's approStatus. Level 2 can only decide after level 1, so the tests decide in level order.
 * The paging and argument checks all surface as OrderApprovalException.
 */
package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.crm.CrmApproveBusiness;
import com.velratro.business.hotel.order.exception.OrderApprovalException;
import com.velratro.common.page.Page;
import com.velratro.hotel.order.api.dto.req.QueryOrderReq;
import com.velratro.hotel.orm.order.entity.OrderDetail;

/** Order approvals: pending and decided lists, decisions on the web and by SMS. */
class HotelOrderApprovalTest {
	/**
	 * Approver "2" sits at level 1 and approver "5" at level 2. The mobile number is what
	 * doApproveSms matches the SMS sender against.
	 */
	private static final String LISI = "2:1:13800000002", SUNQI = "5:2:13800000005";
	private final IHotelOrderBusiness business = TestContext.bean(IHotelOrderBusiness.class);

	private static List<String> nos(Page<OrderDetail> page) {
		return page.getItems().stream().map(OrderDetail::getOrderNo).collect(Collectors.toList());
	}

	private List<String> pending(String empId) throws Exception {
		// Page 1 with 50 rows; 50 is the largest size accepted (51 throws in pagingChecks).
		return nos(business.getPendApprovalOrder(1, 50, empId));
	}

	/**
	 * Filters the decided list only by approver id. The index and size may be null to use the
	 * defaults.
	 */
	private Page<OrderDetail> decided(Integer index, Integer size, String empId) throws Exception {
		QueryOrderReq req = new QueryOrderReq();
		req.setApprovalUserId(empId);
		return business.getAlreadyApprovalOrder(index, size, req);
	}

	private static String order() throws Exception {
		return OrderFixture.order("VELRATRO", "SelfPay", null, LISI, SUNQI);
	}

	@Test
	void getPendApprovalOrder() throws Exception {
		String no = order();
		assertTrue(pending("2").contains(no));
	}

	@Test
	void getAlreadyApprovalOrder() throws Exception {
		String no = order();
		// Arguments: order number, approver id, decision ("1" approve, "2" reject), remark, and a
		// final value left null.
		business.hotelOrderApproval(no, "2", "1", null, null);
		assertTrue(nos(decided(1, 50, "2")).contains(no));
	}

	@Test
	void hotelOrderApproval() throws Exception {
		String no = order();
		assertTrue(business.hotelOrderApproval(no, "2", "1", "同意", null).getData());
		business.hotelOrderApproval(no, "5", "1", null, null);
		// Once both levels approve, the order's approStatus is 1.
		assertEquals(1, OrderFixture.find(no).getApproStatus());
	}

	@Test
	void doApproveSmsNewHotel() throws Exception {
		String no = order();
		// An SMS from the level-1 mobile approves level 1, which moves the order into the level-2
		// approver's pending list.
		TestContext.bean(CrmApproveBusiness.class).doApproveSms("newHotel", no, "13800000002", 1);
		assertTrue(pending("5").contains(no));
	}

	@Test
	void pagingChecks() throws Exception {
		// without paging: page 1 of 15 rows
		Page<OrderDetail> page = decided(null, null, "2");
		assertEquals(1, page.getIndex());
		assertEquals(15, page.getSize());
		// The pending list also defaults to size 15 when paging is null.
		assertEquals(15, business.getPendApprovalOrder(null, null, "5").getSize());
		// Errors are thrown for a blank approver id, a negative index, a negative size, a size
		// over 50, and a decided query without an approver.
		assertThrows(OrderApprovalException.class, () -> business.getPendApprovalOrder(1, 15, " "));
		assertThrows(OrderApprovalException.class, () -> business.getPendApprovalOrder(-1, 15, "2"));
		assertThrows(OrderApprovalException.class, () -> business.getPendApprovalOrder(1, -1, "2"));
		assertThrows(OrderApprovalException.class, () -> business.getPendApprovalOrder(1, 51, "2"));
		assertThrows(OrderApprovalException.class, () -> decided(1, 15, null));
	}

	@Test
	void approvalStatusChecks() throws Exception {
		String no = order();
		// Errors are thrown for a blank order number, a blank approver, a blank decision, and the
		// decision "0".
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval("", "2", "1", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "", "1", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "2", " ", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "2", "0", null, null));
		// refused by the order server: level 2 cannot decide before level 1
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "5", "1", null, null));
		// a rejection ("2") is a valid decision
		assertTrue(business.hotelOrderApproval(no, "2", "2", "超标", null).getData());
		// A rejection leaves approStatus at 2.
		assertEquals(2, OrderFixture.find(no).getApproStatus());
	}

	@Test
	void smsApprovalRules() throws Exception {
		CrmApproveBusiness crm = TestContext.bean(CrmApproveBusiness.class);
		String no = order();
		// no sender, or a sender who is no approver of the order: nothing is decided
		crm.doApproveSms("newHotel", no, " ", 1);
		// This number belongs to neither approver of the order, so the order stays pending for
		// level 1.
		crm.doApproveSms("newHotel", no, "13900000000", 1);
		assertTrue(pending("2").contains(no));
	}
}
