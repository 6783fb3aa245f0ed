/*
 * Serves a hotel search front end by calling two remote hotel services and shaping their replies
 * into page data: city lists with a hot-city subset, default and minimum stay dates, brand and
 * district filters, hotel lists and room rates. City, brand and location lookups go through the
 * BIM service, while searches and rate plans go through the hotel service. Except in getGeoByName,
 * geo, brand and location replies are used only when their status is "00000" and their data is
 * non-empty. Date defaults share getMinDate and the rule of check-in one day ahead and check-out
 * three days ahead. Hotel and room replies are edited in place, with selected fields set to null
 * before returning.
 */
package com.velratro.business.hotel.query.impl;

import com.velratro.business.hotel.query.IHotelQueryBusiness;
import com.velratro.core.string.StaticsStringNameUtils;
import com.velratro.core.string.StringUtils;
import com.velratro.core.utils.DateUtils;
import com.velratro.hotel.api.dto.plan.RatePlanDTO;
import com.velratro.hotel.api.dto.req.RatePlanReq;
import com.velratro.hotel.api.dto.req.SearchReq;
import com.velratro.hotel.api.dto.res.BrandRes;
import com.velratro.hotel.api.dto.res.GeoRes;
import com.velratro.hotel.api.dto.res.HotelListRes;
import com.velratro.hotel.api.dto.res.LocationRes;
import com.velratro.hotel.api.dto.res.RatePlanRes;
import com.velratro.hotel.api.dto.statics.HotelDTO;
import com.velratro.hotel.api.dto.statics.RoomDTO;
import com.velratro.hotel.api.ws.flow.IVelratroHotelBimWSService;
import com.velratro.hotel.api.ws.flow.IVelratroHotelWSService;
import com.velratro.hotel.orm.bim.entity.Brand;
import com.velratro.hotel.orm.bim.entity.Geo;
import com.velratro.hotel.orm.bim.entity.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as the Spring bean "hotelQueryBusiness"; its only fields are the logger and the two
 * services, so it keeps no per-request state.
 */
@Component("hotelQueryBusiness")
public class HotelQueryBusinessImpl implements IHotelQueryBusiness {

    private static Logger logger = LogManager.getLogger(HotelQueryBusinessImpl.class);

    /**
     * With required = false, Spring leaves this field null when no matching bean exists, so the
     * methods below need the bean present.
     */
    @Autowired(required = false)
    private IVelratroHotelBimWSService velratroHotelBimWSService;

    @Autowired(required = false)
    private IVelratroHotelWSService velratroHotelWSService;

    /**
     * 初始化城市
     * @return
     */
    @Override
    public Map<String,String> initGeo(){
        // The result gets both keys only when the reply status is "00000" and the list is
        // non-empty; otherwise the map is returned empty.
        Map<String,String> data = new HashMap<>();
        Map<String,String> hotMap = initHotMap();
        // Both buffers build array text with one quoted entry per city, e.g.
        // 'nameCn|pinyin|cityCode|letter', closed by "];".
        StringBuilder hot_data = new StringBuilder("hot_data=[");
        StringBuffer allCity = new StringBuffer("allCity=[");
        GeoRes res = velratroHotelBimWSService.findGeo(true,null,null);
        if("00000".equals(res.getStatus())){
            if(res.getData() != null && !res.getData().isEmpty()){
                int indexHot = 0;
                for(int i=0;i<res.getData().size();i++){
                    Geo g = res.getData().get(i);
                    allCity.append("'").append(g.getNameCn()).append("|").append(g.getPinyin()).append("|").append(g.getCityCode()).append("|").append(g.getLetter()).append("'");
                    // A comma follows every entry but the last, and every entry ends with a
                    // newline.
                    if(i != res.getData().size()-1){
                        allCity.append(",");
                    }
                    allCity.append("\n");
                    // Hot matching uses the name after StaticsStringNameUtils.replaceStr, and the
                    // hot entry writes that normalized name, while allCity keeps the raw name.
                    String nameCn = StaticsStringNameUtils.replaceStr(g.getNameCn());
                    if(hotMap.containsKey(nameCn)){
                        hot_data.append("'").append(nameCn).append("|").append(g.getPinyin()).append("|").append(g.getCityCode()).append("|").append(g.getLetter()).append("'");
                        // The comma is left off the entry whose running hot count equals
                        // hotMap.size() - 1, that is, the 19th match.
                        if(indexHot != hotMap.size()-1){
                            hot_data.append(",");
                        }
                        hot_data.append("\n");
                        indexHot++;
                    }
                }
                allCity.append("];");
                hot_data.append("];");
                data.put("allCity",allCity.toString());
                data.put("hotData",hot_data.toString());
            }
        }
        return data;
    }

    /**
     * Splits the same geo list as initGeo, but into Geo objects under "hotcity" and "allcity".
     * Both keys are put even when the reply is unusable, holding empty lists.
     */
    @Override
    public Map<String,List<Geo>> initWSGeo() throws Exception{
        Map<String,List<Geo>> data = new HashMap<>();
        Map<String,String> hotMap = initHotMap();
        List<Geo> hotData = new ArrayList<>();
        List<Geo> allData = new ArrayList<>();
        GeoRes res = velratroHotelBimWSService.findGeo(true,null,null);
        if("00000".equals(res.getStatus())){
            if(res.getData() != null && !res.getData().isEmpty()){
                for(int i=0;i<res.getData().size();i++){
                    Geo g = res.getData().get(i);
                    allData.add(g);
                    String nameCn = StaticsStringNameUtils.replaceStr(g.getNameCn());
                    if(hotMap.containsKey(nameCn)){
                        hotData.add(g);
                    }
                }
            }
        }
        data.put("hotcity",hotData);
        data.put("allcity",allData);
        return data;
    }

    @Override
    public Geo getGeoByName(String geoName,String language) throws Exception {
        // Only the exact language "en" switches the lookup flag to false; null or any other value
        // keeps it true.
        Boolean domestic = true;
        if("en".equals(language)){
            domestic = false;
        }
        String newGeoName = geoName;
        //名称长度大于2时，去掉其中的市、区、县
        if(newGeoName.length()>2){
            newGeoName = newGeoName.replaceAll("市","").replaceAll("区", "").replaceAll("县", "");

        }
        GeoRes res = velratroHotelBimWSService.findGeo(domestic,null,newGeoName);
        Geo geo = null;
        if(res.getData() != null && !res.getData().isEmpty()){
            //匹配到多个时，用原名称再查一次
            if(res.getData().size()>1){
                GeoRes newres = velratroHotelBimWSService.findGeo(domestic,null,geoName);
                if(newres.getData() != null && !newres.getData().isEmpty()){
                    geo = newres.getData().get(0);
                }
            }else{
                geo = res.getData().get(0);
            }
        }
        return geo;
    }

    /**
     * Fixed set of 19 hot city names, read only through containsKey; a new map is built on each
     * call.
     */
    private Map<String,String> initHotMap(){
        Map<String,String> map = new HashMap<>();
        map.put("北京","北京");
        map.put("重庆","重庆");
        map.put("天津","天津");
        map.put("大连","大连");
        map.put("上海","上海");
        map.put("青岛","青岛");
        map.put("南京","南京");
        map.put("苏州","苏州");
        map.put("深圳","深圳");
        map.put("广州","广州");
        map.put("杭州","杭州");
        map.put("厦门","厦门");
        map.put("成都","成都");
        map.put("三亚","三亚");
        map.put("济南","济南");
        map.put("西安","西安");
        map.put("宁波","宁波");
        map.put("沈阳","沈阳");
        map.put("武汉","武汉");
        return map;
    }

    @Override
    public Map<String,Object> initQueryDate(){
        Map<String, Object> param = new HashMap<>();

        // With the current hour 7 or later on day D, minCheckIn is D, defaultCheckIn D+1 and
        // defaultCheckOut D+3. The offsets count from now, not from minCheckIn.
        Date minDate = new Date();
        String minCheckIn = getMinDate(minDate);
        String defaultCheckIn = DateUtils.toString(DateUtils.changeTime(minDate,"DAY",1), "yyyy-MM-dd");
        String defaultCheckOut = DateUtils.toString(DateUtils.changeTime(minDate,"DAY",3), "yyyy-MM-dd");
        param.put("minCheckIn", minCheckIn);
        param.put("defaultCheckIn", defaultCheckIn);
        param.put("defaultCheckOut", defaultCheckOut);
        // The default city is the first match for "北京"; if the lookup fails, the two defaultGeo
        // keys are absent.
        GeoRes res = velratroHotelBimWSService.findGeo(true,"","北京");
        if("00000".equals(res.getStatus())){
            if(res.getData() != null && !res.getData().isEmpty()) {
                param.put("defaultGeo", res.getData().get(0).getNameCn());
                param.put("defaultGeoNo", res.getData().get(0).getCityCode());
            }
        }
        return param;
    }

    /**
     * For hours 0 to 6 inclusive, and a reported hour of 24, the earliest check-in is the previous
     * day; e.g. at 03:00 on D it returns D-1. The hour comes from DateUtils.hourInt, not from the
     * date argument.
     */
    private String getMinDate(Date date){
        Integer currentHour = DateUtils.hourInt();
        if(currentHour == 24 || (currentHour >= 0 && currentHour <= 6)){
            date = DateUtils.changeTime(date,"DAY",-1);
        }
        return DateUtils.toString(date,"yyyy-MM-dd");
    }

    @Override
    public Map<String,Object> initBanner(SearchReq req){
        // req is stored before it is changed below, so the "model" entry shows the filled-in city
        // and dates. Capacity 4 matches the most keys put: model, minCheckIn, brand and location.
        Map<String,Object> rs = new HashMap<>(4);
        try {
            rs.put("model", req);
            Date minDate = new Date();
            String minCheckIn = getMinDate(minDate);
            rs.put("minCheckIn",minCheckIn);
            // Defaults apply only when no geoCode is given: the city becomes the first "北京" match,
            // and blank dates become D+1 and D+3. With a geoCode present, blank dates stay blank.
            if(StringUtils.isBlank(req.getGeoCode())){
                GeoRes res = velratroHotelBimWSService.findGeo(true,"","北京");
                if("00000".equals(res.getStatus())){
                    if(res.getData() != null && !res.getData().isEmpty()){
                        req.setGeoCode(res.getData().get(0).getCityCode());
                        req.setGeoName(res.getData().get(0).getNameCn());
                    }
                }
                if(StringUtils.isBlank(req.getCheckIn())){
                    String defaultCheckIn = DateUtils.toString(DateUtils.changeTime(minDate,"DAY",1), "yyyy-MM-dd");
                    req.setCheckIn(defaultCheckIn);
                }
                if(StringUtils.isBlank(req.getCheckOut())){
                    String defaultCheckOut = DateUtils.toString(DateUtils.changeTime(minDate,"DAY",3), "yyyy-MM-dd");
                    req.setCheckOut(defaultCheckOut);
                }
            }
            BrandRes bres = velratroHotelBimWSService.findBrand();
            if("00000".equals(bres.getStatus())){
                if(bres.getData() != null && !bres.getData().isEmpty()){
                    rs.put("brand",bres.getData());
                }
            }
            // Districts are looked up for the possibly defaulted geoCode and taken from the
            // "district" entry of the reply map.
            LocationRes lres = velratroHotelBimWSService.selectGeoLocation(req.getGeoCode());
            if("00000".equals(lres.getStatus())){
                if(lres.getData() != null && !lres.getData().isEmpty()){
                    rs.put("location",lres.getData().get("district"));
                }
            }
        }catch(Exception e){
            // Any exception is logged, and the map is returned with whatever entries were already
            // put.
            logger.error("initBanner fail",e);
        }
        return rs;
    }

    @Override
    public Map<Integer, List<Brand>> getAllBrand() throws Exception {
        // Returns null, not an empty map, when the status isn't "00000" or there are no brands, so
        // callers must check for null.
        BrandRes bres = velratroHotelBimWSService.findBrand();
        if("00000".equals(bres.getStatus())){
            if(bres.getData() != null && !bres.getData().isEmpty()){
                return bres.getData();
            }
        }
        return null;
    }

    @Override
    public List<Location> getLocation(String geoCode) throws Exception{
        // Returns only the "district" list from the reply map, or null when the status isn't
        // "00000" or the map is empty.
        LocationRes lres = velratroHotelBimWSService.selectGeoLocation(geoCode);
        if("00000".equals(lres.getStatus())){
            if(lres.getData() != null && !lres.getData().isEmpty()){
                return lres.getData().get("district");
            }
        }
        return null;
    }

    @Override
    public HotelListRes query(SearchReq search) {
        // Fields are nulled on the hotel objects inside hres itself, so the caller receives the
        // same response with those fields cleared. A null or empty list returns it unchanged.
        HotelListRes hres = velratroHotelWSService.query(search);
        List<HotelDTO> data = hres.getData();
        //去除不需要返回的字段
        if(data != null && !data.isEmpty()){
            for(HotelDTO h : data){
                h.setNameEn(null);
                h.setAddressEn(null);
                h.setPostalCode(null);
                h.setGeoId(null);
                h.setGeoId2(null);
                h.setThemes(null);
                h.setProvince(null);
                h.setRoomTotal(null);
                h.setScore(null);
                h.setSortScore(null);
                h.setAdapters(null);
                h.setProtocols(null);
            }
            return hres;
        }
        return hres;
    }

    @Override
    public void initDetailParam(Map<String, Object> data, String checkIn, String checkOut) {
        Date minDate = new Date();
        String minCheckIn = getMinDate(minDate);
        data.put("minCheckIn",minCheckIn);
        if(StringUtils.isBlank(checkIn)){
            checkIn = DateUtils.toString(DateUtils.changeTime(minDate,"DAY",1), "yyyy-MM-dd");
        }
        data.put("checkIn",checkIn);
        if(StringUtils.isBlank(checkOut)){
            checkOut = DateUtils.toString(DateUtils.changeTime(minDate,"DAY",3), "yyyy-MM-dd");
        }
        data.put("checkOut",checkOut);
    }

    @Override
    public RatePlanRes roomRate(RatePlanReq ratePlanReq) {
        // Nulls fields at two levels, on each room and on each rate plan within it, all on the
        // response object itself. Rooms or plans that are null or empty are skipped.
        RatePlanRes res = velratroHotelWSService.hotelRatePlans(ratePlanReq);
        List<RoomDTO> rooms = res.getRooms();
        if(rooms != null && !rooms.isEmpty()){
            for(RoomDTO r : rooms){
                r.setId(null);
                r.setRnameEn(null);
                r.setBedDescEn(null);
                r.setDescEn(null);
                r.setFacilitiesEn(null);
                r.setAdapters(null);
                List<RatePlanDTO> rateplans = r.getRateplans();
                if(rateplans != null && !rateplans.isEmpty()){
                    for(RatePlanDTO rp : rateplans){
                        rp.setId(null);
                        rp.setHotelPltNo(null);
                        rp.setSuffixName(null);
                        rp.setHotelCode(null);
                        rp.setHavailPolicyIds(null);
                    }
                }
            }
            return res;
        }
        return res;
    }
}
