/*
 * Builds hotel order requests, submits them through the order web-service bean taken from
 * TestContext, and reads a stored order back by the number that creation returns. order() fills a
 * one-room, two-night stay at 300 a night and turns each approver string into an ApprovedReq;
 * find() gives the detail that later assertions inspect.
 */
package com.velratro.business.hotel.order;

import java.util.ArrayList;
import java.util.List;

import com.velratro.business.TestContext;
import com.velratro.core.utils.AESUtil;
import com.velratro.hotel.order.api.dto.req.ApprovedReq;
import com.velratro.hotel.order.api.dto.req.CustomerReq;
import com.velratro.hotel.order.api.dto.req.NightlyRateReq;
import com.velratro.hotel.order.api.dto.req.OrderCreateReq;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderDetailWSService;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderWSService;
import com.velratro.hotel.orm.order.entity.OrderDetail;

/** Fresh orders of guest 90 (no employee, so no seeded guest's list grows) for tests that change state; approvers are "empId:level:mobile". */
final class OrderFixture {
	private OrderFixture() {
	}

	static String order(String platform, String payment, Double guarantee, String... approvers) throws Exception {
		OrderCreateReq req = new OrderCreateReq();
		// The plan code joins eight fields with "|", among them the hotel, the platform, the
		// currency, the nightly rate and the payment type, and is then AES-encoded. The payment
		// argument reaches the request only through this string.
		req.setPlanCode(AESUtil.AESEncode(String.join("|", "H1001", "1", platform, "101", "1", "RMB", "300", payment), "AES_KEY_PLACEHOLDER"));
		// These dates give two nights, which matches the two nightly rates and the total of 600 (2
		// × 300).
		req.setCheckIn("2031-03-01");
		req.setCheckOut("2031-03-03");
		req.setHotelNo("H1001");
		req.setCustomerNo("VT001");
		req.setPlatform(platform);
		req.setRoomCount(1);
		req.setTotalRate(600.0);
		req.setGuaranteeRate(guarantee);
		// Uses 0 (awaiting approval) when any approver is passed and 3 (no approval needed)
		// otherwise, the codes defined in BaseStatusContant.
		req.setApprStatus(approvers.length > 0 ? 0 : 3);
		CustomerReq customer = new CustomerReq();
		customer.setUserId("90");
		customer.setUname("测试客");
		req.setCustomers(List.of(customer));
		NightlyRateReq rate = new NightlyRateReq();
		rate.setRate(300.0);
		req.setRates(List.of(rate, rate));
		List<ApprovedReq> list = new ArrayList<>();
		for (String a : approvers) {
			// An approver string with fewer than three parts throws
			// ArrayIndexOutOfBoundsException. A level that is not a number throws
			// NumberFormatException. For example, "5:1:x" gives user 5 at level 1.
			String[] p = a.split(":");
			ApprovedReq r = new ApprovedReq();
			r.setUserId(p[0]);
			r.setLevel(Integer.valueOf(p[1]));
			r.setMobile(p[2]);
			list.add(r);
		}
		req.setApprovedReqs(list);
		return TestContext.bean(IVelratroHotelOrderWSService.class).createOrder(req).getData().getOrderNo();
	}

	static OrderDetail find(String orderNo) {
		return TestContext.bean(IVelratroHotelOrderDetailWSService.class).findByOrderNo(orderNo);
	}
}
