/*
 * Serializable route for a booking: the origin by name and by code, a start date, an arrival date
 * and a modify flag. All of them are held as Strings, with no parsing and no checks.
 */
package com.velratro.business.hotel.custom.model;

import java.io.Serializable;

/**
 * OA行程信息
 *
 */
public class CasRoute implements Serializable {

    private static final long serialVersionUID = 1L;

    private String from;
    private String fromcode;
    /**
     * The dates are plain Strings, so their format is whatever the sender used, and nothing here
     * checks the start date against the arrival date.
     */
    private String startdate;
    private String arrivedate;
    private String isCanModify;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromcode() {
        return fromcode;
    }

    public void setFromcode(String fromcode) {
        this.fromcode = fromcode;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getArrivedate() {
        return arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getIsCanModify() {
        return isCanModify;
    }

    public void setIsCanModify(String isCanModify) {
        this.isCanModify = isCanModify;
    }

}
