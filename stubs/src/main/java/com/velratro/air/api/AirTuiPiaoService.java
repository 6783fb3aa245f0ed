// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.api;

import com.velratro.air.entity.AirTuipiao;

public interface AirTuiPiaoService {

	AirTuipiao getTuipiaoByTpOrderNo(String tpOrderNo);

}
