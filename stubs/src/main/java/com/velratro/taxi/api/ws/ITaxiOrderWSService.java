// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.ws;

import com.velratro.taxi.api.dto.entity.Airport;

public interface ITaxiOrderWSService {

	Airport getOrderStatus(String orderNo);

}
