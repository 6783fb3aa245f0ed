/*
 * Declares the hotel query operations a web layer calls. These cover city lists and lookup by
 * name, default search dates and banner data, and brands and districts for a city. They also cover
 * hotel search, detail-page date parameters and room rate plans.
 */
package com.velratro.business.hotel.query;

import com.velratro.hotel.api.dto.req.RatePlanReq;
import com.velratro.hotel.api.dto.req.SearchReq;
import com.velratro.hotel.api.dto.res.HotelListRes;
import com.velratro.hotel.api.dto.res.RatePlanRes;
import com.velratro.hotel.orm.bim.entity.Brand;
import com.velratro.hotel.orm.bim.entity.Geo;
import com.velratro.hotel.orm.bim.entity.Location;

import java.util.List;
import java.util.Map;

public interface IHotelQueryBusiness {

    Map<String, String> initGeo();

    Map<String, List<Geo>> initWSGeo() throws Exception;

    Geo getGeoByName(String geoName, String language) throws Exception;

    Map<String, Object> initQueryDate();

    Map<String, Object> initBanner(SearchReq req);

    Map<Integer, List<Brand>> getAllBrand() throws Exception;

    List<Location> getLocation(String geoCode) throws Exception;

    HotelListRes query(SearchReq search);

    void initDetailParam(Map<String, Object> data, String checkIn, String checkOut);

    RatePlanRes roomRate(RatePlanReq ratePlanReq);

}
