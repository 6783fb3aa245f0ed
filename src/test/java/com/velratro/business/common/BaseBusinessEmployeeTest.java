/*
 * Tests saving employees through saveOrUpdateEmployee as user 1 of company 1. A successful save
 * returns null and puts the stored employee in the map under crmEmployee, where save reads it
 * back. A refused save throws EmployeeException with a message. The creates use certificate and
 * card numbers of their own, because the shared context keeps every employee that any test saves.
 */
package com.velratro.business.common;

import static org.junit.jupiter.api.Assertions.*;
import static com.velratro.business.common.BaseBusinessCertTest.cert;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.common.exception.EmployeeException;
import com.velratro.business.common.module.UpdateCrmEmployeeModel;
import com.velratro.crm.api.CrmApproveService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.pojo.CrmEmployeeCertModel;

class BaseBusinessEmployeeTest {

	private final IBaseBusiness base = TestContext.bean(IBaseBusiness.class);
	/**
	 * Loaded once per test instance, and JUnit makes one instance per test method; this is the
	 * operator passed to every save.
	 */
	private final CrmEmployee user = TestContext.bean(CrmEmployeeService.class).getById(1L, 1L);

	/**
	 * Every model gets zhiwei "3". cert may be null, and then the name and card fields carry the
	 * identity, as in the plain case below.
	 */
	private static UpdateCrmEmployeeModel model(CrmEmployeeCertModel cert, String phone, String depId) {
		UpdateCrmEmployeeModel m = new UpdateCrmEmployeeModel();
		m.setCert(cert);
		m.setPhone(phone);
		m.setDepId(depId);
		m.setZhiwei("3");
		return m;
	}

	private CrmEmployee save(UpdateCrmEmployeeModel m) throws Exception {
		Map<String, Object> out = new HashMap<>();
		// Null means the save went through; the stored employee comes back only through the out
		// map.
		assertNull(base.saveOrUpdateEmployee(m, user, out));
		return (CrmEmployee) out.get("crmEmployee");
	}

	private String fails(UpdateCrmEmployeeModel m) {
		return assertThrows(EmployeeException.class, () -> base.saveOrUpdateEmployee(m, user, new HashMap<>())).getMessage();
	}

	@Test
	void saveOrUpdateEmployee() throws Exception {
		// The certificate has no empid because the employee does not exist yet; the save links the
		// card to the new row.
		UpdateCrmEmployeeModel m = model(cert(null, "1", "42010619910909004X", "钱多多", true, null), "13700000011", "2");
		m.setApproveId("2");
		CrmEmployee e = save(m);
		assertEquals("钱多多", e.getName());
		assertEquals("13700000011", e.getAccno());
		// The save fills in the department name, full name, birthday and nationality from
		// department 2 and the ID card; the request carries none of them.
		assertEquals("销售部", e.getDeptname());
		assertEquals("qianduoduo", e.getFullname());
		assertEquals("1991-09-09", e.getBirthday());
		assertEquals("中国", e.getGuoji());
		assertEquals(1, base.getEmpCert(1L, e.getId()).get(0).getIsdefault());
		// The arguments are company, employee and flow id; the given approveId "2" is stored as
		// the employee's own link to flow 2.
		assertEquals(2L, TestContext.bean(CrmApproveService.class).getApproveByEmployeeId(1L, e.getId(), 2L).getId());
		// flow 1 by the department, flow 2 as given to the employee
		assertEquals(List.of(1L, 2L), TestContext.bean(IApproveRuleBusiness.class).getApprove(null, "HOTEL", "0", null, e)
				.stream().map(CrmApprove::getId).collect(Collectors.toList()));
	}

	// The account number is the certificate's last 8 characters, with a suffix when taken, or the whole short card
	// number; a taken mobile, an unknown or a missing department is refused.
	@Test
	void accountNumberAndChecks() throws Exception {
		CrmEmployee a = save(model(cert(null, "2", "E912345678", "QIAN/YI", false, null), null, "2"));
		assertEquals("12345678", a.getAccno());
		// b's certificate ends like a's, so the test fixes only the shared prefix and a greater
		// length; the exact suffix is not checked.
		CrmEmployee b = save(model(cert(null, "2", "G912345678", "QIAN/ER", false, null), null, "2"));
		assertTrue(b.getAccno().startsWith("12345678") && b.getAccno().length() > 8);
		UpdateCrmEmployeeModel plain = model(null, null, "1");
		plain.setName("孙小");
		plain.setCardType("2");
		plain.setCardNo("K7001");
		assertEquals("K7001", save(plain).getAccno());

		// This mobile already belongs to a stored employee, so even a model with no certificate is
		// refused on the mobile check.
		assertEquals("该手机号已经存在", fails(model(null, "13800000001", "2")));
		assertEquals("该部门不存在", fails(model(cert(null, "2", "E70000002", "QIAN/SAN", false, null), null, "99")));
		assertEquals("员工部门id为空", fails(model(cert(null, "2", "E70000003", "QIAN/SI", false, null), null, null)));
	}

	// An update sets the contact fields only: the account number is not worked out again.
	@Test
	void updateSetsOnlyContactFields() throws Exception {
		CrmEmployee e = save(model(cert(null, "1", "35020319890101006X", "冯五", true, null), "13700000013", "1"));
		// There is no certificate and no department. With an id set, neither is needed, whereas a
		// create without a department is refused.
		UpdateCrmEmployeeModel m = model(null, "13700000014", null);
		m.setId(e.getId().toString());
		m.setEmail("feng@velratro.com");
		CrmEmployee after = save(m);
		assertEquals("13700000014", after.getMobile());
		assertEquals("feng@velratro.com", after.getEmail());
		// At create, the account number was taken from the first mobile and not from the ID card,
		// and it keeps that value when the mobile changes.
		assertEquals("13700000013", after.getAccno());
	}
}
