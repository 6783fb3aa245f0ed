package com.velratro.business.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.common.page.Page;
import com.velratro.hotel.orm.bim.entity.Country;

/** Country maintenance. */
class BaseBusinessCountryTest {
	private final IBaseBusiness business = TestContext.bean(IBaseBusiness.class);

	private static Country country(Long id, String nameCn, String nameEn, String code) {
		Country c = new Country();
		c.setId(id);
		c.setNameCn(nameCn);
		c.setNameEn(nameEn);
		c.setCode(code);
		return c;
	}

	private static List<String> codes(List<Country> list) {
		return list.stream().map(Country::getCode).collect(Collectors.toList());
	}

	@Test
	void findCountryPage() throws Exception {
		assertEquals(List.of("JP"), codes(business.findCountryPage(new Page<>(1, 10), country(null, "日本", null, null)).getItems()));
	}

	@Test
	void findCountryPageKeyword() throws Exception {
		assertEquals(List.of("FR"), codes(business.findCountryPageKeyword(new Page<>(1, 10), "Fran").getItems()));
	}

	@Test
	void findByCountry() throws Exception {
		assertEquals(List.of("US"), codes(business.findByCountry(country(null, "美国", null, null))));
	}

	@Test
	void findCountryById() throws Exception {
		assertEquals("CN", business.findCountryById(1L).getCode());
	}

	@Test
	void saveCountry() throws Exception {
		Long id = business.saveCountry(country(null, "德国", "Germany", "DE")).getId();
		assertEquals("德国", business.findCountryById(id).getNameCn());
	}

	@Test
	void updateCountry() throws Exception {
		Long id = business.saveCountry(country(null, "意大利", "Itly", "IT")).getId();
		assertTrue(business.updateCountry(country(id, null, "Italy", null)));
		Country it = business.findCountryById(id);
		assertEquals("Italy", it.getNameEn());
		assertNotNull(it.getLastUpdate());
	}

	@Test
	void deleteCountry() throws Exception {
		Long id = business.saveCountry(country(null, "西班牙", "Spain", "ES")).getId();
		assertTrue(business.deleteCountry(id));
		assertNull(business.findCountryById(id));
	}
}
