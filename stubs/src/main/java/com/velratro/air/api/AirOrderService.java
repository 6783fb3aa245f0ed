// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.api;

import com.velratro.air.entity.AirOrder;

public interface AirOrderService {

	AirOrder getOrderByorderNo(String orderNo);

}
