/*
 * Runs the hotel query business bean against seeded data: city lists and name lookups, default
 * dates, the banner model, brands and locations, the hotel list for BJS, and room rates for H1001.
 * Several tests also check that id fields, such as the geo id, the room and plan ids and the
 * plan's hotel code, come back null in the returned DTOs. The last two tests pin the rules for
 * excluded cities, name matching, and cities with no districts or locations.
 */
package com.velratro.business.hotel.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velratro.business.TestContext;
import com.velratro.hotel.api.dto.plan.RatePlanDTO;
import com.velratro.hotel.api.dto.req.RatePlanReq;
import com.velratro.hotel.api.dto.req.SearchReq;
import com.velratro.hotel.api.dto.statics.HotelDTO;
import com.velratro.hotel.api.dto.statics.RoomDTO;
import com.velratro.hotel.orm.bim.entity.Geo;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class HotelQueryBusinessTest {
	private final IHotelQueryBusiness query = TestContext.bean(IHotelQueryBusiness.class);
	/**
	 * Both dates are computed once, when the class loads, from the current date. This keeps each
	 * search a two-night stay starting ten days ahead; a run on the 1st searches the 11th to the
	 * 13th.
	 */
	private static final String IN = LocalDate.now().plusDays(10).toString(), OUT = LocalDate.now().plusDays(12).toString();

	/**
	 * Null dates are allowed, and bannerAndLocationRules relies on this to test a city given with
	 * no dates.
	 */
	private static SearchReq search(String geoCode, String checkIn, String checkOut) {
		SearchReq req = new SearchReq();
		req.setGeoCode(geoCode);
		req.setCheckIn(checkIn);
		req.setCheckOut(checkOut);
		return req;
	}

	private static RatePlanReq plans(String hotelNo) {
		RatePlanReq req = new RatePlanReq();
		req.setHotelNo(hotelNo);
		req.setCheckIn(IN);
		req.setCheckOut(OUT);
		return req;
	}

	@Test
	void initGeo() {
		Map<String, String> geo = query.initGeo();
		// Each city appears inside the returned text as a quoted entry of the form 'Chinese
		// name|pinyin|city code|initial'.
		assertTrue(geo.get("allCity").contains("'北京|beijing|BJS|B'"));
		assertTrue(geo.get("hotData").contains("'杭州|hangzhou|HGH|H'"));
	}

	@Test
	void initWSGeo() throws Exception {
		Map<String, List<Geo>> ws = query.initWSGeo();
		// The hot-city list is compared in order, so its order BJS, SHA, HGH is part of what is
		// asserted.
		assertEquals(List.of("BJS", "SHA", "HGH"), ws.get("hotcity").stream().map(Geo::getCityCode).collect(Collectors.toList()));
		assertEquals(4, ws.get("allcity").size());
	}

	@Test
	void getGeoByName() throws Exception {
		assertEquals("BJS", query.getGeoByName("北京市", "cn").getCityCode());
	}

	@Test
	void initQueryDate() {
		Map<String, Object> dates = query.initQueryDate();
		assertEquals("BJS", dates.get("defaultGeoNo"));
		// The default check-in is tomorrow.
		assertEquals(LocalDate.now().plusDays(1).toString(), dates.get("defaultCheckIn"));
	}

	@Test
	void initBanner() {
		// An empty request is filled with the default city and its name, and check-out is set to
		// today plus three days.
		Map<String, Object> banner = query.initBanner(new SearchReq());
		SearchReq model = (SearchReq) banner.get("model");
		assertEquals("BJS", model.getGeoCode());
		assertEquals("北京", model.getGeoName());
		assertEquals(LocalDate.now().plusDays(3).toString(), model.getCheckOut());
		assertEquals(2, ((List<?>) banner.get("location")).size());
		assertEquals(2, ((Map<?, ?>) banner.get("brand")).size());
	}

	@Test
	void getAllBrand() throws Exception {
		// List.copyOf keeps the key set's iteration order, so this also pins brand 2 before brand
		// 5.
		assertEquals(List.of(2, 5), List.copyOf(query.getAllBrand().keySet()));
	}

	@Test
	void getLocation() throws Exception {
		assertEquals(2, query.getLocation("BJS").size());
	}

	@Test
	void query() {
		List<HotelDTO> hotels = query.query(search("BJS", IN, OUT)).getData();
		assertEquals(List.of("H1001", "H1002", "H1003"), hotels.stream().map(HotelDTO::getHotelNo).collect(Collectors.toList()));
		assertNull(hotels.get(0).getGeoId());
	}

	@Test
	void initDetailParam() {
		Map<String, Object> data = new HashMap<>();
		// A blank check-in falls back to tomorrow, while the given check-out is kept as it is.
		query.initDetailParam(data, "", OUT);
		assertEquals(LocalDate.now().plusDays(1).toString(), data.get("checkIn"));
		assertEquals(OUT, data.get("checkOut"));
	}

	@Test
	void roomRate() {
		List<RoomDTO> rooms = query.roomRate(plans("H1001")).getRooms();
		assertEquals(2, rooms.size());
		RatePlanDTO plan = rooms.get(0).getRateplans().get(0);
		assertNull(rooms.get(0).getId());
		assertNull(plan.getId());
		assertNull(plan.getHotelCode());
	}

	@Test
	void cityRules() throws Exception {
		Map<String, String> geo = query.initGeo();
		// The same name gives different results by language: 东京 finds TYO under "en" and nothing
		// under "cn".
		assertFalse(geo.get("allCity").contains("TYO"));
		assertFalse(geo.get("hotData").contains("湖州"));
		assertEquals("TYO", query.getGeoByName("东京", "en").getCityCode());
		assertNull(query.getGeoByName("东京", "cn"));
		// "州市县" is cut to "州", which matches 杭州 and 湖州; the full name then matches none
		assertNull(query.getGeoByName("州市县", "cn"));
	}

	@Test
	void bannerAndLocationRules() throws Exception {
		// with a city but no dates, the dates stay blank; 杭州 has no district, 上海 no locations
		Map<String, Object> hz = query.initBanner(search("HGH", null, null));
		assertNull(((SearchReq) hz.get("model")).getCheckIn());
		assertNull(hz.get("location"));
		assertNull(query.getLocation("HGH"));
		assertNull(query.getLocation("SHA"));
	}
}
