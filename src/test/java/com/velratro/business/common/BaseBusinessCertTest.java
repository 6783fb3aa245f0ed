/*
 * Exercises the certificate side of the base business against the shared context: certificate
 * types and rule descriptions, an employee's certificates, saving with conflict checks, choosing a
 * default, and deleting. The read tests use rows preloaded in company 1. The tests that write
 * first make a new employee through freshEmployee, so they do not touch the preloaded rows or each
 * other. saveOrUpdateCertCheckConflict has three outcomes here: null when it saves, a list of
 * conflicting certificates when it does not save, or a CertException whose message names the
 * broken rule.
 */
package com.velratro.business.common;


import static org.junit.jupiter.api.Assertions.*;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.common.exception.CertException;
import com.velratro.business.common.exception.EmployeeException;
import com.velratro.business.common.module.CertRuleDescribeModel;
import com.velratro.business.common.module.CertTypeModel;
import com.velratro.crm.api.CrmEmployeeCertService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmEmployeeCert;
import com.velratro.crm.pojo.CrmEmployeeAllCertModel;
import com.velratro.crm.pojo.CrmEmployeeCertModel;

class BaseBusinessCertTest {

	private final IBaseBusiness base = TestContext.bean(IBaseBusiness.class);

	/**
	 * Saves a new employee in company 1, department 2, and returns the id that saveOrUpdate gives
	 * back, so each writing test starts from an employee with no certificates.
	 */
	static Long freshEmployee(String name) {
		CrmEmployee e = new CrmEmployee();
		e.setCompanyid(1L);
		e.setDeptid(2L);
		e.setName(name);
		return TestContext.bean(CrmEmployeeService.class).saveOrUpdate(e);
	}

	/**
	 * Builds a certificate request for company 1. cn is the isChinese flag: the checks below
	 * refuse true with a Latin name, false with a name in Chinese characters, and null on its own.
	 * birthday may be null.
	 */
	static CrmEmployeeCertModel cert(Long empid, String type, String no, String name, Boolean cn, String birthday) {
		CrmEmployeeCertModel c = new CrmEmployeeCertModel();
		c.setCompanyid(1L);
		c.setEmpid(empid);
		c.setCerttype(type);
		c.setCertificate(no);
		c.setUsername(name);
		c.setIsChinese(cn);
		c.setBirthday(birthday);
		return c;
	}

	/**
	 * Returns the first certificate of the given type held by employee empid in company 1, or null
	 * when there is none; the tests use that null to prove a save or a delete did not happen.
	 */
	private CrmEmployeeCertModel ofType(Long empid, String type) throws Exception {
		return base.getEmpCert(1L, empid).stream().filter(c -> type.equals(c.getCerttype())).findFirst().orElse(null);
	}

	/**
	 * Asserts that the save throws CertException with exactly msg; assertThrows also fails the
	 * test if the save returns normally.
	 */
	private void fails(String msg, CrmEmployeeCertModel c) {
		assertEquals(msg, assertThrows(CertException.class, () -> base.saveOrUpdateCertCheckConflict(c)).getMessage());
	}

	@Test
	void obtainCerttype() throws Exception {
		List<CertTypeModel> types = base.obtainCerttype();
		assertEquals(6, types.size());
		assertEquals("身份证", types.get(0).getName());
		assertEquals("cn", types.get(0).getDefaultLanguage());
		assertFalse(types.get(0).getBilingualism());
	}

	@Test
	void certRuleDescribe() throws Exception {
		List<CertRuleDescribeModel> rules = base.certRuleDescribe();
		assertEquals(3, rules.size());
		assertEquals(4, rules.get(1).getChild().size());
	}

	@Test
	void getEmpCert() throws Exception {
		CrmEmployeeCertModel id = ofType(1L, "1");
		assertEquals("身份证", id.getCerttypeName());
		assertTrue(id.getIsChinese());
	}

	@Test
	void getEmpCertInfo() throws Exception {
		assertEquals("310101198805120028", base.getEmpCertInfo(3L).getCertificate());
	}

	@Test
	void findEmployeeInfoAndCert() throws Exception {
		// Company 1, employee 2: there are six entries, as many as obtainCerttype returns, so
		// types the employee does not hold still appear, and the held ID card comes first.
		CrmEmployeeAllCertModel all = base.findEmployeeInfoAndCert(1L, 2L);
		assertEquals("李四", all.getName());
		assertEquals(6, all.getCertModelList().size());
		assertEquals("310101198805120028", all.getCertModelList().get(0).getCertificate());
	}

	// A foreign name on an English-type certificate is not Chinese; a type not held comes blank, not default, not Chinese.
	@Test
	void certificateLanguageAndBlankTypes() throws Exception {
		CrmEmployeeCertModel passport = ofType(1L, "2");
		assertFalse(passport.getIsChinese());
		assertEquals("en", passport.getDefaultLanguage());
		CrmEmployeeCertModel none = base.findEmployeeInfoAndCert(1L, 2L).getCertModelList().get(1);
		assertNull(none.getCertificate());
		assertEquals(0, none.getIsdefault());
		assertFalse(none.getIsChinese());
	}

	// An ID card type read from a request is its own String, and a card saved without a name is still Chinese.
	@Test
	void idCardWithoutNameIsChinese() throws Exception {
		Long emp = freshEmployee("吴九");
		CrmEmployeeCert card = new CrmEmployeeCert();
		card.setCompanyid(1L);
		card.setEmpid(emp);
		// new String makes a value equal to "1" that is not the same object, so the read must
		// compare the type with equals and not with ==.
		card.setCerttype(new String("1"));
		card.setCertificate("110101199003070011");
		// The card is saved directly through the CRM service and isChinese is never set, yet the
		// read through getEmpCert still reports true.
		TestContext.bean(CrmEmployeeCertService.class).saveOrUpdate(card);
		assertTrue(ofType(emp, "1").getIsChinese());
	}

	// No certificates, an unknown certificate, an employee of another company.
	@Test
	void missingCertificatesAndEmployees() throws Exception {
		assertTrue(base.getEmpCert(1L, freshEmployee("空证件")).isEmpty());
		assertNull(base.getEmpCertInfo(999L));
		// Employee 4 belongs to another company, so asking for it under company 1 throws
		// EmployeeException instead of returning nothing.
		assertThrows(EmployeeException.class, () -> base.findEmployeeInfoAndCert(1L, 4L));
	}

	@Test
	void saveOrUpdateCertCheckConflict() throws Exception {
		Long emp = freshEmployee("周一");
		// Null means the save went through with no conflict. The request carries no birthday, sex
		// or default, yet the stored card has all three, and as the employee's first certificate
		// it becomes the default.
		assertNull(base.saveOrUpdateCertCheckConflict(cert(emp, "1", "440301199511110013", "周一", true, null)));
		CrmEmployeeCertModel saved = ofType(emp, "1");
		assertEquals("1995-11-11", saved.getBirthday());
		assertEquals("1", saved.getSex());
		assertEquals(1, saved.getIsdefault());
	}

	@Test
	void flagOneUpdatesTheCertificate() throws Exception {
		Long emp = freshEmployee("周二");
		base.saveOrUpdateCertCheckConflict(cert(emp, "1", "440301199511110021", "周二", true, null));
		CrmEmployeeCertModel edit = cert(emp, "1", "440301199511110021", "周二二", true, null);
		edit.setId(ofType(emp, "1").getId());
		// Flag "1" with the existing id makes the save update that row, so the same number for the
		// same employee is not refused as already present.
		edit.setFlag("1");
		base.saveOrUpdateCertCheckConflict(edit);
		assertEquals("周二二", ofType(emp, "1").getUsername());
	}

	@Test
	void certificateChecks() throws Exception {
		Long emp = freshEmployee("吴二");
		// Each request below breaks one rule and must be refused without saving anything. Employee
		// 1 already holds type 1, G87654321 is already held, the next number is rejected as wrong,
		// the next two names fail their script check, and a null isChinese fails with its own
		// message.
		fails("该证件类型已存在", cert(1L, "1", "110108198707070028", "张三", true, null));
		fails("该证件号已存在", cert(emp, "2", "G87654321", "WU/ER", false, null));
		fails("证件号错误", cert(emp, "1", "110101199003074515", "吴二", true, null));
		fails("证件中文姓名格式错误", cert(emp, "1", "110108198707070028", "WU/ER", true, null));
		fails("证件英文姓名格式错误", cert(emp, "2", "E40000001", "吴二", false, null));
		fails("证件姓名类型默认值为空", cert(emp, "2", "E40000001", "WU/ER", null, null));
		// None of the refused requests left a certificate behind.
		assertTrue(base.getEmpCert(1L, emp).isEmpty());

		base.saveOrUpdateCertCheckConflict(cert(emp, "1", "110108198707070028", "吴二", true, null));
		// A later certificate that carries a birthday is checked against the saved ID card. Here
		// the ID card comes back as the only conflict, and the type 2 certificate is not stored.
		List<CrmEmployeeCertModel> clash = base.saveOrUpdateCertCheckConflict(cert(emp, "2", "E40000001", "WU/ER", false, "1990-01-01"));
		assertEquals(1, clash.size());
		assertEquals("身份证", clash.get(0).getCerttypeName());
		assertNull(ofType(emp, "2"));
	}

	@Test
	void matchingBirthdayFillsTheOtherCertificates() throws Exception {
		Long emp = freshEmployee("郑三");
		base.saveOrUpdateCertCheckConflict(cert(emp, "1", "32010219930303005X", "郑三", true, null));
		base.saveOrUpdateCertCheckConflict(cert(emp, "2", "E40000002", "ZHENG/SAN", false, null));
		// Only the third save carries a birthday. It is accepted, and the type 2 certificate saved
		// earlier without a birthday now has one too.
		base.saveOrUpdateCertCheckConflict(cert(emp, "3", "H40000002", "ZHENG/SAN", false, "1993-03-03"));
		assertEquals("1993-03-03", ofType(emp, "2").getBirthday());
	}

	@Test
	void updateCertIsDefault() throws Exception {
		Long emp = freshEmployee("王四");
		base.saveOrUpdateCertCheckConflict(cert(emp, "1", "51010719860606003X", "王四", true, null));
		base.saveOrUpdateCertCheckConflict(cert(emp, "2", "E40000003", "WANG/SI", false, null));
		// Only the first certificate became the default, so the second starts with null, unlike
		// the blank type entries, which report 0.
		assertNull(ofType(emp, "2").getIsdefault());
		// Takes the model read back, which has its id, and returns true when the change is made.
		assertTrue(base.updateCertIsDefault(ofType(emp, "2")));
		assertEquals(1, ofType(emp, "2").getIsdefault());
	}

	@Test
	void deleteCert() throws Exception {
		Long emp = freshEmployee("王五五");
		base.saveOrUpdateCertCheckConflict(cert(emp, "2", "E40000004", "WANG/WU", false, null));
		assertTrue(base.deleteCert(ofType(emp, "2").getId()));
		assertNull(ofType(emp, "2"));
	}

	// A certificate without an id cannot be made the default; an unknown one is not deleted.
	@Test
	void defaultWithoutIdAndUnknownDelete() throws Exception {
		// A model with no id throws CertException instead of returning false, while deleting id -1
		// simply returns false.
		assertThrows(CertException.class, () -> base.updateCertIsDefault(new CrmEmployeeCertModel()));
		assertFalse(base.deleteCert(-1L));
	}
}
