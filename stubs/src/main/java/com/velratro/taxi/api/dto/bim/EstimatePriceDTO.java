// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.dto.bim;

import java.io.Serializable;
import java.util.List;

public class EstimatePriceDTO implements Serializable {

	private List<PriceDTO> prices;

	public List<PriceDTO> getPrices() {
		return prices;
	}

	public void setPrices(List<PriceDTO> prices) {
		this.prices = prices;
	}

}
