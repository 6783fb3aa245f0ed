/*
 * Tests order creation and the checks around it. A booking is selected and confirmed through
 * HotelBookingFormTest's helpers, and createOrder then builds an OrderCreateReq and stores it in
 * the attribute map under createkModel. The tests also cover the lookup for overlapping stays,
 * rate and card verification, and the prepay funding checks.
 */
package com.velratro.business.hotel.book;

import static com.velratro.business.hotel.book.HotelBookingFormTest.BOOKING;
import static com.velratro.business.hotel.book.HotelBookingFormTest.company;
import static com.velratro.business.hotel.book.HotelBookingFormTest.emp;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velratro.business.TestContext;
import com.velratro.business.hotel.exception.BookException;
import com.velratro.business.hotel.book.impl.HotelBookingBusinessImpl;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.model.CustomerReqModel;
import com.velratro.business.hotel.model.SimilarityOrderModel;
import com.velratro.business.hotel.order.exception.OrderCreateException;
import com.velratro.business.hotel.query.IHotelQueryBusiness;
import com.velratro.crm.api.ws.IClientProductWSService;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.hotel.api.dto.req.RatePlanReq;
import com.velratro.hotel.order.api.dto.req.OrderCreateReq;
import com.velratro.hotel.order.api.dto.res.OrderCreateRes;
import com.velratro.pay.orm.crm.entity.PayMerchant;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class HotelBookingOrderTest {
	/**
	 * A two-night stay starting 200 days from today.
	 */
	private static final String IN = LocalDate.now().plusDays(200).toString(), OUT = LocalDate.now().plusDays(202).toString();

	/** A booking of 北京青桐大酒店's first plan (R101, Prepay, 680 a night) for the stay. */
	public static BookModel booking(String checkIn, String checkOut) {
		// The plan code is looked up through the query business, so the booking names a plan that
		// is offered for those dates.
		BookModel m = HotelBookingFormTest.model(checkIn, checkOut, "Prepay", 680, 680);
		m.setPlanCode(planCode(checkIn, checkOut));
		return m;
	}

	static String planCode(String checkIn, String checkOut) {
		RatePlanReq req = new RatePlanReq();
		req.setHotelNo("H1001");
		req.setCheckIn(checkIn);
		req.setCheckOut(checkOut);
		// Takes the first rate plan of the first room. If no room or plan comes back, get(0)
		// throws.
		return TestContext.bean(IHotelQueryBusiness.class).roomRate(req).getRooms().get(0).getRateplans().get(0).getPlanCode();
	}

	/** select then confirm, for one guest, at the given total. */
	public static BookModel confirmed(long cid, CrmEmployee user, CrmEmployee guest, BookModel m, double total) throws Exception {
		HotelBookingFormTest.select(m, cid, user, "PC");
		// The page has no nightly rates; confirm works from the signed model, and the total is set
		// on the page.
		BookModel page = HotelBookingFormTest.model(m.getCheckIn(), m.getCheckOut(), "Prepay");
		page.setSignature(m.getSignature());
		page.setTotalRate(total);
		CustomerReqModel c = new CustomerReqModel();
		c.setUserId(guest.getId() + "");
		c.setUname(guest.getName());
		c.setDeptId(guest.getDeptid() + "");
		page.setCustomersModel(List.of(c));
		page.setRoomCount(1);
		// No approval is requested, so confirm does not build an approval map.
		page.setIsApproved(false);
		return (BookModel) BOOKING.confirm(page, new HashMap<>(), company(cid), "PC").get("bookModel");
	}

	public static OrderCreateRes create(Map<String, Object> attrs, long cid, CrmEmployee user, BookModel book) throws Exception {
		// createOrder takes the attribute map first and the company last, unlike select.
		return BOOKING.createOrder(attrs, book, user, company(cid));
	}

	@Test
	void createOrder() throws Exception {
		Map<String, Object> attrs = new HashMap<>();
		// A total of 1360 is two nights at 680. The request records the booking company's customer
		// number, the creator and the guest.
		assertEquals("00000", create(attrs, 1, emp(1, 1), confirmed(1, emp(1, 1), emp(1, 3), booking(IN, OUT), 1360)).getStatus());
		OrderCreateReq req = (OrderCreateReq) attrs.get("createkModel");
		assertEquals("VT001", req.getCustomerNo());
		assertEquals("张三", req.getCreater());
		assertEquals("王五", req.getCustomers().get(0).getUname());
		assertEquals(1360.0, req.getTotalRate());
	}

	@Test
	void checkSimilarityOrder() throws Exception {
		OrderCreateRes res = create(new HashMap<>(), 1, emp(1, 1), confirmed(1, emp(1, 1), emp(1, 1), booking(IN, OUT), 1360));
		// The search window starts one day into the stay and still overlaps it. The order is
		// picked out by its number, because other tests can leave similar orders behind.
		Map<String, Object> similar = BOOKING.checkSimilarityOrder("1,3", LocalDate.now().plusDays(201).toString(), OUT);
		SimilarityOrderModel so = ((List<?>) similar.get("ordetList")).stream().map(SimilarityOrderModel.class::cast)
				.filter(o -> o.getOrderNo().equals(res.getData().getOrderNo())).findFirst().get();
		assertEquals("张三", so.getGuests());
		assertEquals("张三", so.getCreatName());
		assertEquals("高级大床房", so.getRoomName());
		// createTime is formatted as yyyy-MM-dd HH:mm:ss.
		assertTrue(so.getCreateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	void verify() throws Exception {
		// Every value is passed as a string, including room count and total price. The map is
		// copied into a HashMap, so verify receives a mutable map.
		Map<String, Object> p = new HashMap<>(Map.of("checkIn", IN, "checkOut", OUT, "platform", "ELONG", "hotelNo", "H1001",
				"roomCount", "1", "totalPrice", "1360", "planCode", planCode(IN, OUT), "latestcheckInTime", "20:00"));
		assertEquals("00000", BOOKING.verify(p, "VT001").getStatus());
	}

	@Test
	void verifyCreditCard() throws Exception {
		// Spaces inside the card number are accepted.
		assertEquals("00000", BOOKING.verifyCreditCard("4111 1111 1111 1111", "VT001").getStatus());
	}

	@Test
	void orderNeedsSignatureAndPrepayFunds() throws Exception {
		// A model without a signature is refused.
		assertThrows(OrderCreateException.class, () -> create(new HashMap<>(), 1, emp(1, 1), new BookModel()));
		BookModel forged = new BookModel();
		forged.setSignature("forged");
		assertEquals("非法操作，请核对后重新提交", assertThrows(OrderCreateException.class, () -> create(new HashMap<>(), 1, emp(1, 1), forged)).getMessage());
		// 维拓 pays in advance and has 10000 left
		BookModel dear = confirmed(1, emp(1, 1), emp(1, 3), booking(IN, OUT), 20000);
		assertEquals("预付款账户余额不足", assertThrows(OrderCreateException.class, () -> create(new HashMap<>(), 1, emp(1, 1), dear)).getMessage());
		// 碧空 settles afterwards, so no prepay account is needed
		Map<String, Object> attrs = new HashMap<>();
		assertEquals("00000", create(attrs, 2, emp(2, 4), confirmed(2, emp(2, 4), emp(2, 4), booking(IN, OUT), 20000)).getStatus());
		// The request carries the customer number of the second company.
		assertEquals("BKJT", ((OrderCreateReq) attrs.get("createkModel")).getCustomerNo());
	}

	@Test
	void prepayMerchantMissingOrFrozen() throws Exception {
		// The implementation is built by hand so that the pay-merchant service can be replaced
		// with a lambda. Only the client-product service comes from the context.
		HotelBookingBusinessImpl business = new HotelBookingBusinessImpl();
		business.setClientProductWSService(TestContext.bean(IClientProductWSService.class));
		// The lambda ignores the channel and finds no merchant.
		business.setPayMerchantWSService(channel -> null);
		BookModel book = confirmed(1, emp(1, 1), emp(1, 1), booking(IN, OUT), 1360);
		assertEquals("预付款获取商户信息失败", assertThrows(OrderCreateException.class, () -> business.createOrder(new HashMap<>(), book, emp(1, 1), company(1))).getMessage());
		PayMerchant frozen = new PayMerchant();
		// A merchant whose data status is false is reported as frozen.
		frozen.setDataStatus(false);
		business.setPayMerchantWSService(channel -> frozen);
		assertEquals("预付款商户信息被冻结", assertThrows(OrderCreateException.class, () -> business.createOrder(new HashMap<>(), book, emp(1, 1), company(1))).getMessage());
	}

	@Test
	void similarOrdersNeedGuestsAndDates() throws Exception {
		// An empty guest list, a null check-in and a blank check-out each throw.
		assertThrows(BookException.class, () -> BOOKING.checkSimilarityOrder("", IN, OUT));
		assertThrows(BookException.class, () -> BOOKING.checkSimilarityOrder("1", null, OUT));
		assertThrows(BookException.class, () -> BOOKING.checkSimilarityOrder("1", IN, " "));
		// The window starts on the day the 200-to-202 stays end and gives null, so a stay that
		// ends on the window's first day does not count as overlapping.
		assertNull(BOOKING.checkSimilarityOrder("1", OUT, LocalDate.now().plusDays(203).toString()).get("ordetList"));
	}
}
