// Stand-in for the maker's hotel entities (com.velratro.hotel.orm), which can't be had.
package com.velratro.hotel.orm.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

	private String orderNo;
	private String checkIn;
	private String checkOut;
	private String hotelNo;
	private String hotelName;
	private String roomId;
	private String roomName;
	private String guests;
	private Long createTime;
	private Long lastOptime;
	private OrderAuxiliary auxiliary;
	private List<OrderApproval> approvals;
	private List<OrderNightlyRate> nightlyRates;
	private List<OrderCustomer> customers;
	private OrderContact contact;
	private String customerNo;
	private String orderStatus;
	private Integer payStatus;
	private String platform;
	private Integer roomCount;
	private Boolean isGuarantee;
	private Double guarantee;
	private Double salePrice;
	private Integer approStatus;
	private String create;
	private String payment;
	private String orderSource;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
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

	public String getHotelNo() {
		return hotelNo;
	}

	public void setHotelNo(String hotelNo) {
		this.hotelNo = hotelNo;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getGuests() {
		return guests;
	}

	public void setGuests(String guests) {
		this.guests = guests;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getLastOptime() {
		return lastOptime;
	}

	public void setLastOptime(Long lastOptime) {
		this.lastOptime = lastOptime;
	}

	public OrderAuxiliary getAuxiliary() {
		return auxiliary;
	}

	public void setAuxiliary(OrderAuxiliary auxiliary) {
		this.auxiliary = auxiliary;
	}

	public List<OrderApproval> getApprovals() {
		return approvals;
	}

	public void setApprovals(List<OrderApproval> approvals) {
		this.approvals = approvals;
	}

	public List<OrderNightlyRate> getNightlyRates() {
		return nightlyRates;
	}

	public void setNightlyRates(List<OrderNightlyRate> nightlyRates) {
		this.nightlyRates = nightlyRates;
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

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public Integer getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(Integer roomCount) {
		this.roomCount = roomCount;
	}

	public Boolean getIsGuarantee() {
		return isGuarantee;
	}

	public void setIsGuarantee(Boolean isGuarantee) {
		this.isGuarantee = isGuarantee;
	}

	public Double getGuarantee() {
		return guarantee;
	}

	public void setGuarantee(Double guarantee) {
		this.guarantee = guarantee;
	}

	public Double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Double salePrice) {
		this.salePrice = salePrice;
	}

	public Integer getApproStatus() {
		return approStatus;
	}

	public void setApproStatus(Integer approStatus) {
		this.approStatus = approStatus;
	}

	public String getCreate() {
		return create;
	}

	public void setCreate(String create) {
		this.create = create;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

}
