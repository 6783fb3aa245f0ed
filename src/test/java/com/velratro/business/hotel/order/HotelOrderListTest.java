/*
 * Reads seeded orders through the order list and detail. Lists are filtered by customer userId,
 * order type, date range and refund rule, and read back as order numbers from the "page" entry.
 * Detail returns approvers by level plus price and night figures. updateOrder is checked to be the
 * only path that changes a stored order.
 */
package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.hotel.order.model.QueryOrderModel;
import com.velratro.common.page.Page;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderAuxiliary;
import com.velratro.hotel.orm.order.entity.OrderCustomer;
import com.velratro.hotel.orm.order.entity.OrderDetail;

/** Order list and detail. */
class HotelOrderListTest {
	private final IHotelOrderBusiness business = TestContext.bean(IHotelOrderBusiness.class);

	/** Page size 50: other classes may add orders of the seeded guests. */
	private static QueryOrderModel query(String userId, String orderType) {
		// Only the customer's userId is set, so every other filter falls back to the service's
		// defaults.
		QueryOrderModel q = new QueryOrderModel();
		OrderCustomer c = new OrderCustomer();
		c.setUserId(userId);
		q.setCustomers(List.of(c));
		q.setOrderType(orderType);
		q.setSize(50);
		return q;
	}

	@SuppressWarnings("unchecked")
	private Page<OrderDetail> page(QueryOrderModel q) throws Exception {
		// The list result is a map, and the page sits under "page".
		return (Page<OrderDetail>) business.list(q).get("page");
	}

	private List<String> list(QueryOrderModel q) throws Exception {
		return page(q).getItems().stream().map(OrderDetail::getOrderNo).collect(Collectors.toList());
	}

	@Test
	void list() throws Exception {
		// Customer "3" appears on orders ...0002 and ...0004 but not on ...0003.
		List<String> orders = list(query("3", null));
		assertTrue(orders.containsAll(List.of("H20240301100002", "H20240301100004")));
		assertFalse(orders.contains("H20240301100003"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void detail() throws Exception {
		Map<String, Object> map = business.detail("H20240301100003");
		Map<Integer, List<OrderApproval>> approvers = (Map<Integer, List<OrderApproval>>) map.get("approMap");
		assertEquals("李四", approvers.get(1).get(0).getUserName());
		assertEquals("孙七", approvers.get(2).get(0).getUserName());
		assertEquals(2, map.get("maxLevel"));
		// The nightly rate and night count are taken as the detail returns them for this seeded
		// order.
		assertEquals(520.0, map.get("nightlyRate"));
		assertEquals(3, map.get("dayNum"));
	}

	@Test
	void findPlatOrderDetail() throws Exception {
		assertEquals("ELONG", business.findPlatOrderDetail("H20240301100004").getData().getPlatform());
	}

	@Test
	void updateOrder() throws Exception {
		String no = OrderFixture.order("VELRATRO", "SelfPay", null);
		// an order read is a copy: only updateOrder changes the stored one
		OrderDetail change = business.findPlatOrderDetail(no).getData();
		// The order's room name is changed only on the copy, so the stored order must keep its old
		// name until updateOrder runs.
		change.setRoomName("豪华套房");
		assertEquals("高级大床房", OrderFixture.find(no).getRoomName());
		assertTrue(business.updateOrder(change));
		assertEquals("豪华套房", OrderFixture.find(no).getRoomName());
	}

	@Test
	void listFilters() throws Exception {
		// default range: booked in the last three months, so the 2020 order is left out
		QueryOrderModel q = query("1", null);
		// With only a start time given, the filter is reset: list writes "book" back into the same
		// query object and applies the default range.
		q.setDataType("checkIn");
		q.setStartTime("2020-01-01");
		assertFalse(list(q).contains("H20200101090001"));
		assertEquals("book", q.getDataType());
		q.setDataType("checkIn");
		q.setStartTime("2020-01-01");
		// With both ends set, the check-in filter is kept and only the January 2020 order matches.
		q.setEndTime("2020-01-31");
		assertEquals(List.of("H20200101090001"), list(q));

		// The two order types split customer "3"'s orders: "face-wpay" gives ...0004 and
		// "admin-wpay" gives ...0002.
		List<String> face = list(query("3", "face-wpay"));
		assertTrue(face.contains("H20240301100004") && !face.contains("H20240301100002"));
		List<String> admin = list(query("3", "admin-wpay"));
		assertTrue(admin.contains("H20240301100002") && !admin.contains("H20240301100004"));

		q = query("3", null);
		OrderAuxiliary aux = new OrderAuxiliary();
		// A refund rule on the auxiliary part narrows the list to the one order with rule
		// "Refund".
		aux.setRefundRule("Refund");
		q.setAuxiliary(aux);
		assertEquals(List.of("H20240301100004"), list(q));
		// without paging: page 1 of 15 rows
		q = query("3", null);
		q.setSize(null);
		assertEquals(15, page(q).getSize());
	}

	@Test
	void detailWithoutApprovers() throws Exception {
		Map<String, Object> map = business.detail("H20240301100002");
		assertNull(map.get("approMap"));
		// With no approvers, approMap is null but maxLevel still reports 1.
		assertEquals(1, map.get("maxLevel"));
		assertEquals(300.0, map.get("nightlyRate"));
	}
}
