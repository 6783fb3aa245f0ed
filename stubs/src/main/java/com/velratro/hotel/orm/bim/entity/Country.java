// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.bim.entity;

import java.io.Serializable;
import java.util.Date;

public class Country implements Serializable {

	private Long id;
	private String nameCn;
	private String nameEn;
	private String code;
	private Date lastUpdate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNameCn() {
		return nameCn;
	}

	public void setNameCn(String nameCn) {
		this.nameCn = nameCn;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

}
