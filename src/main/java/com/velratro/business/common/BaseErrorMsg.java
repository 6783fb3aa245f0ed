/*
 * Pairs each fixed business status code with its display message, so callers read both through
 * getCode and getMsg instead of repeating literals.
 */
package com.velratro.business.common;

/**
 * 基础业务层异常
 */
public enum BaseErrorMsg {
	ERR_200("200", "OK"),
	ERR_201("201", "网络超时，请查网络连接！"),
	ERR_300("300", "系统异常"),
	ERR_411("411", "生日不一致"),
	;
	
	private String code;
	private String msg;
	
	private BaseErrorMsg(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	/**
     * @return the code
     */
	public String getCode() {
		return code;
	}

	/**
     * @return the msg
     */
	public String getMsg() {
		return msg;
	}
}
