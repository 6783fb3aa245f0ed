/*
 * Tests the people-related calls of IShoppingCrmComponentBusiness: listing and searching the
 * people a user can book for, turning id strings into employees, adding contacts and employees
 * along with their refusal messages, and updating an employee. People are named by strings of the
 * form id-kind. The assertions show kind 0 on employees and kind 1 on saved contacts. Several
 * tests save rows through the services, so later lookups in the same data can see them.
 */
package com.velratro.business.common;


import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.common.module.CrmEmployeeLinshiModel;
import com.velratro.business.common.module.UpdateCrmEmployeeModel;
import com.velratro.common.page.Page;
import com.velratro.crm.api.CrmEmployeeLinshiService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmEmployeeLinshi;
import com.velratro.crm.model.EmployeeSimpleModel;

class ShoppingCrmComponentTest {

	private final IShoppingCrmComponentBusiness shop = TestContext.bean(IShoppingCrmComponentBusiness.class);
	private final CrmEmployeeService employees = TestContext.bean(CrmEmployeeService.class);
	private final CrmEmployee user = employees.getById(1L, 1L);

	/**
	 * Builds an unsaved employee with only an id, a company and the ifallowbook flag, which is all
	 * the calls given a user need here.
	 */
	private static CrmEmployee user(Long id, Long cid, Integer ifallowbook) {
		CrmEmployee u = new CrmEmployee();
		u.setId(id);
		u.setCompanyid(cid);
		u.setIfallowbook(ifallowbook);
		return u;
	}

	/**
	 * Builds an unsaved contact. The type, number and mobile are the fields whose rules
	 * addLinkEmployee enforces in the tests below.
	 */
	private static CrmEmployeeLinshi link(String name, String type, String no, String mobile) {
		CrmEmployeeLinshi l = new CrmEmployeeLinshi();
		l.setUsername(name);
		l.setCerttype(type);
		l.setCertno(no);
		l.setMobile(mobile);
		return l;
	}

	/**
	 * Builds the input for addCrmEmployee: certificate type, certificate number and account
	 * number.
	 */
	private static EmployeeSimpleModel simple(String type, String no, String accno) {
		EmployeeSimpleModel m = new EmployeeSimpleModel();
		m.setCerttype(type);
		m.setCertno(no);
		m.setAccno(accno);
		return m;
	}

	private static List<Object> ids(List<CrmEmployee> list) {
		return list.stream().map(CrmEmployee::getId).collect(Collectors.toList());
	}

	private static List<String> idtypes(List<CrmEmployeeLinshiModel> list) {
		return list.stream().map(CrmEmployeeLinshiModel::getIdtype).collect(Collectors.toList());
	}

	@Test
	void initContacts() throws Exception {
		// Only the first three entries are compared, employees 1 and 3 and then contact 2, because
		// addLinkEmployee adds more contacts to this same user.
		assertEquals(List.of("1-0", "3-0", "2-1"), idtypes(shop.initContacts(user, "hotel")).subList(0, 3));
	}

	// No user gives none; one who may not book for others gets only himself and no contacts; a stopped contact is left out.
	@Test
	void contactsOnlyForThoseWhoBookForOthers() throws Exception {
		assertTrue(shop.initContacts(null, "hotel").isEmpty());
		// Employee 3 of company 1 gets only his own entry.
		assertEquals(List.of("3-0"), idtypes(shop.initContacts(employees.getById(1L, 3L), "hotel")));
		CrmEmployeeLinshi off = link("停用", "2", "E50000001", null);
		off.setCompanyid(1L);
		off.setEmpid(900L);
		off.setStatus(0L);
		TestContext.bean(CrmEmployeeLinshiService.class).save(off);
		// The only contact of employee 900 has status 0, so his list holds just himself.
		assertEquals(List.of("900-0"), idtypes(shop.initContacts(user(900L, 1L, 1), "hotel")));
		// For employee 2, obtainContacts returns null rather than an empty list.
		assertNull(shop.obtainContacts(employees.getById(1L, 2L), "hotel", null));
	}

	@Test
	void obtainContacts() throws Exception {
		// The keyword wang finds employee 3 among the user's contacts.
		assertEquals(List.of(3L), ids(shop.obtainContacts(user, "hotel", "wang")));
	}

	@Test
	void getEmployees() throws Exception {
		// A mobile number works as the search key and finds employee 1.
		assertEquals(List.of(1L), ids(shop.getEmployees(user, "13800000001")));
	}

	@Test
	void getEmployeesByKeyword() throws Exception {
		// linkEmpid is the string 1 for a person who is already one of the user's contacts.
		assertEquals("1", shop.getEmployeesByKeyword(new Page<>(), user, "wangwu", "hotel").getItems().get(0).getLinkEmpid());
	}

	// Employees who are not the user's contacts are marked 0; no match gives no items.
	@Test
	void keywordPageMarksOnlyContacts() throws Exception {
		assertEquals("0", shop.getEmployeesByKeyword(new Page<>(1, 2), user, "lisi", "hotel").getItems().get(0).getLinkEmpid());
		// With no match, the page's items are null rather than an empty list.
		assertNull(shop.getEmployeesByKeyword(new Page<>(), user, "nobody-here", "hotel").getItems());
	}

	@Test
	void getEmployessByids() throws Exception {
		// Here an id with a kind and a bare id both resolve, in input order: 1-0 and 3 give
		// employees 1 and 3.
		assertEquals(List.of(1L, 3L), ids(shop.getEmployessByids("1-0,3", user)));
	}

	@Test
	void blankIdsGiveTheUser() throws Exception {
		// An empty id string falls back to the calling user alone.
		assertEquals(List.of(1L), ids(shop.getEmployessByids("", user)));
	}

	@Test
	void contactDetail() throws Exception {
		// The resolved employee carries the id string it came from in firstname.
		CrmEmployee e = shop.contactDetail(user, "hotel", "3-0").get(0);
		assertEquals("王五", e.getName());
		assertEquals("3-0", e.getFirstname());
	}

	// A contact not among the employees is copied into the temporary department, one matching an employee gives that
	// employee; another company's, unknown ids and ids without a kind are skipped.
	@Test
	void contactsResolveToEmployeesOrCopies() throws Exception {
		CrmEmployeeLinshiService linshis = TestContext.bean(CrmEmployeeLinshiService.class);
		CrmEmployeeLinshi known = link("李四", "1", "310101198805120028", null);
		known.setCompanyid(1L);
		known.setEmpid(902L);
		Long knownId = linshis.save(known);
		CrmEmployeeLinshi foreign = link("外人", "2", "E50000002", null);
		foreign.setCompanyid(2L);
		foreign.setEmpid(902L);
		Long foreignId = linshis.save(foreign);

		// Tracing the five ids: 2-1 is copied as a contact; the known contact shares a certificate
		// with employee 2 and yields him; the foreign one belongs to company 2; 99-1 is not found;
		// and 5 has no kind. Two results remain.
		List<CrmEmployee> list = shop.contactDetail(user, "hotel", "2-1," + knownId + "-1," + foreignId + "-1,99-1,5");
		assertEquals(2, list.size());
		CrmEmployee contact = list.get(0);
		assertEquals("陈八", contact.getName());
		assertEquals("临时部门", contact.getDeptname());
		// The copy keeps the contact's certificate number as its first certificate.
		assertEquals("E20240801", contact.getCertlist().get(0).getCertificate());
		assertEquals(2L, list.get(1).getId());
		// The matched employee is tagged with the contact's id string, not with his own id.
		assertEquals(knownId + "-1", list.get(1).getFirstname());
	}

	private void addLinkFails(String tip, CrmEmployee u, CrmEmployeeLinshi l) {
		// Passes when addLinkEmployee throws and the message contains the given fragment. The rest
		// of the message is not checked.
		assertTrue(assertThrows(Exception.class, () -> shop.addLinkEmployee(u, l)).getMessage().contains(tip));
	}

	@Test
	void addLinkEmployee() throws Exception {
		CrmEmployeeLinshi added = shop.addLinkEmployee(user, link("吴十", "2", "E30000001", "13900000010"));
		assertTrue(idtypes(shop.initContacts(user, "hotel")).contains(added.getId() + "-1"));
	}

	@Test
	void addLinkEmployeeTips() throws Exception {
		CrmEmployee busy = user(901L, 1L, 1);
		// All thirty adds for the new user 901 must succeed and the next one must fail, so the
		// limit is thirty contacts. The numbers run from F30000010 to F30000039.
		for (int i = 0; i < 30; i++) {
			shop.addLinkEmployee(busy, link("乙", "2", "F300000" + (10 + i), null));
		}
		addLinkFails("上限", busy, link("乙", "2", "F30000099", null));
		// F30000010 was the first of the thirty contacts. The duplicate message appears even
		// though the user is at the limit, so the duplicate check runs before the limit check.
		addLinkFails("联系人已存在，", busy, link("乙", "2", "F30000010", null));
		addLinkFails("为空", user, link("甲", null, "E30000002", null));
		// This type-1 number has 18 characters but still gets the 18-digit message, so that check
		// tests more than the length.
		addLinkFails("18位", user, link("甲", "1", "110101199003074515", null));
		addLinkFails("5-15位", user, link("甲", "2", "E12", null));
		addLinkFails("员工列表", user, link("甲", "2", "G87654321", null));
		addLinkFails("联系方式", user, link("甲", "2", "E30000003", "12345"));
	}

	private void addEmpFails(String tip, EmployeeSimpleModel m) {
		assertTrue(assertThrows(Exception.class, () -> shop.addCrmEmployee(user, m)).getMessage().contains(tip));
	}

	@Test
	void addCrmEmployee() throws Exception {
		// The certificate number has spaces around it and is still accepted. The saved account is
		// then read back from the service to confirm it.
		CrmEmployee e = shop.addCrmEmployee(user, simple("1", " 370202199402020070 ", "newbie01"));
		assertEquals("newbie01", employees.getById(1L, e.getId()).getAccno());
	}

	@Test
	void addCrmEmployeeTips() throws Exception {
		// Each case breaks one rule: a certificate an employee already holds, an account already
		// in use, a certificate already held by a contact, a 5-character type-1 number, a
		// 16-character type-2 number, and an empty type.
		addEmpFails("员工证件已存在，", simple("1", "110101199003074514", "newbie02"));
		addEmpFails("已占用", simple("2", "E60000001", "zhangsan"));
		addEmpFails("联系人列表", simple("2", "E20240801", "newbie03"));
		addEmpFails("18位", simple("1", "12345", "newbie04"));
		addEmpFails("5-15位", simple("2", "E123456789012345", "newbie05"));
		addEmpFails("为空", simple("", "E60000002", "newbie06"));
	}

	@Test
	void updateEmp() throws Exception {
		UpdateCrmEmployeeModel m = new UpdateCrmEmployeeModel();
		m.setId(BaseBusinessCertTest.freshEmployee("旧人").toString());
		m.setName("新人");
		m.setPhone("13700000021");
		// updateEmp reports success with the literal string. The row is read back to check that
		// the phone was stored as mobile.
		assertEquals("success", shop.updateEmp(m, user, "hotel"));
		CrmEmployee after = employees.getById(1L, Long.valueOf(m.getId()));
		assertEquals("新人", after.getName());
		assertEquals("13700000021", after.getMobile());
	}

	// No id, or another company's employee, is refused.
	@Test
	void updateEmpRefusals() {
		UpdateCrmEmployeeModel m = new UpdateCrmEmployeeModel();
		assertTrue(assertThrows(Exception.class, () -> shop.updateEmp(m, user, "hotel")).getMessage().startsWith("员工id为空"));
		// Employee 4 belongs to company 2, so for this company-1 user he is reported as not
		// existing.
		m.setId("4");
		assertTrue(assertThrows(Exception.class, () -> shop.updateEmp(m, user, "hotel")).getMessage().startsWith("员工不存在"));
	}
}
