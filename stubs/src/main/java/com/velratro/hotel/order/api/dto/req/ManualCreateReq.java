// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.req;

import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.hotel.orm.order.entity.OrderContact;
import com.velratro.hotel.orm.order.entity.OrderCustomer;
import com.velratro.hotel.orm.order.entity.OrderDaily;
import com.velratro.hotel.orm.order.entity.PurchaseRecord;

import java.io.Serializable;
import java.util.List;

public class ManualCreateReq implements Serializable {

	private Double basePrice;
	private Double salePrice;
	private Double totalPrice;
	private Double averagePrice;
	private String checkIn;
	private String checkOut;
	private String earliestCheckTime;
	private String lastCheckTime;
	private Boolean isApproval;
	private String approvalRule;
	private String approvalName;
	private Long companyId;
	private List<OrderCustomer> customers;
	private OrderContact contact;
	private List<OrderApproval> approvals;
	private String requestId;
	private String source;
	private String customerIp;
	private List<OrderDaily> dailys;
	private PurchaseRecord purchaseRecord;
	private String platform;
	private String platformName;
	private String proSubject;
	private String orderNoPlt;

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

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Double getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(Double averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getCheckIn() {
		return checkIn;
	}

	public void setCheckIn(String checkIn) {
		this.checkIn = checkIn;
	}

	public String getCheckOut() {
		return checkOut;
	}

	public void setCheckOut(String checkOut) {
		this.checkOut = checkOut;
	}

	public String getEarliestCheckTime() {
		return earliestCheckTime;
	}

	public void setEarliestCheckTime(String earliestCheckTime) {
		this.earliestCheckTime = earliestCheckTime;
	}

	public String getLastCheckTime() {
		return lastCheckTime;
	}

	public void setLastCheckTime(String lastCheckTime) {
		this.lastCheckTime = lastCheckTime;
	}

	public Boolean getIsApproval() {
		return isApproval;
	}

	public void setIsApproval(Boolean isApproval) {
		this.isApproval = isApproval;
	}

	public String getApprovalRule() {
		return approvalRule;
	}

	public void setApprovalRule(String approvalRule) {
		this.approvalRule = approvalRule;
	}

	public String getApprovalName() {
		return approvalName;
	}

	public void setApprovalName(String approvalName) {
		this.approvalName = approvalName;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public List<OrderCustomer> getCustomers() {
		return customers;
	}

	public void setCustomers(List<OrderCustomer> customers) {
		this.customers = customers;
	}

	public OrderContact getContact() {
		return contact;
	}

	public void setContact(OrderContact contact) {
		this.contact = contact;
	}

	public List<OrderApproval> getApprovals() {
		return approvals;
	}

	public void setApprovals(List<OrderApproval> approvals) {
		this.approvals = approvals;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getCustomerIp() {
		return customerIp;
	}

	public void setCustomerIp(String customerIp) {
		this.customerIp = customerIp;
	}

	public List<OrderDaily> getDailys() {
		return dailys;
	}

	public void setDailys(List<OrderDaily> dailys) {
		this.dailys = dailys;
	}

	public PurchaseRecord getPurchaseRecord() {
		return purchaseRecord;
	}

	public void setPurchaseRecord(PurchaseRecord purchaseRecord) {
		this.purchaseRecord = purchaseRecord;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public String getProSubject() {
		return proSubject;
	}

	public void setProSubject(String proSubject) {
		this.proSubject = proSubject;
	}

	public String getOrderNoPlt() {
		return orderNoPlt;
	}

	public void setOrderNoPlt(String orderNoPlt) {
		this.orderNoPlt = orderNoPlt;
	}

}
