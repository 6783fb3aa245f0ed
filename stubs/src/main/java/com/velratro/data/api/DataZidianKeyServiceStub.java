// Stand-in for the maker's DataZidianKeyService server (com.velratro.data.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.data.api;

import java.util.List;

import org.springframework.stereotype.Component;

import com.velratro.data.entity.DataZidianValue;
import com.velratro.stub.MemoryTable;

@Component
public class DataZidianKeyServiceStub implements DataZidianKeyService {

	private final MemoryTable<DataZidianValue> values = MemoryTable.seeded("data", "zidianValues", DataZidianValue.class);

	@Override
	public List<DataZidianValue> getzidianValueBYzidianKey(Long companyid, String zidianKey) {
		return values.filter(v -> v.getCompanyid().equals(companyid) && v.getZidianKey().equals(zidianKey));
	}
}
