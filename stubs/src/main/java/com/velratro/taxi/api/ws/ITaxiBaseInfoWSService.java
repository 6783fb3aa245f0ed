// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.ws;

import com.velratro.taxi.api.dto.req.EstimatePriceReq;
import com.velratro.taxi.api.dto.res.EstimatePriceResult;

public interface ITaxiBaseInfoWSService {

	EstimatePriceResult getEstimatePrice(EstimatePriceReq req);

}
