/*
 * Serializable customer block of a booking: a customer code, an employee code, and the booking
 * person's name and mobile. All four are Strings with plain accessors, no defaults and no checks,
 * so a new instance has every field null.
 */
package com.velratro.business.hotel.custom.model;

import java.io.Serializable;

/**
 * OA客户信息
 *
 */
public class CustomInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cusCode;
    private String emCode;
    private String bookUserName;
    private String bookMobile;

    public String getCusCode() {
        return cusCode;
    }

    public void setCusCode(String cusCode) {
        this.cusCode = cusCode;
    }

    public String getEmCode() {
        return emCode;
    }

    public void setEmCode(String emCode) {
        this.emCode = emCode;
    }

    public String getBookUserName() {
        return bookUserName;
    }

    public void setBookUserName(String bookUserName) {
        this.bookUserName = bookUserName;
    }

    public String getBookMobile() {
        return bookMobile;
    }

    public void setBookMobile(String bookMobile) {
        this.bookMobile = bookMobile;
    }

}
