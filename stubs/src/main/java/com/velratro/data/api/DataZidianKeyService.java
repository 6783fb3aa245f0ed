// Stand-in for the maker's data-dictionary server API (com.velratro.data), which can't be had.
package com.velratro.data.api;

import com.velratro.data.entity.DataZidianValue;
import java.util.List;

public interface DataZidianKeyService {

	List<DataZidianValue> getzidianValueBYzidianKey(Long companyid, String zidianKey);
}
