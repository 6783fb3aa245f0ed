// Stand-in for the maker's hotel server API (com.velratro.hotel.api), which can't be had.
package com.velratro.hotel.api.ws.inside;

import com.velratro.common.page.Page;
import com.velratro.hotel.orm.bim.entity.Country;

import java.util.List;

public interface IVelratroHotelCountryWSService {

	Page<Country> findPage(Page<Country> page, Country example);

	Page<Country> findCountryPageKeyword(Page<Country> page, String keyword);

	List<Country> findBy(Country example);

	Country findById(Long id);

	Object save(Country country);

	boolean updateBySelective(Country country);

	boolean remove(Long id);
}
