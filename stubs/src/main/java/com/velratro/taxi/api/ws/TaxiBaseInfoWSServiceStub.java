// Stand-in for the maker's taxi server (com.velratro.taxi.api.ws), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.taxi.api.ws;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.JsonNode;
import com.velratro.core.contant.TaxiAirPortStatusContant;
import com.velratro.stub.MemoryTable;
import com.velratro.taxi.api.dto.bim.EstimatePriceDTO;
import com.velratro.taxi.api.dto.bim.PriceDTO;
import com.velratro.taxi.api.dto.req.EstimatePriceReq;
import com.velratro.taxi.api.dto.res.EstimatePriceResult;

@Component
public class TaxiBaseInfoWSServiceStub implements ITaxiBaseInfoWSService {
	/** Rows {carType, serviceTypes ("1,2", absent = any), base, perKm, perMinute}. */
	private final JsonNode rates = MemoryTable.seedValue("taxi", "rates", JsonNode.class);

	@Override
	public EstimatePriceResult getEstimatePrice(EstimatePriceReq req) {
		EstimatePriceResult result = new EstimatePriceResult();
		if (req.getDistance() == null || req.getDuration() == null || req.getServiceId() == null) {
			result.setStatus("10001");
			result.setMsg("缺少里程、时长或服务类型");
			return result;
		}
		List<PriceDTO> prices = new ArrayList<>();
		for (JsonNode rate : rates) {
			if (rate.has("serviceTypes")
					&& !Arrays.asList(rate.get("serviceTypes").asText().split(",")).contains(req.getServiceId().toString())) {
				continue;
			}
			PriceDTO price = new PriceDTO();
			price.setCarGroupId(rate.get("carType").asInt());
			price.setCarGroupName(TaxiAirPortStatusContant.getTaxiCarType(price.getCarGroupId()));
			price.setPrice(BigDecimal.valueOf(rate.get("base").asDouble() + rate.get("perKm").asDouble() * req.getDistance()
					+ rate.get("perMinute").asDouble() * req.getDuration()).setScale(2, RoundingMode.HALF_UP).doubleValue());
			prices.add(price);
		}
		EstimatePriceDTO content = new EstimatePriceDTO();
		content.setPrices(prices);
		result.setStatus("00000");
		result.setMsg("成功");
		result.setContent(content);
		return result;
	}
}
