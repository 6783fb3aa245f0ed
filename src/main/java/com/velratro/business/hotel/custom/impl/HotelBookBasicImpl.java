/*
 * Implements every hook as a no-op and registers under BASE, so any step can be called with no
 * effect. HotelBookCustomImpl also creates its own copies with new as the fallback when the
 * payload is empty, and those copies are not Spring-managed.
 */
package com.velratro.business.hotel.custom.impl;

import com.velratro.business.hotel.custom.IHotelBookCustom;
import com.velratro.business.hotel.custom.factory.HotelBookCustom;
import com.velratro.business.hotel.model.BookModel;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class HotelBookBasicImpl implements IHotelBookCustom {
    @Override
    public HotelBookCustom getCode() {
        // This code is stored in the factory map, but the dispatcher in this package builds its
        // fallback directly rather than looking up BASE.
        return HotelBookCustom.BASE;
    }

    @Override
    public void query(Map<String, Object> attributes, String resJson) throws Exception {
    }

    @Override
    public void list(Map<String, Object> attributes, String resJson) throws Exception {

    }

    @Override
    public void detail(Map<String, Object> attributes, String resJson) throws Exception {

    }

    @Override
    public void bookBefor(BookModel bookModel, String bookJson) throws Exception {

    }

    @Override
    public void bookAfter(Map<String, Object> attributes, String resJson) throws Exception {

    }

    @Override
    public void backBook(Map<String, Object> attributes, String resJson) throws Exception {

    }

    @Override
    public void createBefor(Map<String, Object> attributes, String resJson) throws Exception {

    }

    @Override
    public void createAfter(Map<String, Object> attributes, String resJson) throws Exception {

    }
}
