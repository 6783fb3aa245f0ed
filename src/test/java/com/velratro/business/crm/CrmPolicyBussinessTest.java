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
	void getPolicy() throws Exception {
		// A policy comes back as a JSON list of service and describe pairs.
		assertEquals(List.of(Map.of("service", "接机，送机，即时用车，预约用车", "describe", "经济型可预订；舒适型超标提醒；商务型需审批；豪华型不可预订。")),
				JsonUtils.jsonToList(business.getPolicy("taxi", 1L, "3"), Map.class));
	}

	// A code passes unchanged; a type other than taxi, or a blank one, gives null.
	@Test
	void codesAndOtherTypes() throws Exception {
		assertEquals("2021", business.getPolicy("taxi", 1L, "6"));
		assertNull(business.getPolicy("hotel", 1L, "3"));
		assertNull(business.getPolicy(" ", 1L, "3"));
	}

	// A level whose reply is a code is passed over for the next one.
	@Test
	void checkTaxiServiceCanBeUsedInDomair() {
		assertTrue(business.checkTaxiServiceCanBeUsedInDomair("1", List.of("5", "3")));
	}

	@Test
	void domairCheckFailsWhenEveryLevelGivesACode() {
		// Levels 5 and 1 both give codes, so no level allows the service.
		assertFalse(business.checkTaxiServiceCanBeUsedInDomair("1", List.of("5", "1")));
	}
}
