/*
 * A serializable request object that carries one order's identifiers, its total price, the
 * operator's identity and a remark into a prepayment step. Every field is public, so callers can
 * use the getters and setters or read and write the fields directly, with the same effect. The two
 * constructors fill the order data alone, or the order data plus the operator data. The remark is
 * never set by a constructor.
 */
package com.velratro.business.pay.order.model;

import java.io.Serializable;

public class PrePayReq implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the class changes
	 * compatibly; changing it makes old serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 9110749067548793271L;
	//订单类型
	public String orderType;
	//客户编号
	public String customerNo;
	//订单号
	public String orderNo;
	//其他业务订单号
	public String serverNo;
	//订单总价格
	public Double totalPrice;
	//操作用户id
	public Long userid;
	//操作名字
	public String opUserName;
	//操作用户部门
	public String opUserDep;
	//操作用户部门id
	public Long opUserDeptId;
	//备注
	public String remark;

	/**
	 * Leaves every field null, to be filled in afterwards.
	 */
	public PrePayReq() {
		super();
	}

	/**
	 * Fills only the five order fields; the operator fields and the remark stay null.
	 */
	public PrePayReq(String orderType, String customerNo, String orderNo, String serverNo, Double totalPrice) {
		super();
		this.orderType = orderType;
		this.customerNo = customerNo;
		this.orderNo = orderNo;
		this.serverNo = serverNo;
		this.totalPrice = totalPrice;
	}

	/**
	 * Adds the operator id, name, department and department id to the order fields; the remark
	 * still stays null.
	 */
	public PrePayReq(String orderType, String customerNo, String orderNo, String serverNo, Double totalPrice, Long userid, String opUserName, String opUserDep, Long opUserDeptId) {
		super();
		this.orderType = orderType;
		this.customerNo = customerNo;
		this.orderNo = orderNo;
		this.serverNo = serverNo;
		this.totalPrice = totalPrice;
		this.userid = userid;
		this.opUserName = opUserName;
		this.opUserDep = opUserDep;
		this.opUserDeptId = opUserDeptId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getServerNo() {
		return serverNo;
	}

	public void setServerNo(String serverNo) {
		this.serverNo = serverNo;
	}



	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * A boxed Double, so it can be null; any arithmetic on it needs a null check first.
	 */
	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public String getOpUserName() {
		return opUserName;
	}

	public void setOpUserName(String opUserName) {
		this.opUserName = opUserName;
	}

	public String getOpUserDep() {
		return opUserDep;
	}

	public void setOpUserDep(String opUserDep) {
		this.opUserDep = opUserDep;
	}

	public Long getOpUserDeptId() {
		return opUserDeptId;
	}

	public void setOpUserDeptId(Long opUserDeptId) {
		this.opUserDeptId = opUserDeptId;
	}
}
