// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.bim.entity;

import java.io.Serializable;

public class Brand implements Serializable {

	private Long id;
	private String name;
	private Integer group;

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

	public Integer getGroup() {
		return group;
	}

	public void setGroup(Integer group) {
		this.group = group;
	}

}
