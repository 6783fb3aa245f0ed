/*
 * Drives manual agent orders through confirm, back and create. confirm checks the three prices and
 * returns a map whose "model" carries a signature. back and createOrder receive a fresh model
 * carrying only that signature, so they work from what confirm stored rather than from fields sent
 * again; back() shows this by sending salePrice 1.0 and getting 600.0 back. With approval enabled,
 * confirm also returns approvers by level under "approMap" and the highest level under "maxLevel".
 */
package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.velratro.adm.entity.AdmAccount;
import com.velratro.business.TestContext;
import com.velratro.business.hotel.order.exception.ManualOrderException;
import com.velratro.business.hotel.order.model.ManualOrderModel;
import com.velratro.hotel.order.api.dto.res.ManualCreateRes;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderContact;
import com.velratro.hotel.orm.order.entity.OrderCustomer;
import com.velratro.hotel.orm.order.entity.OrderDetail;

/** Manual orders entered by an agent: confirm page, back, create. */
class HotelManualOrderBusinessTest {
	private final IHotelManualOrderBusiness business = TestContext.bean(IHotelManualOrderBusiness.class);

	/**
	 * Prices are consistent for two nights: an average of 300 × 2 nights = a total of 600 at a
	 * sale price of 600 over a base of 500. There is one customer with userId "1" and an empty
	 * contact.
	 */
	private static ManualOrderModel model() {
		ManualOrderModel m = new ManualOrderModel();
		m.setBasePrice(500.0);
		m.setSalePrice(600.0);
		m.setTotalPrice(600.0);
		m.setAveragePrice(300.0);
		m.setCheckIn("2031-05-01");
		m.setCheckOut("2031-05-03");
		m.setLastTime("20:00");
		m.setIsApproval(true);
		m.setApprovalRule("1");
		m.setCompanyId(1L);
		m.setPlatform("VELRATRO");
		OrderCustomer c = new OrderCustomer();
		c.setUserId("1");
		c.setGender("M");
		m.setCustomers(List.of(c));
		m.setContact(new OrderContact());
		return m;
	}

	/**
	 * Copies only the signature, so anything else the called method returns must come from what
	 * confirm stored.
	 */
	private static ManualOrderModel signed(Map<String, Object> confirm) {
		ManualOrderModel m = new ManualOrderModel();
		m.setSignature(((ManualOrderModel) confirm.get("model")).getSignature());
		return m;
	}

	@Test
	@SuppressWarnings("unchecked")
	void confirm() throws Exception {
		Map<String, Object> map = business.confirm(model());
		Map<Integer, List<OrderApproval>> approvers = (Map<Integer, List<OrderApproval>>) map.get("approMap");
		assertEquals("李四", approvers.get(1).get(0).getUserName());
		assertEquals("孙七", approvers.get(2).get(0).getUserName());
		// maxLevel is 2, the highest approval level key in approMap.
		assertEquals(2, map.get("maxLevel"));
		// e-mail reminders only for approvers whose flag is "1"
		assertTrue(approvers.get(1).get(0).getEnableEmail());
		assertFalse(approvers.get(2).get(0).getEnableEmail());
	}

	@Test
	void back() throws Exception {
		ManualOrderModel sent = signed(business.confirm(model()));
		// This tampered sale price is ignored by back.
		sent.setSalePrice(1.0);
		assertEquals(600.0, ((ManualOrderModel) business.back(sent).get("model")).getSalePrice());
	}

	@Test
	void createOrder() throws Exception {
		AdmAccount agent = new AdmAccount();
		agent.setId(9L);
		agent.setName("坐席小刘");
		// The request map carries a session id and client IP. The agent passed in becomes the
		// order's creater.
		ManualCreateRes res = business.createOrder(Map.of("sessionId", "S1", "clientIp", "10.0.0.1"), signed(business.confirm(model())), agent);
		OrderDetail order = OrderFixture.find(res.getData());
		// The account number is filled in from customer userId "1" although the model never set
		// one.
		assertEquals("zhangsan", order.getCustomers().get(0).getAccountNo());
		// The stored gender is "U" even though the model sent "M".
		assertEquals("U", order.getCustomers().get(0).getGender());
		assertEquals("坐席小刘", order.getAuxiliary().getCreater());
	}

	@Test
	void confirmRules() throws Exception {
		ManualOrderModel m = model();
		// One model is reused: each step restores the field broken in the step before, so every
		// throw is caused by the single null price of that step.
		m.setBasePrice(null);
		assertThrows(ManualOrderException.class, () -> business.confirm(m));
		m.setBasePrice(1.0);
		m.setSalePrice(null);
		assertThrows(ManualOrderException.class, () -> business.confirm(m));
		m.setSalePrice(1.0);
		m.setTotalPrice(null);
		assertThrows(ManualOrderException.class, () -> business.confirm(m));

		ManualOrderModel plain = model();
		plain.setIsApproval(false);
		// Without approval, confirm omits "approMap" altogether rather than returning it empty.
		assertFalse(business.confirm(plain).containsKey("approMap"));
	}

	@Test
	void backWithoutSignature() throws Exception {
		// An unsigned model does not throw; back just returns no "model".
		assertNull(business.back(new ManualOrderModel()).get("model"));
	}
}
