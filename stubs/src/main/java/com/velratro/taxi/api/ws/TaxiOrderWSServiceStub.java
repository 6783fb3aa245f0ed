// Stand-in for the maker's taxi server (com.velratro.taxi.api.ws), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.taxi.api.ws;

import org.springframework.stereotype.Component;

import com.velratro.stub.MemoryTable;
import com.velratro.taxi.api.dto.entity.Airport;

@Component
public class TaxiOrderWSServiceStub implements ITaxiOrderWSService {
	final MemoryTable<Airport> orders = MemoryTable.seeded("taxi", "orders", Airport.class);

	@Override
	public Airport getOrderStatus(String orderNo) {
		return MemoryTable.copy(orders.byKey("orderNo", orderNo));
	}
}
