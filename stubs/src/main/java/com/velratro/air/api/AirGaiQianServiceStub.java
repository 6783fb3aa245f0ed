// Stand-in for the maker's air server (com.velratro.air.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.air.api;

import org.springframework.stereotype.Component;

import com.velratro.air.entity.AirGaiqian;
import com.velratro.stub.MemoryTable;

@Component
public class AirGaiQianServiceStub implements AirGaiQianService {
	private final MemoryTable<AirGaiqian> gaiqians = MemoryTable.seeded("air", "gaiqians", AirGaiqian.class);

	@Override
	public AirGaiqian getGaiqianByGqOrderNo(String gqOrderNo) {
		AirGaiqian gaiqian = gaiqians.byKey("gqorderno", gqOrderNo);
		if (gaiqian == null) {
			throw new IllegalArgumentException("改签订单不存在：" + gqOrderNo);
		}
		return gaiqian;
	}
}
