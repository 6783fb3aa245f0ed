/*
 * Serializable summary of one hotel order in a list of similar orders: the order number, check-in
 * and check-out, hotel and room names, creation time, guests and creator name. All eight fields
 * are Strings, so dates and guests arrive already formatted and nothing here parses or compares
 * them.
 */
package com.velratro.business.hotel.model;

import java.io.Serializable;

/**
 * 相似订单信息
 *
 */
public class SimilarityOrderModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String checkIn;
    private String checkOut;
    private String hotelName;
    private String roomName;
    private String createTime;
    /**
     * The guests share one String rather than a list, so several names sit together in whatever
     * joined form the field was filled with.
     */
    private String guests;
    private String creatName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGuests() {
        return guests;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    public String getCreatName() {
        return creatName;
    }

    public void setCreatName(String creatName) {
        this.creatName = creatName;
    }

}
