// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.order.entity;

import java.io.Serializable;

public class OrderCustomer implements Serializable {

	private String userId;
	private String accountNo;
	private String deptId;
	private String levelId;
	private String levelName;
	private String gender;
	private String nationlity;
	private String language;
	private Boolean isSend;
	private Boolean isSendEmail;
	private Double standard;
	private Double priceAvg;
	private Double overAvg;
	private Integer mappring;
	private Integer vip;
	private String costDeptId;
	private String costDeptName;
	private String roomNo;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getNationlity() {
		return nationlity;
	}

	public void setNationlity(String nationlity) {
		this.nationlity = nationlity;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Boolean getIsSend() {
		return isSend;
	}

	public void setIsSend(Boolean isSend) {
		this.isSend = isSend;
	}

	public Boolean getIsSendEmail() {
		return isSendEmail;
	}

	public void setIsSendEmail(Boolean isSendEmail) {
		this.isSendEmail = isSendEmail;
	}

	public Double getStandard() {
		return standard;
	}

	public void setStandard(Double standard) {
		this.standard = standard;
	}

	public Double getPriceAvg() {
		return priceAvg;
	}

	public void setPriceAvg(Double priceAvg) {
		this.priceAvg = priceAvg;
	}

	public Double getOverAvg() {
		return overAvg;
	}

	public void setOverAvg(Double overAvg) {
		this.overAvg = overAvg;
	}

	public Integer getMappring() {
		return mappring;
	}

	public void setMappring(Integer mappring) {
		this.mappring = mappring;
	}

	public Integer getVip() {
		return vip;
	}

	public void setVip(Integer vip) {
		this.vip = vip;
	}

	public String getCostDeptId() {
		return costDeptId;
	}

	public void setCostDeptId(String costDeptId) {
		this.costDeptId = costDeptId;
	}

	public String getCostDeptName() {
		return costDeptName;
	}

	public void setCostDeptName(String costDeptName) {
		this.costDeptName = costDeptName;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

}
