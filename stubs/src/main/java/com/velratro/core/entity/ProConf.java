// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.entity;

import java.io.Serializable;

/** One entry of a company's product settings (CrmProductSet.proconfvalue JSON). */
public class ProConf implements Serializable {

	private String code;
	private String name;
	private String value;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
