// Stand-in for the maker's IVelratroHotelBimWSService server (com.velratro.hotel.api.ws.flow), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.hotel.api.ws.flow;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

import com.velratro.hotel.api.dto.res.BrandRes;
import com.velratro.hotel.api.dto.res.GeoRes;
import com.velratro.hotel.api.dto.res.GeoTierRes;
import com.velratro.hotel.api.dto.res.LocationRes;
import com.velratro.hotel.orm.bim.entity.Brand;
import com.velratro.hotel.orm.bim.entity.Geo;
import com.velratro.hotel.orm.bim.entity.Location;
import com.velratro.stub.MemoryTable;

@Component
public class VelratroHotelBimWSServiceStub implements IVelratroHotelBimWSService {

	private final MemoryTable<Geo> geos = MemoryTable.seeded("hotel", "geos", Geo.class);
	private final MemoryTable<Brand> brands = MemoryTable.seeded("hotel", "brands", Brand.class);
	private final MemoryTable<Location> locations = MemoryTable.seeded("hotel", "locations", Location.class);

	// The tier is the same for every customer: the 1-based index into a hotel policy's "/"-separated prices
	// (一线城市 "1", 二线城市 "2", else 其他城市 "3"); an unknown city has none.
	@Override
	public GeoTierRes findLevel(String customerNo, String geoId) {
		Geo geo = geos.byKey("cityCode", geoId);
		GeoTierRes res = new GeoTierRes();
		res.setData(geo == null ? null : StringUtils.defaultIfBlank(geo.getLevel(), "3"));
		return res;
	}

	@Override
	public GeoRes findGeo(Boolean domestic, String code, String name) {
		GeoRes res = new GeoRes();
		res.setStatus("00000");
		res.setData(geos.filter(g -> (domestic == null || domestic.equals(g.getDomestic()))
				&& (StringUtils.isBlank(code) || code.equalsIgnoreCase(g.getCityCode()))
				&& (StringUtils.isBlank(name) || g.getNameCn().contains(name) || name.equalsIgnoreCase(g.getPinyin()))));
		return res;
	}

	@Override
	public BrandRes findBrand() {
		BrandRes res = new BrandRes();
		res.setStatus("00000");
		res.setData(brands.all().stream().collect(Collectors.groupingBy(Brand::getGroup, TreeMap::new, Collectors.toList())));
		return res;
	}

	@Override
	public LocationRes selectGeoLocation(String geoCode) {
		Map<String, List<Location>> data = locations.filter(l -> l.getGeoCode().equals(geoCode)).stream()
				.collect(Collectors.groupingBy(Location::getType));
		LocationRes res = new LocationRes();
		res.setStatus("00000");
		res.setData(data);
		return res;
	}
}
