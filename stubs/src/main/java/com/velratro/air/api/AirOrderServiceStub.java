// Stand-in for the maker's air server (com.velratro.air.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.air.api;

import org.springframework.stereotype.Component;

import com.velratro.air.entity.AirOrder;
import com.velratro.stub.MemoryTable;

@Component
public class AirOrderServiceStub implements AirOrderService {
	private final MemoryTable<AirOrder> orders = MemoryTable.seeded("air", "orders", AirOrder.class);

	@Override
	public AirOrder getOrderByorderNo(String orderNo) {
		AirOrder order = orders.byKey("orderno", orderNo);
		if (order == null) {
			throw new IllegalArgumentException("机票订单不存在：" + orderNo);
		}
		return order;
	}
}
