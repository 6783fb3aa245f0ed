// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;
import java.util.List;

public class AirOrder implements Serializable {

	private String orderno;
	private String pnr;
	private List<AirOrderRoute> routes;
	private List<AirOrderPassenger> passengers;
	private List<AirOrderRoutePass> routePass;

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public List<AirOrderRoute> getRoutes() {
		return routes;
	}

	public void setRoutes(List<AirOrderRoute> routes) {
		this.routes = routes;
	}

	public List<AirOrderPassenger> getPassengers() {
		return passengers;
	}

	public void setPassengers(List<AirOrderPassenger> passengers) {
		this.passengers = passengers;
	}

	public List<AirOrderRoutePass> getRoutePass() {
		return routePass;
	}

	public void setRoutePass(List<AirOrderRoutePass> routePass) {
		this.routePass = routePass;
	}

}
