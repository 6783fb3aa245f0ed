/*
 * Checks BaseUtils' certificate-name checks and its company-code check directly, without the test
 * context. A Chinese name may contain a separating dot but no Latin letters. An English name needs
 * a part on each side of a slash. A blank Chinese name and a null English name throw. Codes are
 * accepted in lower or upper case.
 */
package com.velratro.business.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BaseUtilsTest {

	@Test
	void nameRules() throws Exception {
		assertTrue(BaseUtils.validateCertNameCN("张三"));
		assertTrue(BaseUtils.validateCertNameCN("阿卜杜·买买提"));
		assertFalse(BaseUtils.validateCertNameCN("Zhang张"));
		assertTrue(BaseUtils.validateCertNameEN("ZHANG/SAN"));
		assertFalse(BaseUtils.validateCertNameEN("ZHANG"));
		assertFalse(BaseUtils.validateCertNameEN("ZHANG/"));
		assertThrows(Exception.class, () -> BaseUtils.validateCertNameCN(" "));
		assertThrows(Exception.class, () -> BaseUtils.validateCertNameEN(null));
	}

	@Test
	void bkCompanies() {
		assertTrue(BaseUtils.vaildateBKCompany("bkjt"));
		assertTrue(BaseUtils.vaildateBKCompany("BKZL"));
		assertFalse(BaseUtils.vaildateBKCompany("BK01"));
	}
}
