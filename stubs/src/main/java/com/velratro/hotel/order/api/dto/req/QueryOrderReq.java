// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.req;

import com.velratro.hotel.orm.order.entity.OrderAuxiliary;
import com.velratro.hotel.orm.order.entity.OrderCustomer;

import java.io.Serializable;
import java.util.List;

public class QueryOrderReq implements Serializable {

	private String orderType;
	private String dataType;
	private String startTime;
	private String endTime;
	private OrderAuxiliary auxiliary;
	private List<OrderCustomer> customers;
	private Integer payStatus;
	private String balanceType;
	private String payment;
	private String approvalUserId;

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public OrderAuxiliary getAuxiliary() {
		return auxiliary;
	}

	public void setAuxiliary(OrderAuxiliary auxiliary) {
		this.auxiliary = auxiliary;
	}

	public List<OrderCustomer> getCustomers() {
		return customers;
	}

	public void setCustomers(List<OrderCustomer> customers) {
		this.customers = customers;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public String getBalanceType() {
		return balanceType;
	}

	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getApprovalUserId() {
		return approvalUserId;
	}

	public void setApprovalUserId(String approvalUserId) {
		this.approvalUserId = approvalUserId;
	}

}
