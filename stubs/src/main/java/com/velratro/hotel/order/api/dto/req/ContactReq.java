// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.req;

import java.io.Serializable;

public class ContactReq implements Serializable {

	private String email;
	private String mobile;
	private String name;
	private String language;
	private String gender;
	private Boolean msgAffirm;
	private Boolean isSendEmail;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Boolean getMsgAffirm() {
		return msgAffirm;
	}

	public void setMsgAffirm(Boolean msgAffirm) {
		this.msgAffirm = msgAffirm;
	}

	public Boolean getIsSendEmail() {
		return isSendEmail;
	}

	public void setIsSendEmail(Boolean isSendEmail) {
		this.isSendEmail = isSendEmail;
	}

}
