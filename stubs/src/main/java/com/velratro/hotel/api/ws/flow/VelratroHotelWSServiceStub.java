// Stand-in for the maker's IVelratroHotelWSService server (com.velratro.hotel.api.ws.flow), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.hotel.api.ws.flow;

import java.security.GeneralSecurityException;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

import com.velratro.core.number.Numbers;
import com.velratro.core.utils.AESUtil;
import com.velratro.core.utils.DateUtils;
import com.velratro.hotel.api.dto.plan.RatePlanDTO;
import com.velratro.hotel.api.dto.req.PlanRateValidateReq;
import com.velratro.hotel.api.dto.req.RatePlanReq;
import com.velratro.hotel.api.dto.req.SearchReq;
import com.velratro.hotel.api.dto.res.CreditcardValidationRes;
import com.velratro.hotel.api.dto.res.GuranteeTimeRes;
import com.velratro.hotel.api.dto.res.HotelDetailRes;
import com.velratro.hotel.api.dto.res.HotelListRes;
import com.velratro.hotel.api.dto.res.RatePlanRes;
import com.velratro.hotel.api.dto.res.RoomRes;
import com.velratro.hotel.api.dto.res.ValidateRes;
import com.velratro.hotel.api.dto.statics.HotelDTO;
import com.velratro.hotel.api.dto.statics.HotelDetailDTO;
import com.velratro.hotel.api.dto.statics.RoomDTO;
import com.velratro.stub.MemoryTable;

@Component
public class VelratroHotelWSServiceStub implements IVelratroHotelWSService {

	private static final String PLAN_KEY = "AES_KEY_PLACEHOLDER";

	/** A guarantee rule: applies to stays with a night in [startDate, endDate] (open when absent). */
	static class Rule {
		public String id, guaranteeType, guaranteeFee, startDate, endDate;
		public Integer startTime, endTime;
	}

	private final MemoryTable<HotelDTO> hotels = MemoryTable.seeded("hotel", "hotels", HotelDTO.class);
	private final MemoryTable<HotelDetailDTO> details = MemoryTable.seeded("hotel", "hotels", HotelDetailDTO.class);
	private final MemoryTable<RoomDTO> rooms = MemoryTable.seeded("hotel", "rooms", RoomDTO.class);
	private final MemoryTable<RatePlanDTO> plans = MemoryTable.seeded("hotel", "plans", RatePlanDTO.class);
	private final MemoryTable<Rule> rules = MemoryTable.seeded("hotel", "guaranteeRules", Rule.class);

	@Override
	public HotelDetailRes detail(String hotelNo, String scenario, String language) {
		HotelDetailRes res = new HotelDetailRes();
		res.setData(details.byKey("hotelNo", hotelNo));
		return res;
	}

	@Override
	public RoomRes room(String hotelNo, String roomNo, String language) {
		List<RoomDTO> found = rooms.filter(r -> r.getHotelNo().equals(hotelNo) && r.getRoomNo().equals(roomNo));
		RoomRes res = new RoomRes();
		res.setData(found.isEmpty() ? null : found);
		return res;
	}

	// Status 10001 for blank or unknown ids; NONE when no rule covers a night of the stay.
	@Override
	public GuranteeTimeRes guranteeRuleDateLimit(String guaranteeRuleIds, String platform, String checkIn, String checkOut) {
		List<String> ids = Arrays.asList(StringUtils.defaultString(guaranteeRuleIds).split(","));
		List<Rule> found = rules.filter(r -> ids.contains(r.id));
		GuranteeTimeRes res = new GuranteeTimeRes();
		res.setStatus(found.isEmpty() ? "10001" : "00000");
		Rule rule = found.stream().filter(r -> (r.startDate == null || r.startDate.compareTo(checkOut) < 0)
				&& (r.endDate == null || r.endDate.compareTo(checkIn) >= 0)).findFirst().orElse(null);
		if (rule == null) {
			res.setGuaranteeType(found.isEmpty() ? null : "NONE");
			return res;
		}
		res.setGuaranteeType(rule.guaranteeType);
		res.setStartTime(rule.startTime);
		res.setEndTime(rule.endTime);
		res.setGuaranteeFee(rule.guaranteeFee);
		return res;
	}

	@Override
	public ValidateRes dataValidate(PlanRateValidateReq req) {
		ValidateRes res = new ValidateRes();
		String[] code;
		try {
			code = AESUtil.AESDncode(req.getPlanCode(), PLAN_KEY).split("\\|");
		} catch (GeneralSecurityException e) {
			return status(res, "10002", "价格计划无效");
		}
		RatePlanDTO plan = plans.byKey("id", code[1]);
		int nights = nights(req.getCheckIn(), req.getCheckOut());
		if (plan == null || !code[0].equals(req.getHotelNo())) {
			return status(res, "10002", "价格计划无效");
		}
		if (nights < 1) {
			return status(res, "10003", "入住日期有误");
		}
		if (plan.getStock() < req.getNumberRooms()) {
			return status(res, "10005", "房量不足，仅剩" + plan.getStock() + "间");
		}
		double total = Numbers.mul(plan.getPrice(), nights, req.getNumberRooms());
		if (Math.abs(total - req.getTotalPrice()) > 0.005) {
			return status(res, "10004", "价格已变化，应为" + total);
		}
		return status(res, "00000", null);
	}

	// card: the number, optionally followed by "|MM|yy" or "|MM|yyyy" (valid through that month).
	@Override
	public CreditcardValidationRes isValid(String card, String customerNo, String supply) {
		String[] f = StringUtils.defaultString(card).split("\\|");
		String no = f[0].replaceAll("[\\s-]", "");
		CreditcardValidationRes res = new CreditcardValidationRes();
		boolean digits = no.matches("\\d{13,19}");
		int sum = 0;
		for (int i = 0; digits && i < no.length(); i++) {
			int d = no.charAt(no.length() - 1 - i) - '0';
			sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
		}
		if (!digits || sum % 10 != 0) {
			res.setStatus("10006");
			res.setMsg("信用卡号无效");
		} else if (f.length > 2 && YearMonth.of(Integer.parseInt(f[2]) % 100 + 2000, Integer.parseInt(f[1])).isBefore(YearMonth.now())) {
			res.setStatus("10007");
			res.setMsg("信用卡已过期");
		} else {
			res.setStatus("00000");
		}
		return res;
	}

	// The city's hotels; none for bad dates.
	@Override
	public HotelListRes query(SearchReq req) {
		List<HotelDTO> list = new ArrayList<>();
		if (nights(req.getCheckIn(), req.getCheckOut()) > 0) {
			for (HotelDTO h : hotels.filter(h -> h.getGeoId().equals(req.getGeoCode()))) {
				list.add(MemoryTable.copy(h));
			}
		}
		HotelListRes res = new HotelListRes();
		res.setData(list);
		return res;
	}

	// The hotel's rooms, each with its bookable plans priced for the stay and their plan codes.
	@Override
	public RatePlanRes hotelRatePlans(RatePlanReq req) {
		int nights = nights(req.getCheckIn(), req.getCheckOut());
		List<RoomDTO> list = new ArrayList<>();
		for (RoomDTO r : rooms.filter(r -> r.getHotelNo().equals(req.getHotelNo()) && nights > 0)) {
			RoomDTO room = MemoryTable.copy(r);
			room.setRateplans(new ArrayList<>());
			for (RatePlanDTO p : plans.filter(p -> p.getRoomId().equals(r.getId()) && p.getStock() > 0)) {
				RatePlanDTO plan = MemoryTable.copy(p);
				plan.setTotalPrice(Numbers.mul(p.getPrice(), nights));
				try {
					plan.setPlanCode(AESUtil.AESEncode(String.join("|", p.getHotelCode(), p.getId() + "", p.getPlatform(),
							p.getRoomId() + "", p.getBreakfast(), "RMB", p.getPrice() + "", p.getPayment()), PLAN_KEY));
				} catch (GeneralSecurityException e) {
					throw new IllegalStateException(e);
				}
				room.getRateplans().add(plan);
			}
			list.add(room);
		}
		RatePlanRes res = new RatePlanRes();
		res.setRooms(list);
		return res;
	}

	private static int nights(String checkIn, String checkOut) {
		return checkIn == null || checkOut == null ? 0
				: DateUtils.daysBetween(DateUtils.parseDate(checkIn, "yyyy-MM-dd"), DateUtils.parseDate(checkOut, "yyyy-MM-dd"));
	}

	private static ValidateRes status(ValidateRes res, String status, String msg) {
		res.setStatus(status);
		res.setMsg(msg);
		return res;
	}
}
