// Stand-in for the maker's pay server API (com.velratro.pay), which can't be had.
package com.velratro.pay.dto.req;

import java.io.Serializable;

public class PrepayDeductReq implements Serializable {

	private String customerNo;
	private String merchantNo;
	private Double price;
	private String payChannel;
	private String businessNo;
	private String serverNo;
	private String businessType;
	private String operationId;
	private String operationName;
	private String operationDepName;
	private String operationDepId;
	private String paySign;

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getPayChannel() {
		return payChannel;
	}

	public void setPayChannel(String payChannel) {
		this.payChannel = payChannel;
	}

	public String getBusinessNo() {
		return businessNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public String getServerNo() {
		return serverNo;
	}

	public void setServerNo(String serverNo) {
		this.serverNo = serverNo;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getOperationDepName() {
		return operationDepName;
	}

	public void setOperationDepName(String operationDepName) {
		this.operationDepName = operationDepName;
	}

	public String getOperationDepId() {
		return operationDepId;
	}

	public void setOperationDepId(String operationDepId) {
		this.operationDepId = operationDepId;
	}

	public String getPaySign() {
		return paySign;
	}

	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}

	@Override
	public String toString() {
		return "PrepayDeductReq [customerNo=" + customerNo + ", merchantNo=" + merchantNo + ", price=" + price + ", payChannel=" + payChannel + ", businessNo=" + businessNo + ", serverNo=" + serverNo + ", businessType=" + businessType + ", operationId=" + operationId + ", operationName=" + operationName + ", operationDepName=" + operationDepName + ", operationDepId=" + operationDepId + ", paySign=" + paySign + "]";
	}

}
