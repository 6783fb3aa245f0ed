/*
 * Adds a last time and a signature, both plain Strings, to the fields inherited from the manual
 * create request. Nothing here computes or checks the signature.
 */
package com.velratro.business.hotel.order.model;

import com.velratro.hotel.order.api.dto.req.ManualCreateReq;

/**
 * 手工单model：确认页签名后再提交创单
 */
public class ManualOrderModel extends ManualCreateReq {

	private static final long serialVersionUID = 1L;

	private String lastTime;
	private String signature;

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
