// Stand-in for the maker's hotel order book-record server (com.velratro.hotel.order.api.ws), which can't be had: in-memory.
package com.velratro.hotel.order.api.ws;

import java.util.List;

import org.springframework.stereotype.Component;

import com.velratro.hotel.orm.order.entity.OrderBookRecord;
import com.velratro.stub.MemoryTable;

@Component
public class VelratroOrderBookRecordWSServiceStub implements IVelratroOrderBookRecordWSService {
	private final MemoryTable<OrderBookRecord> records = new MemoryTable<>();

	@Override
	public List<OrderBookRecord> findBy(OrderBookRecord example) {
		return records.findBy(example);
	}

	@Override
	public Object save(OrderBookRecord record) {
		return records.insert(record);
	}
}
