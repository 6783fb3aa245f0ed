/*
 * Tests the form steps of hotel booking through IHotelBookingBusiness. select fills in a BookModel
 * and signs it, goBackFill and decodeModel read a signed model back, and confirm builds the
 * approval steps. approvePolicy and transformHotelCustom check guests against policy. The static
 * helpers build models and run select for employee 1 of company 1, and HotelBookingOrderTest
 * reuses them.
 */
package com.velratro.business.hotel.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velratro.business.TestContext;
import com.velratro.business.hotel.exception.BookException;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.model.CustomerReqModel;
import com.velratro.crm.api.CrmCompanyService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.hotel.api.dto.statics.HotelDetailDTO;
import com.velratro.hotel.order.api.dto.req.ApprovedReq;
import com.velratro.hotel.order.api.dto.req.NightlyRateReq;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class HotelBookingFormTest {
	/**
	 * Shared with HotelBookingOrderTest through static import.
	 */
	public static final IHotelBookingBusiness BOOKING = TestContext.bean(IHotelBookingBusiness.class);
	/**
	 * A two-night stay: IN is twenty days from today and OUT is twenty-two.
	 */
	private static final String IN = LocalDate.now().plusDays(20).toString(), OUT = LocalDate.now().plusDays(22).toString();

	public static CrmEmployee emp(long cid, long id) {
		return TestContext.bean(CrmEmployeeService.class).getById(cid, id);
	}

	public static CrmCompany company(long cid) {
		return TestContext.bean(CrmCompanyService.class).getById(cid);
	}

	/** A booking of 北京青桐大酒店 R101 for the given stay, one rate per night. */
	public static BookModel model(String checkIn, String checkOut, String payment, double... rates) {
		BookModel m = new BookModel();
		m.setHotelNo("H1001");
		m.setRoomNo("R101");
		m.setCheckIn(checkIn);
		m.setCheckOut(checkOut);
		m.setPlatform("ELONG");
		m.setPaymentType(payment);
		m.setIsGuarantee(false);
		// Each rate is one night. total and totalRate both get the plain sum, so 680 and 700 give
		// 1380.
		List<NightlyRateReq> list = new ArrayList<>();
		double total = 0;
		for (double r : rates) {
			NightlyRateReq rate = new NightlyRateReq();
			rate.setRate(r);
			list.add(rate);
			total += r;
		}
		m.setRates(list);
		m.setTotal(total);
		m.setTotalRate(total);
		return m;
	}

	public static Map<String, Object> select(BookModel m, long cid, CrmEmployee user, String scenario) throws Exception {
		// A fresh attribute map is used for each call. select returns the form and also fills
		// fields of the model passed in, such as contact, cover charge and signature.
		return BOOKING.select(m, new HashMap<>(), company(cid), user, scenario);
	}

	/**
	 * Runs select for employee 1 of company 1 in the PC scenario and returns the same model, which
	 * now carries its signature and derived fields.
	 */
	private static BookModel selected(BookModel m) throws Exception {
		select(m, 1, emp(1, 1), "PC");
		return m;
	}

	/**
	 * A self-pay booking at rate and rate + 20, so 680 gives nights of 680 and 700. A non-null
	 * cost marks the booking as guaranteed.
	 */
	private static BookModel selfPay(double rate, String ruleIds, String cost) {
		BookModel m = model(IN, OUT, "SelfPay", rate, rate + 20);
		m.setGuaranteeRuleIds(ruleIds);
		m.setIsGuarantee(cost != null);
		m.setGuaranteeCost(cost);
		return m;
	}

	@Test
	void select() throws Exception {
		BookModel m = model(IN, OUT, "Prepay", 680, 700);
		Map<String, Object> form = select(m, 1, emp(1, 1), "PC");
		assertEquals("BJS", ((HotelDetailDTO) form.get("detail")).getGeoId());
		// For company 1 on PC, the service charge on this 1380 two-night booking is 30.
		assertEquals("1", form.get("cityLevel"));
		assertEquals("1", form.get("coerceApprove"));
		assertEquals("张三", m.getContact().getName());
		assertEquals(30.0, m.getCoverCharge());
	}

	@Test
	void goBackFill() throws Exception {
		BookModel m = selfPay(600, "1", null);
		m.setLatestCheckTime(IN + " 20:00");
		BookModel page = new BookModel();
		// Only the signature is carried over, and goBackFill rebuilds the rest from it. The latest
		// check time comes back as the time of day only, 20:00.
		page.setSignature(selected(m).getSignature());
		Map<String, Object> back = BOOKING.goBackFill(page, new HashMap<>(), company(1), emp(1, 1), "PC");
		assertEquals("20:00", ((BookModel) back.get("bookModel")).getLatestCheckTime());
		assertTrue(back.containsKey("guranteeRule"));
	}

	@Test
	void decodeModel() throws Exception {
		Map<String, Object> decoded = BOOKING.decodeModel(selected(model(IN, OUT, "Prepay", 680, 700)).getSignature());
		assertEquals(30.0, ((BookModel) decoded.get("bookModel")).getCoverCharge());
		// day counts the two nights of the stay.
		assertEquals(2, decoded.get("day"));
	}

	@Test
	void transformHotelCustom() throws Exception {
		CustomerReqModel zhang = (CustomerReqModel) ((List<?>) BOOKING.transformHotelCustom(List.of(emp(1, 1))).get("gusts")).get(0);
		assertEquals("M", zhang.getGender());
		assertEquals("张三个人成本中心", zhang.getCostName());
		assertEquals("智慧园区项目", zhang.getItemNumber());
	}

	@Test
	void approvePolicy() throws Exception {
		// The city level is taken from select, so the policy is checked for the tier the hotel is
		// in.
		String cityLevel = (String) select(model(IN, OUT, "Prepay", 600, 600), 1, emp(1, 1), "PC").get("cityLevel");
		Map<String, Object> over = BOOKING.approvePolicy("", cityLevel, "600", emp(1, 1));
		assertEquals("0", over.get("approveType"));
		// Each entry has four parts joined by underscores. Here the third part is the 500 limit
		// and the last is 600 - 500 = 100.0.
		assertEquals(List.of("1_0_500_100.0"), over.get("empApproveType"));
	}

	@Test
	void confirm() throws Exception {
		BookModel page = confirmPage(true);
		Map<String, Object> map = BOOKING.confirm(page, new HashMap<>(), company(1), "PC");
		@SuppressWarnings("unchecked")
		Map<Integer, List<ApprovedReq>> appro = (Map<Integer, List<ApprovedReq>>) map.get("approMap");
		// Approval step 1 goes to user 2 by email, and step 2 goes to user 5 without email.
		assertEquals("2", appro.get(1).get(0).getUserId());
		assertTrue(appro.get(1).get(0).getIsEmail());
		assertEquals("5", appro.get(2).get(0).getUserId());
		assertFalse(appro.get(2).get(0).getIsEmail());
		BookModel book = (BookModel) map.get("bookModel");
		assertEquals("常规审批", book.getAppRuleName());
		assertEquals(IN + " 18:00", book.getEarliestCheckTime());
	}

	/**
	 * Builds a confirmation page from a signed self-pay model and one guest, employee 3 of
	 * department 2, with one room and approval rule 1. The page has no rates of its own; the
	 * priced model is carried in the signature.
	 */
	private static BookModel confirmPage(boolean approved) throws Exception {
		BookModel page = model(IN, OUT, "SelfPay");
		page.setSignature(selected(model(IN, OUT, "SelfPay", 600, 600)).getSignature());
		CustomerReqModel guest = new CustomerReqModel();
		guest.setUserId("3");
		guest.setDeptId("2");
		page.setCustomersModel(List.of(guest));
		page.setRoomCount(1);
		page.setLatestCheckTime("20:00");
		page.setIsApproved(approved);
		page.setApprule("1");
		return page;
	}

	@Test
	void guaranteeRulesAndAmounts() throws Exception {
		// select refuses a prepay model that has no nightly rates.
		assertThrows(BookException.class, () -> select(model(IN, OUT, "Prepay"), 1, emp(1, 1), "PC"));
		BookModel first = selected(selfPay(680, null, "FirstNightCost"));
		// A first-night guarantee charges the first night, 680. A full guarantee charges both
		// nights: 680 + 700 = 1380.
		assertEquals(680.0, first.getGuaranteeRate());
		assertEquals("FORCE", first.getGuaranteeType());
		assertEquals(1000, first.getStartTime());
		assertEquals(1380.0, selected(selfPay(680, null, "FullNightCost")).getGuaranteeRate());
		// Rule 1 gives a time guarantee starting at 1800 with nothing charged. Rule 2, at 720 a
		// night, gives an amount guarantee over the full stay with no start time.
		BookModel time = selected(selfPay(600, "1", null));
		assertEquals("TIME", time.getGuaranteeType());
		assertEquals(1800, time.getStartTime());
		assertEquals(0.0, time.getGuaranteeRate());
		BookModel amount = selected(selfPay(720, "2", null));
		assertEquals("OVER_AMOUNT", amount.getGuaranteeType());
		assertEquals("FullNightCost", amount.getGuaranteeCost());
		assertNull(amount.getStartTime());
		// going back does not recheck a forced guarantee
		BookModel page = new BookModel();
		page.setSignature(selected(selfPay(600, "1", "FirstNightCost")).getSignature());
		assertFalse(BOOKING.goBackFill(page, new HashMap<>(), company(1), emp(1, 1), "PC").containsKey("guranteeRule"));
	}

	@Test
	void serviceChargeByNightOrderOrPercentage() throws Exception {
		BookModel app = model(IN, OUT, "Prepay", 680, 700);
		select(app, 1, emp(1, 1), "APP");
		assertEquals(20.0, app.getCoverCharge());
		CrmEmployee guide = new CrmEmployee();
		guide.setId(90L);
		guide.setCompanyid(3L);
		guide.setName("导游");
		BookModel order = model(IN, OUT, "Prepay", 680, 700);
		// An employee built in place, id 90 of company 3 and not loaded from the service, is
		// enough for select.
		select(order, 3, guide, "PC");
		assertEquals(30.0, order.getCoverCharge());
		BookModel per = model(IN, OUT, "Prepay", 680, 700);
		select(per, 2, emp(2, 4), "PC");
		// 69 is five percent of the 1380 total, so this company's charge is a share of the price.
		assertEquals(69.0, per.getCoverCharge());
		assertEquals("1", per.getRateUnit());
		BookModel self = selected(model(IN, OUT, "SelfPay", 680, 700));
		// Self-pay bookings get neither a service charge nor a rate type.
		assertNull(self.getCoverCharge());
		assertNull(self.getRateType());
	}

	@Test
	void guestWithoutSexCostOrProject() throws Exception {
		CustomerReqModel wang = (CustomerReqModel) ((List<?>) BOOKING.transformHotelCustom(List.of(emp(1, 3))).get("gusts")).get(0);
		// Employee 3 comes back with gender U, keeps department 2, and has null cost-centre and
		// project names.
		assertEquals("U", wang.getGender());
		assertEquals("2", wang.getDeptId());
		assertNull(wang.getCostName());
		assertNull(wang.getItemNumber());
	}

	@Test
	void policyWithinOrOverStandard() throws Exception {
		// 450 is under the tier-1 limit of 500 seen above, and approveType is -1.
		assertEquals("-1", BOOKING.approvePolicy(null, "1", "450", emp(1, 1)).get("approveType"));
		// One entry per pair in the first argument: 500 is 100 over a 400 limit and 100 under a
		// 600 limit.
		Map<String, Object> two = BOOKING.approvePolicy("1-3,2-5", "2", "500", emp(1, 1));
		assertEquals("1", two.get("approveType"));
		assertTrue(((List<?>) two.get("empApproveType")).containsAll(List.of("1_1_400_100.0", "2_1_600_-100.0")));
		// no city tier: the last one (其他城市) counts
		assertEquals("2", BOOKING.approvePolicy("1-3", "", "450", emp(1, 1)).get("approveType"));
		// 9-12 produces no entries, and empApproveType is null.
		assertNull(BOOKING.approvePolicy("9-12", "1", "900", emp(1, 1)).get("empApproveType"));
		// 碧空集团 goes by post: its one policy has no levels
		assertEquals(List.of("4_0_600_100.0"), BOOKING.approvePolicy("", "1", "700", emp(2, 4)).get("empApproveType"));
	}

	@Test
	void confirmWithoutApproval() throws Exception {
		Map<String, Object> map = BOOKING.confirm(confirmPage(false), new HashMap<>(), company(1), "PC");
		// Without approval, the status is 3 and no approval map is built.
		assertEquals(3, ((BookModel) map.get("bookModel")).getApprStatus());
		assertFalse(map.containsKey("approMap"));
		// an approval rule that is not found stops the confirmation
		BookModel unknown = confirmPage(true);
		unknown.setApprule("99");
		assertThrows(BookException.class, () -> BOOKING.confirm(unknown, new HashMap<>(), company(1), "PC"));
	}
}
