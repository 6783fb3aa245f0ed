/*
 * Runs one country through save, read, update, keyword search and delete on the base business,
 * using the shared context.
 */
package com.velratro.business.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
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

	// Each save makes a row of its own, and a country read is a copy: changing it changes nothing stored.
	@Test
	void saveFindUpdateAndDeleteCountry() throws Exception {
		Country de = new Country();
		de.setNameCn("德国");
		de.setCode("DE");
		Long first = business.saveCountry(de).getId();
		// The same object saved twice gets two different ids, so saveCountry inserts a new row on
		// each call instead of reusing the id from the first call.
		Long second = business.saveCountry(de).getId();
		assertNotEquals(first, second);
		business.findCountryById(first).setNameCn("改名");
		assertEquals("德国", business.findCountryById(first).getNameCn());

		// The update carries only the id and the English name. The search by that name must then
		// find only the second row, which shows that the first row was left unchanged.
		Country change = new Country();
		change.setId(second);
		change.setNameEn("Germany");
		assertTrue(business.updateCountry(change));
		assertEquals(List.of(second), business.findCountryPageKeyword(new Page<>(1, 10), "Germany").getItems().stream()
				.map(Country::getId).collect(Collectors.toList()));
		assertTrue(business.deleteCountry(first));
		// After the delete, the lookup returns null and does not throw.
		assertNull(business.findCountryById(first));
	}
}
