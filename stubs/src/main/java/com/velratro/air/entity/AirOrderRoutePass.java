// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;

public class AirOrderRoutePass implements Serializable {

	private Long passid;
	private String piaohao;

	public Long getPassid() {
		return passid;
	}

	public void setPassid(Long passid) {
		this.passid = passid;
	}

	public String getPiaohao() {
		return piaohao;
	}

	public void setPiaohao(String piaohao) {
		this.piaohao = piaohao;
	}

}
