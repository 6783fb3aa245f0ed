/*
 * Creates PrepayOrderBusinessImpl directly, outside the Spring context, and replaces its merchant
 * service with a lambda that returns null for every channel. The check call reports that no
 * account was found, while pay and refund report that no prepay channel was found, and all three
 * return a result instead of throwing.
 */
package com.velratro.business.pay.order.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.velratro.business.pay.order.model.PrePayReq;
import com.velratro.core.utils.VelratroResult;

// A pay server with no PREPAY merchant: every prepay job stops before the account.
class PrepayOrderNoMerchantTest {

	@Test
	void noPrepayMerchant() throws Exception {
		PrepayOrderBusinessImpl business = new PrepayOrderBusinessImpl();
		business.payMerchantWSService = channel -> null;
		VelratroResult check = business.checkPrePayAccount("VT001", 1D);
		assertEquals(300, check.getStatus());
		assertEquals("未获取到预存款账户", check.getMsg());
		VelratroResult pay = business.payOrderTrade(new PrePayReq("air", "VT001", "NM1", "S1", 1D));
		assertEquals("没有发现预付渠道", pay.getMsg());
		assertEquals("没有发现预付渠道", business.TuiOrderTrade(new PrePayReq("air", "VT001", "NM1", "S1", 1D)).getMsg());
	}
}
