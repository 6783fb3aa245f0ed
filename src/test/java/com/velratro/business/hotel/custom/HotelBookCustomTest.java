/*
 * Exercises the hotel booking customization hooks, feeding each one a JSON document built from a
 * single template with two slots: the route's isCanModify flag and the customer's emCode. The
 * hooks read route, passengers, customer info, operator, approvers and travel order number from
 * that JSON. They write what they find into whatever the test hands over: attrs keys, a SearchReq,
 * a detail map or a BookModel stored under "bookModel". Tests that create an order run bookBefor
 * on the booking model first, then create the order through HotelBookingOrderTest, and only then
 * pass the result to createAfter under "orderRes". Stay dates are computed relative to today, so
 * the bookings always lie far in the future.
 */
package com.velratro.business.hotel.custom;

import static com.velratro.business.hotel.book.HotelBookingFormTest.emp;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velratro.business.TestContext;
import com.velratro.business.hotel.book.HotelBookingOrderTest;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.hotel.api.dto.req.SearchReq;
import com.velratro.hotel.order.api.dto.req.ApprovedReq;
import com.velratro.hotel.order.api.dto.res.OrderCreateRes;
import com.velratro.hotel.order.api.ws.IVelratroOrderBookRecordWSService;
import com.velratro.hotel.orm.order.entity.OrderBookRecord;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class HotelBookCustomTest {
	/**
	 * Looked up by bean name as well as type, so these tests run against the registered
	 * "hotelBookCustom" implementation.
	 */
	private final IHotelBookCustom custom = TestContext.bean("hotelBookCustom", IHotelBookCustom.class);
	/**
	 * A two-night stay, 300 to 302 days after the class loads. The values are computed once so
	 * every assertion compares against the exact strings placed in the JSON.
	 */
	private static final String IN = LocalDate.now().plusDays(300).toString(), OUT = LocalDate.now().plusDays(302).toString();
	/**
	 * Route fragment whose only %s is isCanModify. Because OA embeds it first, OA's placeholders
	 * are isCanModify and then emCode.
	 */
	private static final String ROUTE = "\"route\":{\"from\":\"杭州\",\"fromcode\":\"HGH\",\"startdate\":\"" + IN + "\",\"arrivedate\":\"" + OUT
			+ "\",\"isCanModify\":\"%s\"}";
	/**
	 * One passenger is tied to an account and one external guest has only a name and level. There
	 * are three approver entries: two account-bound ones at levels 2 and 1 flagged as default, and
	 * one external one at level 1 that is not.
	 */
	private static final String OA = "{" + ROUTE + ",\"passengers\":[{\"accno\":\"zhangsan\"},{\"name\":\"外部客人\",\"level\":\"4\"}],"
			+ "\"custinfo\":{\"cusCode\":\"VT001\",\"emCode\":\"%s\",\"bookMobile\":\"13911112222\"},"
			+ "\"bookOperator\":{\"operatorId\":\"op1\",\"operatorName\":\"坐席甲\"},\"shenpi\":[{\"username\":\"sunqi\",\"level\":\"2\","
			+ "\"isDefaultApprove\":\"1\"},{\"username\":\"wangwu\",\"level\":\"1\",\"isDefaultApprove\":\"1\"},{\"name\":\"外部审批人\","
			+ "\"level\":\"1\",\"isDefaultApprove\":\"0\"}],\"traverorderno\":\"TR-001\",\"costname\":\"差旅成本\",\"bookFlag\":\"2\"}";

	/**
	 * Argument order follows placeholder order. For example, oa("0", "lisi") gives a fixed route
	 * with emCode "lisi".
	 */
	private static String oa(String isCanModify, String emCode) {
		return String.format(OA, isCanModify, emCode);
	}

	/**
	 * Builds an example record carrying only the order number and passes it to the record web
	 * service's findBy.
	 */
	private static List<OrderBookRecord> records(String orderNo) {
		OrderBookRecord example = new OrderBookRecord();
		example.setOrderNo(orderNo);
		return TestContext.bean(IVelratroOrderBookRecordWSService.class).findBy(example);
	}

	/**
	 * The cast is unchecked. A map stored with other element types fails only when an element is
	 * read, with a ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	private static Map<Integer, List<ApprovedReq>> appro(Map<String, Object> attrs, String key) {
		return (Map<Integer, List<ApprovedReq>>) attrs.get(key);
	}

	/** An order of 张三 for 李四 placed by the OA operator, for the stay. */
	private OrderCreateRes placed(Map<String, Object> attrs, String checkIn, String checkOut) throws Exception {
		BookModel m = HotelBookingOrderTest.booking(checkIn, checkOut);
		// Runs before the order is created so the created order carries what the hook puts on the
		// model, such as the order source checked in bookBefor().
		custom.bookBefor(m, oa("1", "lisi"));
		return HotelBookingOrderTest.create(attrs, 1, emp(1, 1), HotelBookingOrderTest.confirmed(1, emp(1, 1), emp(1, 2), m, 1360));
	}

	@Test
	void query() throws Exception {
		Map<String, Object> attrs = new HashMap<>();
		// No "querySorce" key is set, so query fills only the default search fields: city code
		// from fromcode and check-in from startdate.
		custom.query(attrs, oa("1", "lisi"));
		assertEquals("HGH", attrs.get("defaultGeoNo"));
		assertEquals(IN, attrs.get("defaultCheckIn"));
		assertEquals("1", attrs.get("bookSources"));
	}

	@Test
	void list() throws Exception {
		SearchReq req = new SearchReq();
		// With isCanModify "0" the route is fixed and list overwrites the request's geo code and
		// dates. Map.of is immutable, so it is wrapped in a HashMap the hook can write into.
		custom.list(new HashMap<>(Map.of("model", req)), oa("0", "lisi"));
		assertEquals("HGH", req.getGeoCode());
		assertEquals(OUT, req.getCheckOut());
	}

	@Test
	void detail() throws Exception {
		Map<String, Object> detail = new HashMap<>();
		custom.detail(detail, oa("0", "lisi"));
		assertEquals(IN, detail.get("checkIn"));
	}

	@Test
	void bookBefor() throws Exception {
		BookModel before = new BookModel();
		custom.bookBefor(before, oa("1", "lisi"));
		assertEquals("2", before.getOrderSource());
	}

	@Test
	void bookAfter() throws Exception {
		BookModel book = new BookModel();
		// bookAfter fills the BookModel it finds under "bookModel" in place and adds "approMap" to
		// the same attrs.
		Map<String, Object> attrs = new HashMap<>(Map.of("bookModel", book));
		custom.bookAfter(attrs, oa("1", "lisi"));
		assertEquals("李四", book.getContact().getName());
		assertEquals("13911112222", book.getContact().getMobile());
		assertEquals("TR-001", book.getCustOrderNo());
		// The room count equals the number of passengers in the JSON, two.
		assertEquals(2, book.getRoomCount());
		assertEquals("1", book.getCustomersModel().get(0).getUserId());
		// approMap is keyed by approval level. Here the first approver at level 1 has userId "3"
		// and the first at level 2 has "5".
		assertEquals("3", appro(attrs, "approMap").get(1).get(0).getUserId());
		assertEquals("5", appro(attrs, "approMap").get(2).get(0).getUserId());
		// With emCode "lisi" the level-1 approver gets an SMS. bookerWithoutApprovalSms shows the
		// level-2 flag turning false when emCode is "zhangsan".
		assertTrue(appro(attrs, "approMap").get(1).get(0).getIsSms());
		assertTrue(book.getIsApproved());
	}

	@Test
	void backBook() throws Exception {
		BookModel back = new BookModel();
		// Starts as false and must stay false: backBook keeps the model's approval flag, unlike
		// bookAfter, which sets it to true.
		back.setIsApproved(false);
		Map<String, Object> attrs = new HashMap<>(Map.of("bookModel", back));
		custom.backBook(attrs, oa("1", "lisi"));
		assertFalse(back.getIsApproved());
		assertEquals("TR-001", back.getTravelNo());
		assertEquals("5", appro(attrs, "approMap").get(2).get(0).getUserId());
		BookModel plain = new BookModel();
		// A JSON holding only traverorderno still sets the travel number, so backBook copes when
		// the other sections are absent.
		custom.backBook(new HashMap<>(Map.of("bookModel", plain)), "{\"traverorderno\":\"TR-002\"}");
		assertEquals("TR-002", plain.getTravelNo());
	}

	@Test
	void createAfter() throws Exception {
		Map<String, Object> attrs = new HashMap<>();
		OrderCreateRes res = placed(attrs, IN, OUT);
		// createAfter reads the created order from "orderRes".
		attrs.put("orderRes", res);
		custom.createAfter(attrs, oa("1", "lisi"));
		// The record's operator name is the bookOperator.operatorName from the JSON.
		assertEquals("坐席甲", records(res.getData().getOrderNo()).get(0).getOperatName());
	}

	@Test
	void hooksWithoutJsonDoNothing() throws Exception {
		Map<String, Object> plain = new HashMap<>();
		// Both the literal text "null" and an empty string leave attrs untouched.
		custom.query(plain, "null");
		custom.query(plain, "");
		assertTrue(plain.isEmpty());
	}

	@Test
	void h5QueryFindsTravellers() throws Exception {
		// "querySorce" = "H5" makes query fill traveller and permission fields instead of the
		// search defaults.
		Map<String, Object> attrs = new HashMap<>(Map.of("querySorce", "H5"));
		custom.query(attrs, oa("1", "lisi"));
		// Only one id comes back although two names do: the external guest has no account.
		assertEquals("1", attrs.get("emplyessids"));
		assertEquals("张三,外部客人", attrs.get("selectName"));
		assertEquals("0", attrs.get("modifyCustomer"));
		assertEquals("0", attrs.get("modifyApproval"));
	}

	@Test
	void modifiableRouteLeavesListAndDetail() throws Exception {
		SearchReq req = new SearchReq();
		// The preset "BJS" must survive, because with isCanModify "1" list leaves the request
		// alone.
		req.setGeoCode("BJS");
		custom.list(new HashMap<>(Map.of("model", req)), oa("1", "lisi"));
		assertEquals("BJS", req.getGeoCode());
		Map<String, Object> detail = new HashMap<>();
		custom.detail(detail, oa("1", "lisi"));
		assertFalse(detail.containsKey("checkIn"));
	}

	// 张三 as booker has no approval SMS
	@Test
	void bookerWithoutApprovalSms() throws Exception {
		Map<String, Object> zhangs = new HashMap<>(Map.of("bookModel", new BookModel()));
		// Only emCode changes from the other bookAfter test, so any difference in the SMS flags
		// comes from who the booker is.
		custom.bookAfter(zhangs, oa("1", "zhangsan"));
		assertFalse(appro(zhangs, "approMap").get(2).get(0).getIsSms());
	}

	@Test
	void timeoutRecordsTheSameDayOrderOnce() throws Exception {
		Map<String, Object> attrs = new HashMap<>();
		// The dates differ from IN/OUT, so this order is a separate stay from the one
		// createAfter() places.
		OrderCreateRes res = placed(attrs, LocalDate.now().plusDays(310).toString(), LocalDate.now().plusDays(312).toString());
		String orderNo = res.getData().getOrderNo();
		// A "timeout" status takes createAfter down its timeout path. The first call still writes
		// the operator record.
		res.setStatus("timeout");
		attrs.put("orderRes", res);
		custom.createAfter(attrs, oa("1", "lisi"));
		assertEquals("坐席甲", records(orderNo).get(0).getOperatName());
		// a second timeout finds no order without a record
		custom.createAfter(attrs, oa("1", "lisi"));
		// After the second call the count is still 1.
		assertEquals(1, records(orderNo).size());
	}
}
