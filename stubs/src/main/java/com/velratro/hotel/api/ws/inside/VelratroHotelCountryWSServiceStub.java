// Stand-in for the maker's hotel base-data server (com.velratro.hotel.api.ws.inside), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.hotel.api.ws.inside;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

import com.velratro.common.page.Page;
import com.velratro.hotel.orm.bim.entity.Country;
import com.velratro.stub.MemoryTable;

@Component
public class VelratroHotelCountryWSServiceStub implements IVelratroHotelCountryWSService {
	private final MemoryTable<Country> countries = MemoryTable.seeded("country", "countries", Country.class);

	@Override
	public Page<Country> findPage(Page<Country> page, Country example) {
		return MemoryTable.page(page, MemoryTable.copies(countries.findBy(example)));
	}

	/** Countries whose Chinese or English name or code contains the keyword (any case); blank = all. */
	@Override
	public Page<Country> findCountryPageKeyword(Page<Country> page, String keyword) {
		return MemoryTable.page(page, MemoryTable.copies(countries.filter(c -> StringUtils.isBlank(keyword) || StringUtils.containsIgnoreCase(c.getNameCn(), keyword)
				|| StringUtils.containsIgnoreCase(c.getNameEn(), keyword) || StringUtils.containsIgnoreCase(c.getCode(), keyword))));
	}

	@Override
	public List<Country> findBy(Country example) {
		return MemoryTable.copies(countries.findBy(example));
	}

	@Override
	public Country findById(Long id) {
		return MemoryTable.copy(countries.byKey("id", id));
	}

	@Override
	public Object save(Country country) {
		return MemoryTable.copy(countries.insert(MemoryTable.copy(country)));
	}

	/** A country without id is saved. */
	@Override
	public boolean updateBySelective(Country country) {
		if (country.getId() == null) {
			save(country);
			return true;
		}
		return countries.updateSelective(country, "id");
	}

	@Override
	public boolean remove(Long id) {
		return countries.remove(c -> c.getId().equals(id));
	}
}
