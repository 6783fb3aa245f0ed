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
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

public class HotelBookingFormTest {
	public static final IHotelBookingBusiness BOOKING = TestContext.bean(IHotelBookingBusiness.class);
	private static final String IN = LocalDate.now().plusDays(20).toString(), OUT = LocalDate.now().plusDays(22).toString();

	public static CrmEmployee emp(long cid, long id) {
		return TestContext.bean(CrmEmployeeService.class).getById(cid, id);
	}

	public static CrmCompany company(long cid) {
		return TestContext.bean(CrmCompanyService.class).getById(cid);
	}

	/** A booking of 北京国贸大酒店 R101 for the given stay, one rate per night. */
	public static BookModel model(String checkIn, String checkOut, String payment, double... rates) {
		BookModel m = new BookModel();
		m.setHotelNo("H1001");
		m.setRoomNo("R101");
		m.setCheckIn(checkIn);
		m.setCheckOut(checkOut);
		m.setPlatform("ELONG");
		m.setPaymentType(payment);
		m.setIsGuarantee(false);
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
		return BOOKING.select(m, new HashMap<>(), company(cid), user, scenario);
	}

	@Test
	void bookingFormIsFilledAndSigned() throws Exception {
		BookModel m = model(IN, OUT, "Prepay", 680, 700);
		m.setGuaranteeRuleIds("1");
		Map<String, Object> form = select(m, 1, emp(1, 1), "PC");
		assertEquals("BJS", ((HotelDetailDTO) form.get("detail")).getGeoId());
		assertEquals("一线城市", form.get("cityLevel"));
		assertEquals("1", form.get("coerceApprove"));
		assertEquals("张三", m.getContact().getName());
		assertEquals("TIME", m.getGuaranteeType());
		assertEquals(1800, m.getStartTime());
		assertEquals(30.0, m.getCoverCharge());
		Map<String, Object> decoded = BOOKING.decodeModel(m.getSignature());
		assertEquals(30.0, ((BookModel) decoded.get("bookModel")).getCoverCharge());
		assertEquals(2, decoded.get("day"));
	}

	@Test
	void guaranteeRulesAndAmounts() throws Exception {
		assertThrows(BookException.class, () -> select(model(IN, OUT, "Prepay"), 1, emp(1, 1), "PC"));
		BookModel first = model(IN, OUT, "SelfPay", 680, 700);
		first.setIsGuarantee(true);
		first.setGuaranteeCost("FirstNightCost");
		select(first, 1, emp(1, 1), "PC");
		assertEquals(680.0, first.getGuaranteeRate());
		assertEquals("FORCE", first.getGuaranteeType());
		assertEquals(1000, first.getStartTime());
		BookModel full = model(IN, OUT, "SelfPay", 680, 700);
		full.setIsGuarantee(true);
		full.setGuaranteeCost("FullNightCost");
		select(full, 1, emp(1, 1), "PC");
		assertEquals(1380.0, full.getGuaranteeRate());
		BookModel amount = model(IN, OUT, "SelfPay", 720, 720);
		amount.setGuaranteeRuleIds("2");
		select(amount, 1, emp(1, 1), "PC");
		assertEquals("OVER_AMOUNT", amount.getGuaranteeType());
		assertEquals("FullNightCost", amount.getGuaranteeCost());
		assertNull(amount.getStartTime());
		// rule 3 only holds in 2020
		BookModel none = model(IN, OUT, "SelfPay", 420, 420);
		none.setGuaranteeRuleIds("3");
		select(none, 1, emp(1, 1), "PC");
		assertEquals("NONE", none.getGuaranteeType());
		assertEquals(0.0, none.getGuaranteeRate());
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
		select(order, 3, guide, "PC");
		assertEquals(30.0, order.getCoverCharge());
		BookModel per = model(IN, OUT, "Prepay", 680, 700);
		select(per, 2, emp(2, 4), "PC");
		assertEquals(69.0, per.getCoverCharge());
		assertEquals("1", per.getRateUnit());
		BookModel self = model(IN, OUT, "SelfPay", 680, 700);
		select(self, 1, emp(1, 1), "PC");
		assertNull(self.getCoverCharge());
		assertNull(self.getRateType());
	}

	@Test
	void goBackRechecksGuaranteeUnlessForced() throws Exception {
		BookModel m = model(IN, OUT, "SelfPay", 600, 600);
		m.setGuaranteeRuleIds("1");
		m.setLatestCheckTime(IN + " 20:00");
		select(m, 1, emp(1, 1), "PC");
		BookModel page = new BookModel();
		page.setSignature(m.getSignature());
		Map<String, Object> back = BOOKING.goBackFill(page, new HashMap<>(), company(1), emp(1, 1), "PC");
		assertEquals("20:00", ((BookModel) back.get("bookModel")).getLatestCheckTime());
		assertTrue(back.containsKey("guranteeRule"));
		BookModel forced = model(IN, OUT, "SelfPay", 600, 600);
		forced.setIsGuarantee(true);
		forced.setGuaranteeRuleIds("1");
		select(forced, 1, emp(1, 1), "PC");
		page.setSignature(forced.getSignature());
		assertFalse(BOOKING.goBackFill(page, new HashMap<>(), company(1), emp(1, 1), "PC").containsKey("guranteeRule"));
	}

	@Test
	void guestsGetCostCenterAndProject() throws Exception {
		List<?> guests = (List<?>) BOOKING.transformHotelCustom(List.of(emp(1, 1), emp(1, 3))).get("gusts");
		CustomerReqModel zhang = (CustomerReqModel) guests.get(0), wang = (CustomerReqModel) guests.get(1);
		assertEquals("M", zhang.getGender());
		assertEquals("张三个人成本中心", zhang.getCostName());
		assertEquals("智慧园区项目", zhang.getItemNumber());
		assertEquals("U", wang.getGender());
		assertEquals("2", wang.getDeptId());
		assertNull(wang.getCostName());
		assertNull(wang.getItemNumber());
	}

	@Test
	void policyWithinOrOverStandard() throws Exception {
		Map<String, Object> over = BOOKING.approvePolicy("", "1", "600", emp(1, 1));
		assertEquals("0", over.get("approveType"));
		assertEquals(List.of("1_0_500_100.0"), over.get("empApproveType"));
		assertEquals("-1", BOOKING.approvePolicy(null, "1", "450", emp(1, 1)).get("approveType"));
		Map<String, Object> two = BOOKING.approvePolicy("1-3,2-5", "2", "500", emp(1, 1));
		assertEquals("1", two.get("approveType"));
		assertTrue(((List<?>) two.get("empApproveType")).containsAll(List.of("1_1_400_100.0", "2_1_600_-100.0")));
		// no city tier: the last one (其他城市) counts
		assertEquals("2", BOOKING.approvePolicy("1-3", "", "450", emp(1, 1)).get("approveType"));
		assertNull(BOOKING.approvePolicy("9-12", "1", "900", emp(1, 1)).get("empApproveType"));
		// 北控集团 goes by post: its one policy has no levels
		assertEquals(List.of("4_0_600_100.0"), BOOKING.approvePolicy("", "1", "700", emp(2, 4)).get("empApproveType"));
	}

	@Test
	void confirmGroupsApproversByLevel() throws Exception {
		BookModel m = model(IN, OUT, "SelfPay", 600, 600);
		select(m, 1, emp(1, 1), "PC");
		BookModel page = model(IN, OUT, "SelfPay");
		page.setSignature(m.getSignature());
		CustomerReqModel guest = new CustomerReqModel();
		guest.setUserId("3");
		guest.setDeptId("2");
		page.setCustomersModel(List.of(guest));
		page.setRoomCount(1);
		page.setLatestCheckTime("20:00");
		page.setIsApproved(true);
		page.setApprule("1");
		Map<String, Object> map = BOOKING.confirm(page, new HashMap<>(), company(1), "PC");
		@SuppressWarnings("unchecked")
		Map<Integer, List<ApprovedReq>> appro = (Map<Integer, List<ApprovedReq>>) map.get("approMap");
		assertEquals(List.of("2"), appro.get(1).stream().map(ApprovedReq::getUserId).collect(Collectors.toList()));
		assertTrue(appro.get(1).get(0).getIsEmail());
		assertEquals("5", appro.get(2).get(0).getUserId());
		assertFalse(appro.get(2).get(0).getIsEmail());
		BookModel book = (BookModel) map.get("bookModel");
		assertEquals("常规审批", book.getAppRuleName());
		assertEquals(0, book.getApprStatus());
		assertEquals(IN + " 18:00", book.getEarliestCheckTime());
		assertEquals("3", ((BookModel) BOOKING.decodeModel(book.getSignature()).get("bookModel")).getCustomers().get(0).getUserId());
		page.setIsApproved(false);
		map = BOOKING.confirm(page, new HashMap<>(), company(1), "PC");
		assertEquals(3, ((BookModel) map.get("bookModel")).getApprStatus());
		assertFalse(map.containsKey("approMap"));
	}
}
