// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;
import java.util.List;

public class AirGaiqian implements Serializable {

	private String gqorderno;
	private String pnr;
	private List<AirGaiqianRoute> routes;
	private List<AirGaiqianPassenger> passengers;

	public String getGqorderno() {
		return gqorderno;
	}

	public void setGqorderno(String gqorderno) {
		this.gqorderno = gqorderno;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public List<AirGaiqianRoute> getRoutes() {
		return routes;
	}

	public void setRoutes(List<AirGaiqianRoute> routes) {
		this.routes = routes;
	}

	public List<AirGaiqianPassenger> getPassengers() {
		return passengers;
	}

	public void setPassengers(List<AirGaiqianPassenger> passengers) {
		this.passengers = passengers;
	}

}
