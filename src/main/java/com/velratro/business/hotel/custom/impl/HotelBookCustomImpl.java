/*
 * Sends every hook to a delegate chosen by the payload string. A non-blank payload other than the
 * literal text "null" goes to the OA bean from the factory, and anything else goes to a new no-op
 * basic instance. The class registers under BOOK with the bean name hotelBookCustom, so callers
 * get one entry point and each call's payload decides which behaviour runs.
 */
package com.velratro.business.hotel.custom.impl;

import com.velratro.business.hotel.custom.IHotelBookCustom;
import com.velratro.business.hotel.custom.factory.HotelBookCustom;
import com.velratro.business.hotel.custom.factory.HotelBookCustomFactory;
import com.velratro.business.hotel.model.BookModel;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component("hotelBookCustom")
public class HotelBookCustomImpl implements IHotelBookCustom {
    @Override
    public HotelBookCustom getCode() {
        return HotelBookCustom.BOOK;
    }

    // 有数据时使用OA定制实现，否则使用默认空实现
    private IHotelBookCustom getCustom(String resJson) {
        // The default is set first, so blank input needs no factory lookup; a new instance is made
        // on every call.
        IHotelBookCustom hotelCustom = new HotelBookBasicImpl();
        // For example, null, "", "  " and "null" keep the no-op, while "{}" selects OA.
        if (StringUtils.isNotBlank(resJson) && !"null".equals(resJson)) {
            // If no bean reports OA, this is null and the delegated call that follows throws a
            // NullPointerException.
            hotelCustom = HotelBookCustomFactory.getBussinessMode(HotelBookCustom.OA);
        }
        return hotelCustom;
    }

    @Override
    public void query(Map<String, Object> attributes, String resJson) throws Exception {
        getCustom(resJson).query(attributes, resJson);
    }

    @Override
    public void list(Map<String, Object> attributes, String resJson) throws Exception {
        getCustom(resJson).list(attributes, resJson);
    }

    @Override
    public void detail(Map<String, Object> attributes, String resJson) throws Exception {
        getCustom(resJson).detail(attributes, resJson);
    }

    @Override
    public void bookBefor(BookModel bookModel, String bookJson) throws Exception {
        // For booking, the delegate is chosen by the request JSON passed in, not by a response.
        getCustom(bookJson).bookBefor(bookModel, bookJson);
    }

    @Override
    public void bookAfter(Map<String, Object> attributes, String resJson) throws Exception {
        getCustom(resJson).bookAfter(attributes, resJson);
    }

    @Override
    public void backBook(Map<String, Object> attributes, String resJson) throws Exception {
        getCustom(resJson).backBook(attributes, resJson);
    }

    @Override
    public void createBefor(Map<String, Object> attributes, String resJson) throws Exception {
        getCustom(resJson).createBefor(attributes, resJson);
    }

    @Override
    public void createAfter(Map<String, Object> attributes, String resJson) throws Exception {
        getCustom(resJson).createAfter(attributes, resJson);
    }
}
