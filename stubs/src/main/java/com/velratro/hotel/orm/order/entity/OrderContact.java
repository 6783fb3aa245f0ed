// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.order.entity;

import java.io.Serializable;

public class OrderContact implements Serializable {

	private Boolean isSend;
	private Boolean isSendEmail;

	public Boolean getIsSend() {
		return isSend;
	}

	public void setIsSend(Boolean isSend) {
		this.isSend = isSend;
	}

	public Boolean getIsSendEmail() {
		return isSendEmail;
	}

	public void setIsSendEmail(Boolean isSendEmail) {
		this.isSendEmail = isSendEmail;
	}

}
