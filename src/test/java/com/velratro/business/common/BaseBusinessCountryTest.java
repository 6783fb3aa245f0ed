package com.velratro.business.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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

	private List<String> keyword(String keyword) throws Exception {
		return business.findCountryPageKeyword(new Page<>(1, 50), keyword).getItems().stream().map(Country::getCode).collect(Collectors.toList());
	}

	@Test
	void savedCountryIsFound() throws Exception {
		Long id = business.saveCountry(country(null, "德国", "Germany", "DE")).getId();
		assertEquals("德国", business.findCountryById(id).getNameCn());
		assertEquals(List.of(id), business.findByCountry(country(null, null, null, "DE")).stream().map(Country::getId).collect(Collectors.toList()));
	}

	@Test
	void countryMaintenance() throws Exception {
		Page<Country> page = business.findCountryPage(new Page<>(1, 2), new Country());
		assertEquals(2, page.getItems().size());
		assertTrue(page.getTotal() >= 5 && page.isHasNext());
		assertEquals("JP", business.findCountryPage(new Page<>(1, 10), country(null, "日本", null, null)).getItems().get(0).getCode());
		assertEquals(List.of("JP"), keyword("jp"));
		assertEquals(List.of("FR"), keyword("Fran"));
		assertEquals(List.of("US"), keyword("美"));
		assertTrue(keyword(null).containsAll(List.of("CN", "JP", "US", "FR", "GB")));

		Long id = business.saveCountry(country(null, "意大利", "Itly", "IT")).getId();
		assertTrue(business.updateCountry(country(id, null, "Italy", null)));
		Country it = business.findCountryById(id);
		assertEquals("Italy", it.getNameEn());
		assertEquals("意大利", it.getNameCn());
		assertNotNull(it.getLastUpdate());
		assertFalse(business.updateCountry(country(-1L, "无", null, null)));
		// without id the country is saved
		Country es = country(null, "西班牙", "Spain", "ES");
		assertTrue(business.updateCountry(es));
		assertEquals("ES", business.findCountryById(es.getId()).getCode());

		assertTrue(business.deleteCountry(id));
		assertNull(business.findCountryById(id));
		assertFalse(business.deleteCountry(id));
	}
}
