// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;
import java.util.List;

public class AirTuipiao implements Serializable {

	private String tporderno;
	private String oldorderno;
	private List<AirTuipiaoPassenger> tuipiaoPassengers;

	public String getTporderno() {
		return tporderno;
	}

	public void setTporderno(String tporderno) {
		this.tporderno = tporderno;
	}

	public String getOldorderno() {
		return oldorderno;
	}

	public void setOldorderno(String oldorderno) {
		this.oldorderno = oldorderno;
	}

	public List<AirTuipiaoPassenger> getTuipiaoPassengers() {
		return tuipiaoPassengers;
	}

	public void setTuipiaoPassengers(List<AirTuipiaoPassenger> tuipiaoPassengers) {
		this.tuipiaoPassengers = tuipiaoPassengers;
	}

}
