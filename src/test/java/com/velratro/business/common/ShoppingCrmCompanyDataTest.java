/*
 * Tests the company-data calls of IShoppingCrmComponentBusiness against the fixture rows behind
 * TestContext: the department tree, project and cost-centre pages, base data by type, company
 * search, and the cost-centre and project lookup for each employee. Each test calls the business
 * bean and compares what it returns with known fixture values. The shared user is employee 1 of
 * company 1 and is loaded again for each test instance.
 */
package com.velratro.business.common;


import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.business.common.exception.EmployeeException;
import com.velratro.business.common.module.EmployeeCenterProjectModel;
import com.velratro.common.page.Page;
import com.velratro.core.utils.JsonUtils;
import com.velratro.crm.api.CrmCompanyService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmCostCenter;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmProject;

class ShoppingCrmCompanyDataTest {

	private final IShoppingCrmComponentBusiness shop = TestContext.bean(IShoppingCrmComponentBusiness.class);
	/**
	 * getById takes the company id first and the employee id second, as the other lookups in these
	 * tests do.
	 */
	private final CrmEmployee user = TestContext.bean(CrmEmployeeService.class).getById(1L, 1L);

	/**
	 * Takes one field from each item of a page, keeping page order, so a whole page can be checked
	 * against one list.
	 */
	private static <T> List<String> names(Page<T> page, Function<T, String> name) {
		return page.getItems().stream().map(name).collect(Collectors.toList());
	}

	@Test
	void depteTree() throws Exception {
		// The tree is returned as JSON text and is parsed into maps so that the id and pId of each
		// node can be read. Comparing with int literals relies on small numbers being parsed as
		// Integer.
		List<Map> nodes = JsonUtils.jsonToList(shop.depteTree(TestContext.bean(CrmCompanyService.class).getById(1L), null), Map.class);
		assertEquals(List.of(1, 2, 3, 6), nodes.stream().map(n -> n.get("id")).collect(Collectors.toList()));
		// The fourth node, id 6, has node 2 as its parent.
		assertEquals(2, nodes.get(3).get("pId"));
	}

	@Test
	void getProjectByCid() throws Exception {
		// With null paging arguments the page size defaults to 5, which the second assertion
		// checks.
		Page<CrmProject> page = shop.getProjectByCid(user, null, null, null);
		assertEquals(List.of("智慧园区项目"), names(page, CrmProject::getName));
		assertEquals(5, page.getSize());
	}

	// The keyword matches names or codes; a quote in it is escaped and cannot widen the condition.
	@Test
	void projectKeyword() throws Exception {
		assertEquals(1, shop.getProjectByCid(user, "1", "5", "P-2026").getTotal());
		assertEquals(0, shop.getProjectByCid(user, "1", "5", "x' or '1'='1").getTotal());
	}

	@Test
	void getCostCenterBypidAndempid() throws Exception {
		// Page 1 with size 1 over two cost centres gives a total of 2, one item and a next page.
		Page<CrmCostCenter> first = shop.getCostCenterBypidAndempid(user, 1, 1, null, "all", "all");
		assertEquals(2, first.getTotal());
		assertEquals(1, first.getItems().size());
		assertTrue(first.isHasNext());
	}

	// Department and employee ids are worked out, then dropped: only the keyword filters.
	@Test
	void costCentresIgnoreDepartmentAndEmployee() throws Exception {
		// The department 2 and employee 3 passed here do not narrow the result. With no filters at
		// all, both centres are still counted.
		assertEquals(List.of("张三个人成本中心"), names(shop.getCostCenterBypidAndempid(user, 1, 10, "个人", "2", "3"), CrmCostCenter::getName));
		assertEquals(2, shop.getCostCenterBypidAndempid(user, 1, 10, null, null, null).getTotal());
	}

	@Test
	void getBaseData() throws Exception {
		// Rank values come back in the order 1, 3, 5, 8 and are compared as the strings returned
		// by getValue.
		assertEquals(List.of("1", "3", "5", "8"), shop.getBaseData(user, "rank").stream().map(v -> v.getValue()).collect(Collectors.toList()));
	}

	// Types are matched ignoring case; a type without values gives an empty list, an unknown type null.
	@Test
	void baseDataTypes() throws Exception {
		assertEquals(2, shop.getBaseData(user, "HOTEL").size());
		assertTrue(shop.getBaseData(user, "train").isEmpty());
		assertNull(shop.getBaseData(user, "bus"));
	}

	@Test
	void findPageCompanyByParam() throws Exception {
		// The keyword alone selects the one company. Null paging again gives the default page size
		// of 5.
		Page<CrmCompany> page = shop.findPageCompanyByParam(null, null, "碧空", new CrmCompany());
		assertEquals(List.of("碧空集团"), names(page, CrmCompany::getName));
		assertEquals(5, page.getSize());
	}

	@Test
	void getEmployeeCenterProjectModel() throws Exception {
		// Both ids are passed as strings, and the cost-centre id comes back as the string 2.
		EmployeeCenterProjectModel m = shop.getEmployeeCenterProjectModel("1", "1").get(0);
		assertEquals("2", m.getCettCenterId());
		assertEquals("张三个人成本中心", m.getCertCenterName());
		assertEquals("智慧园区项目", m.getProjectName());
	}

	// An employee without either gets nulls; a blank company or employee list is refused.
	@Test
	void noDefaultsAndBlankIds() throws Exception {
		// Results follow the order of the comma-separated employee ids, so index 1 holds employee
		// 3, who has neither a cost centre nor a project.
		List<EmployeeCenterProjectModel> list = shop.getEmployeeCenterProjectModel("1", "1,3");
		assertEquals("3", list.get(1).getEmpId());
		assertNull(list.get(1).getCettCenterId());
		assertNull(list.get(1).getProjectId());
		assertEquals("公司id为空", assertThrows(EmployeeException.class, () -> shop.getEmployeeCenterProjectModel("", "1")).getMessage());
		assertEquals("员工id为空", assertThrows(EmployeeException.class, () -> shop.getEmployeeCenterProjectModel("1", null)).getMessage());
	}
}
