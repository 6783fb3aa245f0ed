/*
 * Tests getTravelPolicy, which turns a list of employee levels, a company id and a module into one
 * line of text per city tier. The cases cover a single level, several levels at once, a company
 * whose policy has no levels, and the null results for another module, an empty level list and a
 * company with no policies.
 */
package com.velratro.business.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;

class ShoppingCrmComponentTravelPolicyTest {

	private final IShoppingCrmComponentBusiness business = TestContext.bean(IShoppingCrmComponentBusiness.class);

	@Test
	void getTravelPolicy() throws Exception {
		assertEquals(List.of("一线城市不得高于500元", "二线城市不得高于400元", "其他城市不得高于300元"),
				business.getTravelPolicy(List.of("3"), "1", "hotel"));
	}

	// Several levels give the lowest price per city tier, blank levels are skipped; a level outside every range adds nothing.
	@Test
	void severalLevelsTakeTheLowestPrice() throws Exception {
		// Levels 5 and 2 both fall in ranges, and the lowest price wins for each tier. In this
		// case the prices print with a decimal, unlike the single-level case above.
		assertEquals(List.of("一线城市不得高于500.0元", "二线城市不得高于400.0元", "其他城市不得高于300.0元"),
				business.getTravelPolicy(List.of("5", "", "2"), "1", "hotel"));
		// Level 12 falls in no range and gives an empty list, not null.
		assertTrue(business.getTravelPolicy(List.of("12"), "1", "hotel").isEmpty());
	}

	@Test
	void generalCompanyUsesThePolicyWithoutLevels() throws Exception {
		assertEquals(List.of("一线城市不得高于600元", "二线城市不得高于500元", "其他城市不得高于400元"),
				business.getTravelPolicy(List.of("2"), "2", "hotel"));
	}

	@Test
	void noPolicyForOtherModulesNoLevelsOrNoCompanyPolicies() throws Exception {
		assertNull(business.getTravelPolicy(List.of("3"), "1", "air"));
		assertNull(business.getTravelPolicy(List.of(), "1", "hotel"));
		assertNull(business.getTravelPolicy(List.of("3"), "99", "hotel"));
	}
}
