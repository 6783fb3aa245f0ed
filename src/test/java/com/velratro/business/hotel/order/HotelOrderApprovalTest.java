package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
	private static final String LISI = "2:1:13800000002", SUNQI = "5:2:13800000005";
	private final IHotelOrderBusiness business = TestContext.bean(IHotelOrderBusiness.class);

	private static List<String> nos(Page<OrderDetail> page) {
		return page.getItems().stream().map(OrderDetail::getOrderNo).collect(Collectors.toList());
	}

	private List<String> pending(String empId) throws Exception {
		return nos(business.getPendApprovalOrder(1, 50, empId));
	}

	private Page<OrderDetail> decided(Integer index, Integer size, String empId) throws Exception {
		QueryOrderReq req = new QueryOrderReq();
		req.setApprovalUserId(empId);
		return business.getAlreadyApprovalOrder(index, size, req);
	}

	@Test
	void approvedOrderReadsAsApproved() throws Exception {
		String no = OrderFixture.order("DIDA", "SelfPay", null, LISI, SUNQI);
		assertTrue(business.hotelOrderApproval(no, "2", "1", "同意", null).getData());
		assertEquals(0, OrderFixture.find(no).getApproStatus());
		business.hotelOrderApproval(no, "5", "1", null, null);
		assertEquals(1, OrderFixture.find(no).getApproStatus());
	}

	@Test
	void approvalPages() throws Exception {
		String no = OrderFixture.order("DIDA", "SelfPay", null, LISI, SUNQI);
		assertTrue(pending("2").contains(no));
		assertFalse(pending("5").contains(no));
		business.hotelOrderApproval(no, "2", "1", null, null);
		assertFalse(pending("2").contains(no));
		assertTrue(pending("5").contains(no));
		assertTrue(nos(decided(1, 50, "2")).containsAll(List.of(no, "H20240301100001", "H20200101090001")));
		assertFalse(nos(decided(1, 50, "5")).contains(no));

		Page<OrderDetail> page = decided(null, 0, "2");
		assertEquals(1, page.getIndex());
		assertEquals(15, page.getSize());
		assertEquals(1, business.getPendApprovalOrder(0, 1, "5").getItems().size());
		assertThrows(OrderApprovalException.class, () -> business.getPendApprovalOrder(1, 15, " "));
		assertThrows(OrderApprovalException.class, () -> business.getPendApprovalOrder(-1, 15, "2"));
		assertThrows(OrderApprovalException.class, () -> business.getPendApprovalOrder(1, 51, "2"));
		assertThrows(OrderApprovalException.class, () -> decided(1, -1, "2"));
		assertThrows(OrderApprovalException.class, () -> decided(1, 15, null));
	}

	@Test
	void approvalStatusChecks() throws Exception {
		String no = OrderFixture.order("DIDA", "SelfPay", null, LISI, SUNQI);
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval("", "2", "1", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "", "1", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "2", " ", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "2", "0", null, null));
		// level 2 cannot decide before level 1, nor can a stranger or an unknown order
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "5", "1", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "3", "1", null, null));
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval("H0", "2", "1", null, null));
		assertEquals(0, OrderFixture.find(no).getApproStatus());

		business.hotelOrderApproval(no, "2", "2", "超标", null);
		assertEquals(2, OrderFixture.find(no).getApproStatus());
		assertThrows(OrderApprovalException.class, () -> business.hotelOrderApproval(no, "5", "1", null, null));
	}

	@Test
	void smsApprovalOfNewHotelOrder() throws Exception {
		CrmApproveBusiness crm = TestContext.bean(CrmApproveBusiness.class);
		String no = OrderFixture.order("DIDA", "SelfPay", null, LISI, SUNQI);
		crm.doApproveSms("newHotel", no, "13800000005", 1);
		crm.doApproveSms("newHotel", no, "13900000000", 1);
		crm.doApproveSms("newHotel", no, "13800000002", 5);
		assertTrue(pending("2").contains(no));
		crm.doApproveSms("newHotel", no, "13800000002", 1);
		assertTrue(pending("5").contains(no));
		crm.doApproveSms("newHotel", no, "13800000005", 1);
		assertEquals(1, OrderFixture.find(no).getApproStatus());
	}
}
