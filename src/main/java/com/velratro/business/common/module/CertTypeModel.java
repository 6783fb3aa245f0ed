/*
 * Serializable holder for one certificate type: a key, a display name, whether the type takes
 * names in two languages, and its default language. The certificate tests expect the ID card to be
 * the first type in the list, with default language "cn" and not bilingual.
 */
package com.velratro.business.common.module;

import java.io.Serializable;

/**
 * 证件类型model
 */
public class CertTypeModel implements Serializable {
	private static final long serialVersionUID = 5919399960063256261L;

	private String key;
	private String name;
	/**
	 * Boxed, so it is null until set; code that unboxes it, as assertFalse does in the tests,
	 * needs a value here.
	 */
	private Boolean bilingualism;
	private String defaultLanguage;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Boolean getBilingualism() {
		return bilingualism;
	}

	public void setBilingualism(Boolean bilingualism) {
		this.bilingualism = bilingualism;
	}

	public String getDefaultLanguage() {
		return defaultLanguage;
	}

	public void setDefaultLanguage(String defaultLanguage) {
		this.defaultLanguage = defaultLanguage;
	}

	@Override
	public String toString() {
		return "CertTypeModel [key=" + key + ", name=" + name + ", bilingualism=" + bilingualism + ", defaultLanguage=" + defaultLanguage + "]";
	}

}
