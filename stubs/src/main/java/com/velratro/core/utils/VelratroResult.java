// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

/** Outcome of a call: status 200 is OK, anything else a failure described by msg. */
public class VelratroResult {

	private final int status;
	private final String msg;

	private VelratroResult(int status, String msg) {
		this.status = status;
		this.msg = msg;
	}

	public static VelratroResult build(int status, String msg) {
		return new VelratroResult(status, msg);
	}

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
