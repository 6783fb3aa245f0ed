/*
 * Serializable bean for one approver sent with a booking: a login user name, a display name,
 * email, mobile, an approval level and a default-approver flag. Every value is held as a String,
 * the level and the flag included.
 */
package com.velratro.business.hotel.custom.model;

import java.io.Serializable;

/**
 * OA审批人信息
 *
 */
public class ApproveShenpiRen implements Serializable {

    private static final long serialVersionUID = 1L;

    private String username;
    private String name;
    private String email;
    private String mobile;
    private String level;
    /**
     * A String rather than a Boolean, so it stays null until set, and its values are whatever text
     * the sender uses.
     */
    private String isDefaultApprove;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsDefaultApprove() {
        return isDefaultApprove;
    }

    public void setIsDefaultApprove(String isDefaultApprove) {
        this.isDefaultApprove = isDefaultApprove;
    }

}
