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

/**
 * Queries over hotel base data (cities, brands, districts) and hotel search results, shaped for
 * the booking pages.
 */
public interface IHotelQueryBusiness {

    public abstract Map<String, String> initGeo();

    public abstract Map<String, java.util.List<Geo>> initWSGeo() throws Exception;

    public abstract Geo getGeoByName(String geoName, String language) throws Exception;

    public abstract Map<String, Object> initQueryDate();

    public abstract Map<String, Object> initBanner(SearchReq req);

    public abstract Map<Integer, java.util.List<Brand>> getAllBrand() throws Exception;

    public abstract java.util.List<Location> getLocation(String geoCode) throws Exception;

    public abstract HotelListRes query(SearchReq search);

    /**
     * Fills the given map in place with the earliest check-in and default check-in and check-out
     * dates.
     */
    public abstract void initDetailParam(Map<String, Object> data, String checkIn, String checkOut);

    public abstract RatePlanRes roomRate(RatePlanReq ratePlanReq);

}
