// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.order.entity;

import java.io.Serializable;

public class PurchaseRecord implements Serializable {

	private String operationId;
	private String operationName;
	private String operationDepId;
	private String operationDepName;
	private String createTime;
	private Double basePrice;
	private Double salePrice;
	private Double spreadPrice;
	private String purchaseChannel;
	private String purchaseChannelName;
	private String purchaseProjectName;
	private String supplierOrderNo;
	private String orderType;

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

	public String getOperationDepId() {
		return operationDepId;
	}

	public void setOperationDepId(String operationDepId) {
		this.operationDepId = operationDepId;
	}

	public String getOperationDepName() {
		return operationDepName;
	}

	public void setOperationDepName(String operationDepName) {
		this.operationDepName = operationDepName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Double getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(Double basePrice) {
		this.basePrice = basePrice;
	}

	public Double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}

	public Double getSpreadPrice() {
		return spreadPrice;
	}

	public void setSpreadPrice(Double spreadPrice) {
		this.spreadPrice = spreadPrice;
	}

	public String getPurchaseChannel() {
		return purchaseChannel;
	}

	public void setPurchaseChannel(String purchaseChannel) {
		this.purchaseChannel = purchaseChannel;
	}

	public String getPurchaseChannelName() {
		return purchaseChannelName;
	}

	public void setPurchaseChannelName(String purchaseChannelName) {
		this.purchaseChannelName = purchaseChannelName;
	}

	public String getPurchaseProjectName() {
		return purchaseProjectName;
	}

	public void setPurchaseProjectName(String purchaseProjectName) {
		this.purchaseProjectName = purchaseProjectName;
	}

	public String getSupplierOrderNo() {
		return supplierOrderNo;
	}

	public void setSupplierOrderNo(String supplierOrderNo) {
		this.supplierOrderNo = supplierOrderNo;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

}
