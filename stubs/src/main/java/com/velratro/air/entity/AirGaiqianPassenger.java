// Stand-in for the maker's air server API (com.velratro.air), which can't be had.
package com.velratro.air.entity;

import java.io.Serializable;

public class AirGaiqianPassenger implements Serializable {

	private String name;
	private String piaohao;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPiaohao() {
		return piaohao;
	}

	public void setPiaohao(String piaohao) {
		this.piaohao = piaohao;
	}

}
