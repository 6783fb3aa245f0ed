/*
 * Defines hooks that run at the hotel query, list, detail, booking, cancellation and creation
 * steps, each receiving a payload string. Each implementation reports the HotelBookCustom code the
 * factory uses to index it.
 */
package com.velratro.business.hotel.custom;

import com.velratro.business.hotel.custom.factory.HotelBookCustom;
import com.velratro.business.hotel.model.BookModel;

import java.util.Map;

public interface IHotelBookCustom {
    /**
     * Key for the factory map; if two beans return the same code, one replaces the other.
     */
    HotelBookCustom getCode();

    void query(Map<String, Object> attributes, String responseBody) throws Exception;

    void list(Map<String, Object> attributes, String responseBody) throws Exception;

    void detail(Map<String, Object> attributes, String responseBody) throws Exception;

    void bookBefor(BookModel bookModel, String bookJson) throws Exception;

    void bookAfter(Map<String, Object> attributes, String resJson) throws Exception;

    void backBook(Map<String, Object> attributes, String resJson) throws Exception;

    void createBefor(Map<String, Object> attributes, String resJson) throws Exception;

    void createAfter(Map<String, Object> attributes, String resJson) throws Exception;


}
