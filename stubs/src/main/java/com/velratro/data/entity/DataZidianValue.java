// Stand-in for the maker's data-dictionary server API (com.velratro.data), which can't be had.
package com.velratro.data.entity;

import java.io.Serializable;

public class DataZidianValue implements Serializable {

	private Long id;
	private Long companyid;
	private String zidianKey;
	private String value;
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public String getZidianKey() {
		return zidianKey;
	}

	public void setZidianKey(String zidianKey) {
		this.zidianKey = zidianKey;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
