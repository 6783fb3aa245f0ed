/*
 * Tests the taxi policy bean. getEstimatePrice returns a price for each car group, tagged with a
 * warning flag and an approval flag, and matchPolicy returns the same two flags for a single car
 * group. The helpers reduce results to "group:wbFlag/needApprove" and "wbFlag/needApprove"
 * strings, so one list comparison covers every group. The tests vary cid, the level code, the
 * service id, the distance and the car group.
 */
package com.velratro.business.taxi.basics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.taxi.api.dto.bim.PriceDTO;
import com.velratro.taxi.api.dto.req.EstimatePriceReq;
import com.velratro.taxi.api.dto.res.EstimatePriceResult;

class TaxiBasicsBusinessTest {
	private final TaxiBasicsBusiness business = TestContext.bean(TaxiBasicsBusiness.class);

	private EstimatePriceResult estimate(long cid, String level, Integer serviceId, Double km) throws Exception {
		EstimatePriceReq req = new EstimatePriceReq();
		req.setCid(cid);
		req.setLevel(level);
		req.setServiceId(serviceId);
		req.setDistance(km);
		req.setDuration(30);
		return business.getEstimatePrice(req);
	}

	private static String flags(PriceDTO p) {
		return p.getCarGroupId() + ":" + p.getWbFlag() + "/" + p.getNeedApprove();
	}

	private String match(long cid, String level, int serviceId, Integer car) throws Exception {
		Map<String, Object> m = business.matchPolicy(cid, level, serviceId, car);
		return m.get("wbFlag") + "/" + m.get("needApprove");
	}

	@Test
	void getEstimatePrice() throws Exception {
		EstimatePriceResult r = estimate(1, "3", 1, 20.0);
		assertEquals("00000", r.getStatus());
		// For cid 1, level "3", service 1 and 20 km, groups 1 to 4 come back in order with flags
		// 0/0, 1/0, 1/1 and 2/0.
		assertEquals(List.of("1:0/0", "2:1/0", "3:1/1", "4:2/0"), r.getContent().getPrices().stream().map(TaxiBasicsBusinessTest::flags).toList());
	}

	@Test
	void matchPolicy() throws Exception {
		assertEquals("1/1", match(1, "3", 1, 3));
	}

	@Test
	void estimateCodesAndErrors() throws Exception {
		assertTrue(estimate(1, "2", 1, 20.0).getContent().getPrices().stream().allMatch(p -> p.getWbFlag() == 0 && p.getNeedApprove() == 1));
		// Service 5 is not among the service types 1 to 4 listed in TaxiAirPortStatusContant, and
		// the call returns status TA101 instead of 00000.
		assertEquals("TA101", estimate(1, "3", 5, 20.0).getStatus());
		// a plain policy code: no warning, or not bookable where the company has no taxi service
		assertTrue(estimate(1, "1", 1, 20.0).getContent().getPrices().stream().allMatch(p -> p.getWbFlag() == 0 && p.getNeedApprove() == 0));
		assertTrue(estimate(2, "3", 1, 20.0).getContent().getPrices().stream().allMatch(p -> p.getWbFlag() == 2 && p.getNeedApprove() == 0));
		// A null distance gives a non-00000 status and null content rather than an exception.
		EstimatePriceResult failed = estimate(1, "3", 1, null);
		assertFalse("00000".equals(failed.getStatus()));
		assertNull(failed.getContent());
	}

	@Test
	void matchPolicyManageStylesAndCodes() throws Exception {
		// Level "3" gives 0/0 for group 1 and 1/0 for group 2, matching the estimate. A null car
		// group gives 0/0, and level "3-" with group 4 gives 2/0.
		assertEquals(List.of("0/0", "1/0", "2/0", "0/0", "0/0", "2/0"), List.of(match(1, "3", 1, 1), match(1, "3", 1, 2),
				match(1, "3-", 1, 4), match(1, "3", 1, null), match(1, "1", 1, 1), match(2, "3", 1, 1)));
	}
}
