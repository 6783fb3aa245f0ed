/*
 * Runs the prepay business bean against the prepay account of customer VT001 and the trade-record
 * service. Each outcome is judged by its status code, 200 for success and 300 for refusal, and by
 * the balance read before and after. The tests share one balance, so each reads its own starting
 * balance and asserts only differences. Trade numbers come from no(), based on System.nanoTime(),
 * except in the last two tests, which use fixed air order numbers whose remarks are built from
 * seeded flight, change and refund orders.
 */
package com.velratro.business.pay.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.pay.order.model.PrePayReq;
import com.velratro.pay.api.IPrepayAccountWSService;
import com.velratro.pay.api.IPrepayTradeRecordWSService;

class PrepayOrderBusinessTest {
	private final PrepayOrderBusiness business = TestContext.bean(PrepayOrderBusiness.class);
	private final IPrepayTradeRecordWSService records = TestContext.bean(IPrepayTradeRecordWSService.class);

	/**
	 * Reads the account again on every call, so each value reflects all trades made so far.
	 */
	private static double balance() {
		return TestContext.bean(IPrepayAccountWSService.class).findByCustomerNo("VT001").getTotalPrice();
	}

	private static String no() {
		return "PT-" + System.nanoTime();
	}

	@Test
	void checkPrePayAccount() {
		assertEquals(200, business.checkPrePayAccount("VT001", 100.5).getStatus());
	}

	@Test
	void payOrderTrade() throws Exception {
		double before = balance();
		assertEquals(200, business.payOrderTrade(new PrePayReq("air", "VT001", no(), "S1", 100.5)).getStatus());
		// The 0.001 delta absorbs double rounding; for example, 500.0 before gives 399.5 after.
		assertEquals(before - 100.5, balance(), 0.001);
	}

	@Test
	void tuiOrderTrade() throws Exception {
		String no = no();
		business.payOrderTrade(new PrePayReq("air", "VT001", no, "S1", 100.5));
		double before = balance();
		assertEquals(200, business.TuiOrderTrade(new PrePayReq("air", "VT001", no, "S1", 100.5)).getStatus());
		assertEquals(before + 100.5, balance(), 0.001);
		// Once a trade number has been refunded, a second refund on it is refused with the
		// no-payment-record message, even for a smaller amount.
		assertEquals("该订单没有支付记录，不能退款", business.TuiOrderTrade(new PrePayReq("air", "VT001", no, "S1", 0.5)).getMsg());
	}

	@Test
	void accountAndBalanceRules() throws Exception {
		double before = balance();
		// This is the boundary: an amount equal to the balance passes, and one cent more is
		// refused.
		assertEquals(200, business.checkPrePayAccount("VT001", before).getStatus());
		assertEquals(300, business.checkPrePayAccount("VT001", before + 0.01).getStatus());
		// Customer BKJT is refused for check, pay and refund alike.
		assertEquals(300, business.checkPrePayAccount("BKJT", 1.0).getStatus());

		assertEquals(300, business.payOrderTrade(new PrePayReq("air", "BKJT", no(), "S1", 10.0)).getStatus());
		assertEquals(300, business.TuiOrderTrade(new PrePayReq("air", "BKJT", no(), "S1", 10.0)).getStatus());
		assertEquals(300, business.payOrderTrade(new PrePayReq("air", "VT001", no(), "S1", before + 1)).getStatus());
		// None of the refused calls above changed the balance.
		assertEquals(before, balance(), 0.001);
	}

	@Test
	void manualPathCarriesTheOperatorOnlyWhenBothAreGiven() throws Exception {
		double before = balance();
		String no = no();
		// With both string arguments given, the stored remark includes them; here the check looks
		// for the first one.
		assertEquals(200, business.payOrderTrade(new PrePayReq("air", "VT001", no, "S1", 30.0, 7L, "钱八", "财务部", 9L)).getStatus());
		assertTrue(records.findByTradeNo(no).get(0).getRemark().contains("钱八"));
		String half = no();
		// When both strings are null, the payment still succeeds, but its remark has no 操作人 label.
		assertEquals(200, business.payOrderTrade(new PrePayReq("air", "VT001", half, "S1", 20.0, 7L, null, null, null)).getStatus());
		assertFalse(records.findByTradeNo(half).get(0).getRemark().contains("操作人"));
		assertEquals(before - 50, balance(), 0.001);
		// Refunding the 30.0 trade moves the balance from before − 50 to before − 20. The null
		// last argument does not block the refund.
		assertEquals(200, business.TuiOrderTrade(new PrePayReq("air", "VT001", no, "S1", 30.0, 7L, "钱八", "财务部", null)).getStatus());
		assertEquals(before - 20, balance(), 0.001);
	}

	@Test
	void completeTradeBusiness() throws Exception {
		business.payOrderTrade(new PrePayReq("air", "VT001", "A2026001", "S1", 1200.0));
		business.completeTradeBusiness("A2026001", "air");
		// The remark follows the pattern
		// PNR：code，航班号：flight，行程：origin-destination，出行人：name-ticket. Several passengers are joined
		// with "、".
		assertEquals("PNR：HX7K2M，航班号：VEL1501，行程：北京首都-上海虹桥，出行人：张三-999-2026000101、王五-999-2026000102",
				records.findByTradeNo("A2026001").get(0).getRemark());
	}

	@Test
	void changeAndRefundRemarks() throws Exception {
		business.completeTradeBusiness("G2026001", "airgq");
		// Completing a change order before anything has been paid on it writes no trade record.
		assertTrue(records.findByTradeNo("G2026001").isEmpty());
		business.payOrderTrade(new PrePayReq("air", "VT001", "G2026001", "S1", 80.0));
		business.completeTradeBusiness("G2026001", "airgq");
		assertEquals("PNR：JQ8N4P，航班号：VEL5102，行程：上海虹桥-北京首都，出行人：张三-781-2026000201",
				records.findByTradeNo("G2026001").get(0).getRemark());

		// the refund order returns money paid on the order its serverNo names
		business.payOrderTrade(new PrePayReq("air", "VT001", "A2026001", "S1", 1200.0));
		assertEquals(200, business.TuiOrderTrade(new PrePayReq("air", "VT001", "T2026001", "A2026001", 600.0)).getStatus());
		business.completeTradeBusiness("T2026001", "airtp");
		// The refund remark keeps the original order's PNR, flight and route, but lists only the
		// passenger on the refund order.
		assertEquals("PNR：HX7K2M，航班号：VEL1501，行程：北京首都-上海虹桥，出行人：王五-999-2026000102",
				records.findByTradeNo("T2026001").get(0).getRemark());
	}
}
