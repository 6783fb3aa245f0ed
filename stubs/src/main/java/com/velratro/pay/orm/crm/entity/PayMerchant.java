// Stand-in for the maker's pay server API (com.velratro.pay), which can't be had.
package com.velratro.pay.orm.crm.entity;

import java.io.Serializable;

public class PayMerchant implements Serializable {

	private String merchantNo;
	private String channel;
	private String reqKey;
	private Boolean dataStatus;

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getReqKey() {
		return reqKey;
	}

	public void setReqKey(String reqKey) {
		this.reqKey = reqKey;
	}

	public Boolean getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Boolean dataStatus) {
		this.dataStatus = dataStatus;
	}

}
