// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;

public class AirOrderRoute implements Serializable {

	private String airline;
	private String orgname;
	private String arriname;

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String getArriname() {
		return arriname;
	}

	public void setArriname(String arriname) {
		this.arriname = arriname;
	}

}
