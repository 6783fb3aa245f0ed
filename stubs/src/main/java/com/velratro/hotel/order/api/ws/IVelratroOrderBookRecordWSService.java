// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.ws;

import com.velratro.hotel.orm.order.entity.OrderBookRecord;

import java.util.List;

public interface IVelratroOrderBookRecordWSService {

	List<OrderBookRecord> findBy(OrderBookRecord example);

	Object save(OrderBookRecord record);
}
