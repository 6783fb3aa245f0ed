// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.ws.flow;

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

public interface IVelratroHotelWSService {

	HotelDetailRes detail(String hotelNo, String scenario, String language);

	RoomRes room(String hotelNo, String roomNo, String language);

	GuranteeTimeRes guranteeRuleDateLimit(String guaranteeRuleIds, String platform, String checkIn, String checkOut);

	ValidateRes dataValidate(PlanRateValidateReq req);

	CreditcardValidationRes isValid(String card, String customerNo, String supply);

	HotelListRes query(SearchReq req);

	RatePlanRes hotelRatePlans(RatePlanReq req);
}
