/*
 * Serializable traveller entry for a booking, one per element of CasBookModel's passenger list. It
 * holds a name, an account number, a level, a mobile and a department name, each a String with
 * plain accessors.
 */
package com.velratro.business.hotel.custom.model;

import java.io.Serializable;

/**
 * OA出行人信息
 *
 */
public class TravelPassenger implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String accno;
    /**
     * Kept as a String and not checked against any list of levels.
     */
    private String level;
    private String mobile;
    private String departName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

}
