package com.velratro.business.hotel.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velratro.business.TestContext;
import com.velratro.core.utils.AESUtil;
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
	private static final String IN = LocalDate.now().plusDays(10).toString(), OUT = LocalDate.now().plusDays(12).toString();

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
	void searchThenRoomRates() {
		Map<String, Object> dates = query.initQueryDate();
		assertEquals("BJS", dates.get("defaultGeoNo"));
		assertEquals(LocalDate.now().plusDays(1).toString(), dates.get("defaultCheckIn"));
		List<HotelDTO> hotels = query.query(search((String) dates.get("defaultGeoNo"), IN, OUT)).getData();
		assertEquals(List.of("H1001", "H1002", "H1003"), hotels.stream().map(HotelDTO::getHotelNo).collect(Collectors.toList()));
		List<RoomDTO> rooms = query.roomRate(plans(hotels.get(0).getHotelNo())).getRooms();
		assertEquals(2, rooms.size());
		assertEquals(2, rooms.get(0).getRateplans().size());
	}

	@Test
	void citiesAreDomesticAndHotOnesMarked() throws Exception {
		Map<String, String> geo = query.initGeo();
		assertTrue(geo.get("allCity").contains("'北京|beijing|BJS|B'"));
		assertFalse(geo.get("allCity").contains("TYO"));
		assertTrue(geo.get("hotData").contains("杭州") && !geo.get("hotData").contains("湖州"));
		Map<String, List<Geo>> ws = query.initWSGeo();
		assertEquals(List.of("BJS", "SHA", "HGH"), ws.get("hotcity").stream().map(Geo::getCityCode).collect(Collectors.toList()));
		assertEquals(4, ws.get("allcity").size());
		assertEquals("BJS", query.getGeoByName("北京市", "cn").getCityCode());
		assertEquals("TYO", query.getGeoByName("东京", "en").getCityCode());
		assertNull(query.getGeoByName("东京", "cn"));
		// "州市县" is cut to "州", which matches 杭州 and 湖州; the full name then matches none
		assertNull(query.getGeoByName("州市县", "cn"));
	}

	@Test
	void bannerBrandsAndDistricts() throws Exception {
		Map<String, Object> banner = query.initBanner(new SearchReq());
		SearchReq model = (SearchReq) banner.get("model");
		assertEquals("BJS", model.getGeoCode());
		assertEquals("北京", model.getGeoName());
		assertEquals(LocalDate.now().plusDays(3).toString(), model.getCheckOut());
		assertEquals(2, ((List<?>) banner.get("location")).size());
		assertEquals(2, ((Map<?, ?>) banner.get("brand")).size());
		// with a city but no dates, the dates stay blank; 杭州 has no district
		Map<String, Object> hz = query.initBanner(search("HGH", null, null));
		assertNull(((SearchReq) hz.get("model")).getCheckIn());
		assertNull(hz.get("location"));
		assertEquals(List.of(2, 5), List.copyOf(query.getAllBrand().keySet()));
		assertEquals(2, query.getAllBrand().get(2).size());
		assertEquals(2, query.getLocation("BJS").size());
		assertNull(query.getLocation("HGH"));
		assertNull(query.getLocation("SHA"));
	}

	@Test
	void searchHidesFieldsAndFilters() {
		SearchReq req = search("BJS", IN, OUT);
		req.setKeyword("如家");
		HotelDTO h = query.query(req).getData().get(0);
		assertEquals("H1002", h.getHotelNo());
		assertNull(h.getGeoId());
		assertEquals(260.0, h.getMinPrice());
		assertEquals(600.0, query.query(search("BJS", IN, OUT)).getData().get(0).getMinPrice());
		assertNull(query.query(search("BJS", IN, OUT)).getData().get(2).getMinPrice());
		assertEquals(1, query.query(search("HGH", IN, OUT)).getData().size());
		assertTrue(query.query(search("BJS", OUT, IN)).getData().isEmpty());
	}

	@Test
	void roomRatesPricedForTheStayWithoutIds() throws Exception {
		RoomDTO room = query.roomRate(plans("H1001")).getRooms().get(0);
		assertNull(room.getId());
		RatePlanDTO plan = room.getRateplans().get(0);
		assertNull(plan.getId());
		assertNull(plan.getHotelCode());
		assertEquals(1360.0, plan.getTotalPrice());
		String[] code = AESUtil.AESDncode(plan.getPlanCode(), "AES_KEY_PLACEHOLDER").split("\\|");
		assertEquals("101", code[3]);
		assertEquals("Prepay", code[7]);
		assertEquals("680.0", code[6]);
		// 北京望京假日酒店 is sold out
		assertTrue(query.roomRate(plans("H1003")).getRooms().get(0).getRateplans().isEmpty());
	}

	@Test
	void detailDatesDefaultOnlyWhenBlank() {
		Map<String, Object> data = new HashMap<>();
		query.initDetailParam(data, "", OUT);
		assertEquals(LocalDate.now().plusDays(1).toString(), data.get("checkIn"));
		assertEquals(OUT, data.get("checkOut"));
	}
}
