package com.velratro.business.crm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.core.utils.JsonUtils;

class CrmPolicyBussinessTest {

	private final CrmPolicyBussiness business = TestContext.bean(CrmPolicyBussiness.class);

	@Test
	void taxiPolicyDescribesServicesAndCarTypes() throws Exception {
		assertEquals(List.of(Map.of("service", "接机，送机，即时用车，预约用车", "describe", "经济型可预订；舒适型超标提醒；商务型需审批；豪华型不可预订。")),
				JsonUtils.jsonToList(business.getPolicy("taxi", 1L, "3"), Map.class));
	}

	// Several levels give one entry per matching policy; codes pass unchanged; other types give null.
	@Test
	void levelsCodesAndOtherTypes() throws Exception {
		List<Map> two = JsonUtils.jsonToList(business.getPolicy("taxi", 1L, "3,5"), Map.class);
		assertEquals(Map.of("service", "即时用车，预约用车", "describe", "经济型可预订；舒适型可预订；商务型超标提醒。"), two.get(1));
		assertEquals("201", business.getPolicy("taxi", 1L, "1"));
		assertEquals("2021", business.getPolicy("taxi", 1L, "6"));
		assertEquals("203", business.getPolicy("taxi", 1L, "9"));
		assertEquals("204", business.getPolicy("taxi", 2L, "2"));
		assertNull(business.getPolicy("hotel", 1L, "3"));
		assertNull(business.getPolicy(" ", 1L, "3"));
	}

	@Test
	void domairTaxiNeedsALevelWithPickUpWays() {
		assertTrue(business.checkTaxiServiceCanBeUsedInDomair("1", List.of("5", "3")));
		assertFalse(business.checkTaxiServiceCanBeUsedInDomair("1", List.of("5", "1", "2")));
		assertFalse(business.checkTaxiServiceCanBeUsedInDomair("2", List.of("3")));
	}
}
