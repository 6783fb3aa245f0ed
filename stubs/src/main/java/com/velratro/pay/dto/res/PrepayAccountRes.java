// Stand-in for the maker's pay server API (com.velratro.pay), which can't be had.
package com.velratro.pay.dto.res;

import java.io.Serializable;

public class PrepayAccountRes implements Serializable {

	private String status;
	private String msg;
	private Double balance;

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

	public Double getBalance() {
		return balance;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

}
