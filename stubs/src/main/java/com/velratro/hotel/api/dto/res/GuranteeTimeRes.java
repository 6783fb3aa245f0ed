// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.dto.res;

import java.io.Serializable;

public class GuranteeTimeRes implements Serializable {

	private String status;
	private String guaranteeType;
	private Integer startTime;
	private Integer endTime;
	private String guaranteeFee;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGuaranteeType() {
		return guaranteeType;
	}

	public void setGuaranteeType(String guaranteeType) {
		this.guaranteeType = guaranteeType;
	}

	public Integer getStartTime() {
		return startTime;
	}

	public void setStartTime(Integer startTime) {
		this.startTime = startTime;
	}

	public Integer getEndTime() {
		return endTime;
	}

	public void setEndTime(Integer endTime) {
		this.endTime = endTime;
	}

	public String getGuaranteeFee() {
		return guaranteeFee;
	}

	public void setGuaranteeFee(String guaranteeFee) {
		this.guaranteeFee = guaranteeFee;
	}

}
