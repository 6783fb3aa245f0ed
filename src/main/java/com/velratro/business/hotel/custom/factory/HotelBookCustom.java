/*
 * Codes under which IHotelBookCustom beans are registered and looked up.
 */
package com.velratro.business.hotel.custom.factory;

public enum HotelBookCustom {
    OA, BOOK,BASE
}
