// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;

public class AirOrderPassenger implements Serializable {

	private Long id;
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
