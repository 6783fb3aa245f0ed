/*
 * Cancels orders and decides cancel applications. An unconfirmed order is cancelled outright,
 * while cancelling a CONFIRM order leaves a pending application. The application is listed through
 * IHotelCancelOrderApplyBusiness, and accepting it finally sets the order to CANCEL. Bad input, a
 * second cancel and server refusals all raise exceptions.
 */
package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
	/**
	 * Cancel applications are read and decided through a separate business bean from the one that
	 * cancels orders.
	 */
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

	/** A fresh confirmed order whose cancel leaves a pending application. */
	private String applied() throws Exception {
		String no = OrderFixture.order("VELRATRO", "SelfPay", null);
		OrderDetail confirmed = OrderFixture.find(no);
		// The order is confirmed through updateOrder first. Without that, cancelOrder cancels at
		// once, as cancelOrder() shows, and no application is created.
		confirmed.setOrderStatus("CONFIRM");
		business.updateOrder(confirmed);
		business.cancelOrder(req(no, "VT001"));
		return no;
	}

	@Test
	void cancelOrder() throws Exception {
		String no = OrderFixture.order("VELRATRO", "SelfPay", null);
		assertNotNull(business.cancelOrder(req(no, "VT001")));
		assertEquals("CANCEL", OrderFixture.find(no).getOrderStatus());
	}

	@Test
	@SuppressWarnings("unchecked")
	void list() throws Exception {
		String no = applied();
		// Filters by order number and status 0, the pending status. Null paging falls back to 15
		// rows per page.
		Page<OrderCancelApply> page = (Page<OrderCancelApply>) applies.list(apply(no, 0), null, null).get("page");
		assertEquals(no, page.getItems().get(0).getOrderNo());
		assertEquals(1, page.getTotal());
		assertEquals(15, page.getSize());
	}

	@Test
	void update() throws Exception {
		String no = applied();
		// Status 1 accepts the application, and only then does the order become CANCEL.
		assertTrue(applies.update(apply(no, 1)));
		assertEquals("CANCEL", OrderFixture.find(no).getOrderStatus());
	}

	@Test
	void cancelRules() throws Exception {
		// Errors are thrown for a blank order number and an empty customer number.
		assertThrows(OrderCancelException.class, () -> business.cancelOrder(req(" ", "VT001")));
		assertThrows(OrderCancelException.class, () -> business.cancelOrder(req("H20240301100002", "")));
		// applied() runs inside the lambda: its own cancel succeeds and the repeated cancel is the
		// one that throws.
		assertThrows(OrderCancelException.class, () -> business.cancelOrder(req(applied(), "VT001")));
		// a refusal of the order server is raised with its message
		String no = OrderFixture.order("VELRATRO", "SelfPay", null);
		// The customer number differs from the "VT001" used elsewhere. The server's refusal
		// message is passed through unchanged as the exception message.
		assertEquals("订单不存在", assertThrows(Exception.class, () -> business.cancelOrder(req(no, "BKJT"))).getMessage());
	}
}
