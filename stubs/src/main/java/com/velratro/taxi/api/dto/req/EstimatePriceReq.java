// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.dto.req;

import java.io.Serializable;

public class EstimatePriceReq implements Serializable {

	private Long cid;
	private String level;
	private Integer serviceId;
	private Double distance;
	private Integer duration;

	public Long getCid() {
		return cid;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	public void setServiceId(Integer serviceId) {
		this.serviceId = serviceId;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Integer getDuration() {
		return duration;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

}
