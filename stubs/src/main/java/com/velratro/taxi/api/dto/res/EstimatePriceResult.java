// Stand-in for the maker's taxi server API (com.velratro.taxi), which can't be had.
package com.velratro.taxi.api.dto.res;

import com.velratro.taxi.api.dto.bim.EstimatePriceDTO;
import java.io.Serializable;

public class EstimatePriceResult implements Serializable {

	private String status;
	private String msg;
	private EstimatePriceDTO content;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public EstimatePriceDTO getContent() {
		return content;
	}

	public void setContent(EstimatePriceDTO content) {
		this.content = content;
	}

}
