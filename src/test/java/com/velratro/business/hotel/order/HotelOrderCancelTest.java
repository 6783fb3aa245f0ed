package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.hotel.order.exception.OrderCancelException;
import com.velratro.common.page.Page;
import com.velratro.hotel.order.api.dto.req.CancelOrderReq;
import com.velratro.hotel.orm.order.entity.OrderCancelApply;
import com.velratro.hotel.orm.order.entity.OrderDetail;

/** Cancelling orders and deciding cancel applications. */
class HotelOrderCancelTest {
	private final IHotelOrderBusiness business = TestContext.bean(IHotelOrderBusiness.class);
	private final IHotelCancelOrderApplyBusiness applies = TestContext.bean(IHotelCancelOrderApplyBusiness.class);

	private static CancelOrderReq req(String orderNo, String customerNo) {
		CancelOrderReq req = new CancelOrderReq();
		req.setOrderNo(orderNo);
		req.setCustomerNo(customerNo);
		return req;
	}

	private static OrderCancelApply apply(String orderNo, Integer status) {
		OrderCancelApply apply = new OrderCancelApply();
		apply.setOrderNo(orderNo);
		apply.setStatus(status);
		return apply;
	}

	@Test
	void cancelledOrderReadsAsCancelled() throws Exception {
		String no = OrderFixture.order("DIDA", "SelfPay", null);
		assertNotNull(business.cancelOrder(req(no, "VT001")));
		assertEquals("CANCEL", OrderFixture.find(no).getOrderStatus());
	}

	@Test
	void cancelRules() throws Exception {
		assertThrows(OrderCancelException.class, () -> business.cancelOrder(req(" ", "VT001")));
		assertThrows(OrderCancelException.class, () -> business.cancelOrder(req("H20240301100002", "")));
		// the seeded order already has a pending application
		assertThrows(OrderCancelException.class, () -> business.cancelOrder(req("H20240301100001", "VT001")));

		String no = OrderFixture.order("DIDA", "SelfPay", null);
		assertEquals("订单不存在", assertThrows(Exception.class, () -> business.cancelOrder(req(no, "BKJT"))).getMessage());
		business.cancelOrder(req(no, "VT001"));
		assertEquals("订单已取消", assertThrows(Exception.class, () -> business.cancelOrder(req(no, "VT001"))).getMessage());

		// a confirmed order gets a pending application and stays confirmed until it is decided
		business.cancelOrder(req("H20240301100007", "VT001"));
		assertEquals("CONFIRM", OrderFixture.find("H20240301100007").getOrderStatus());
		assertThrows(OrderCancelException.class, () -> business.cancelOrder(req("H20240301100007", "VT001")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void cancelApplications() throws Exception {
		String no = OrderFixture.order("DIDA", "SelfPay", null);
		OrderDetail confirmed = new OrderDetail();
		confirmed.setOrderNo(no);
		confirmed.setOrderStatus("CONFIRM");
		business.updateOrder(confirmed);
		business.cancelOrder(req(no, "VT001"));

		Page<OrderCancelApply> page = (Page<OrderCancelApply>) applies.list(apply(no, null), null, 0).get("page");
		assertEquals(List.of(0), page.getItems().stream().map(OrderCancelApply::getStatus).toList());
		assertEquals(15, page.getSize());
		assertTrue(applies.update(apply(no, 1)));
		assertEquals("CANCEL", OrderFixture.find(no).getOrderStatus());
		assertFalse(applies.update(apply(no, 2)));
		page = (Page<OrderCancelApply>) applies.list(apply(null, 0), 1, 50).get("page");
		assertFalse(page.getItems().stream().anyMatch(a -> a.getOrderNo().equals(no)));
	}
}
