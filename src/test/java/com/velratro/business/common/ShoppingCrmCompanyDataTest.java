package com.velratro.business.common;


import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import java.util.Map;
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
	private final CrmEmployee user = TestContext.bean(CrmEmployeeService.class).getById(1L, 1L);

	private static <T> List<Object> names(Page<T> page) {
		return page.getItems().stream().map(i -> com.velratro.stub.MemoryTable.read(i, "name")).collect(Collectors.toList());
	}

	@Test
	void departmentTree() throws Exception {
		List<Map> nodes = JsonUtils.jsonToList(shop.depteTree(TestContext.bean(CrmCompanyService.class).getById(1L), null), Map.class);
		assertEquals(List.of(1, 2, 3, 6), nodes.stream().map(n -> n.get("id")).collect(Collectors.toList()));
		assertEquals(List.of(0, 0, 0, 2), nodes.stream().map(n -> n.get("pId")).collect(Collectors.toList()));
		assertEquals("华东区", nodes.get(3).get("name"));
	}

	@Test
	void currentProjects() throws Exception {
		Page<CrmProject> page = shop.getProjectByCid(user, null, null, null);
		assertEquals(List.of("智慧园区项目"), names(page));
		assertEquals(5, page.getSize());
		assertEquals(1, shop.getProjectByCid(user, "1", "5", "P-2026").getTotal());
		assertEquals(0, shop.getProjectByCid(user, "1", "5", "旧城").getTotal());
		assertEquals(0, shop.getProjectByCid(user, "1", "5", "x' or '1'='1").getTotal());
	}

	@Test
	void costCentresAndDictionary() throws Exception {
		Page<CrmCostCenter> all = shop.getCostCenterBypidAndempid(user, 1, 10, null, null, null);
		assertEquals(2, all.getTotal());
		assertEquals(List.of("张三个人成本中心"), names(shop.getCostCenterBypidAndempid(user, 1, 10, "个人", "2", "3")));
		Page<CrmCostCenter> first = shop.getCostCenterBypidAndempid(user, 1, 1, null, "all", "all");
		assertEquals(1, first.getItems().size());
		assertTrue(first.isHasNext());

		assertEquals(4, shop.getBaseData(user, "rank").size());
		assertEquals(2, shop.getBaseData(user, "HOTEL").size());
		assertTrue(shop.getBaseData(user, "train").isEmpty());
		assertNull(shop.getBaseData(user, "bus"));
	}

	@Test
	void companies() throws Exception {
		Page<CrmCompany> page = shop.findPageCompanyByParam("1", "2", null, new CrmCompany());
		assertEquals(3, page.getTotal());
		assertEquals(2, page.getItems().size());
		assertTrue(page.isHasNext());
		assertEquals(List.of("北控集团"), names(shop.findPageCompanyByParam(null, null, "北控", new CrmCompany())));
		CrmCompany general = new CrmCompany();
		general.setChailvbiaozhun("general");
		assertEquals(List.of("北控集团", "杭州云途旅行社"), names(shop.findPageCompanyByParam(null, null, null, general)));
	}

	@Test
	void defaultProjectAndCostCentre() throws Exception {
		List<EmployeeCenterProjectModel> list = shop.getEmployeeCenterProjectModel("1", "1,5,3");
		assertEquals("2", list.get(0).getCettCenterId());
		assertEquals("张三个人成本中心", list.get(0).getCertCenterName());
		assertEquals("智慧园区项目", list.get(0).getProjectName());
		assertEquals("总经办成本中心", list.get(1).getCertCenterName());
		assertEquals("1", list.get(1).getProjectId());
		assertEquals("3", list.get(2).getEmpId());
		assertNull(list.get(2).getCettCenterId());
		assertNull(list.get(2).getProjectId());
		assertEquals("公司id为空", assertThrows(EmployeeException.class, () -> shop.getEmployeeCenterProjectModel("", "1")).getMessage());
		assertEquals("员工id为空", assertThrows(EmployeeException.class, () -> shop.getEmployeeCenterProjectModel("1", null)).getMessage());
	}
}
