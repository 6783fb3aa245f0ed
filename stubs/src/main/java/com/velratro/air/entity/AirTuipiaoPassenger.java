// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;

public class AirTuipiaoPassenger implements Serializable {

	private Long passid;
	private String name;

	public Long getPassid() {
		return passid;
	}

	public void setPassid(Long passid) {
		this.passid = passid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
