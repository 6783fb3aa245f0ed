// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.api;

import com.velratro.air.entity.AirGaiqian;

public interface AirGaiQianService {

	AirGaiqian getGaiqianByGqOrderNo(String gqOrderNo);

}
