// Stand-in for the maker's air server (com.velratro.air.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.air.api;

import org.springframework.stereotype.Component;

import com.velratro.air.entity.AirTuipiao;
import com.velratro.stub.MemoryTable;

@Component
public class AirTuiPiaoServiceStub implements AirTuiPiaoService {
	private final MemoryTable<AirTuipiao> tuipiaos = MemoryTable.seeded("air", "tuipiaos", AirTuipiao.class);

	@Override
	public AirTuipiao getTuipiaoByTpOrderNo(String tpOrderNo) {
		AirTuipiao tuipiao = tuipiaos.byKey("tporderno", tpOrderNo);
		if (tuipiao == null) {
			throw new IllegalArgumentException("退票订单不存在：" + tpOrderNo);
		}
		return tuipiao;
	}
}
