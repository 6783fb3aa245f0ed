// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.ws.flow;

import com.velratro.hotel.api.dto.res.BrandRes;
import com.velratro.hotel.api.dto.res.GeoRes;
import com.velratro.hotel.api.dto.res.GeoTierRes;
import com.velratro.hotel.api.dto.res.LocationRes;

public interface IVelratroHotelBimWSService {

	GeoTierRes findLevel(String customerNo, String geoId);

	GeoRes findGeo(Boolean domestic, String code, String name);

	BrandRes findBrand();

	LocationRes selectGeoLocation(String geoCode);
}
