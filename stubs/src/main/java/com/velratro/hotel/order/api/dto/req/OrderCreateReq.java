// Stand-in for the maker's hotel order server API (com.velratro.hotel.order.api), which can't be had.
package com.velratro.hotel.order.api.dto.req;

import java.io.Serializable;
import java.util.List;

public class OrderCreateReq implements Serializable {

	private String breakfast;
	private String checkIn;
	private String checkOut;
	private String hotelNo;
	private Integer roomCount;
	private List<NightlyRateReq> rates;
	private List<CustomerReq> customers;
	private ContactReq contact;
	private CreditCardReq creditCard;
	private List<ApprovedReq> approvedReqs;
	private Boolean isApproved;
	private String apprule;
	private String appRuleName;
	private Integer apprStatus;
	private Double guaranteeRate;
	private Double coverCharge;
	private Double totalRate;
	private String earliestCheckTime;
	private String latestCheckTime;
	private String platform;
	private String planCode;
	private String planName;
	private String custOrderNo;
	private String customerNo;
	private String customerType;
	private String createBy;
	private String orderSource;
	private String source;
	private String travelNo;
	private String toApproveder;
	private String travelReason;
	private String overItem;
	private String overMsg;
	private String overRate;
	private String remark;
	private String note;
	private String capcity;
	private String language;
	private String instantConfirmation;
	private String invoice;
	private List<String> valueAdds;
	private String companyName;
	private String createDepId;
	private String creater;
	private String currency;
	private String customerIPAddress;
	private String feeType;
	private String invoiceMode;
	private Boolean isDomc;
	private Boolean isPltform;
	private String requestId;
	private String supply;
	private String chargeMode;

	public String getBreakfast() {
		return breakfast;
	}

	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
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

	public Integer getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(Integer roomCount) {
		this.roomCount = roomCount;
	}

	public List<NightlyRateReq> getRates() {
		return rates;
	}

	public void setRates(List<NightlyRateReq> rates) {
		this.rates = rates;
	}

	public List<CustomerReq> getCustomers() {
		return customers;
	}

	public void setCustomers(List<CustomerReq> customers) {
		this.customers = customers;
	}

	public ContactReq getContact() {
		return contact;
	}

	public void setContact(ContactReq contact) {
		this.contact = contact;
	}

	public CreditCardReq getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(CreditCardReq creditCard) {
		this.creditCard = creditCard;
	}

	public List<ApprovedReq> getApprovedReqs() {
		return approvedReqs;
	}

	public void setApprovedReqs(List<ApprovedReq> approvedReqs) {
		this.approvedReqs = approvedReqs;
	}

	public Boolean getIsApproved() {
		return isApproved;
	}

	public void setIsApproved(Boolean isApproved) {
		this.isApproved = isApproved;
	}

	public String getApprule() {
		return apprule;
	}

	public void setApprule(String apprule) {
		this.apprule = apprule;
	}

	public String getAppRuleName() {
		return appRuleName;
	}

	public void setAppRuleName(String appRuleName) {
		this.appRuleName = appRuleName;
	}

	public Integer getApprStatus() {
		return apprStatus;
	}

	public void setApprStatus(Integer apprStatus) {
		this.apprStatus = apprStatus;
	}

	public Double getGuaranteeRate() {
		return guaranteeRate;
	}

	public void setGuaranteeRate(Double guaranteeRate) {
		this.guaranteeRate = guaranteeRate;
	}

	public Double getCoverCharge() {
		return coverCharge;
	}

	public void setCoverCharge(Double coverCharge) {
		this.coverCharge = coverCharge;
	}

	public Double getTotalRate() {
		return totalRate;
	}

	public void setTotalRate(Double totalRate) {
		this.totalRate = totalRate;
	}

	public String getEarliestCheckTime() {
		return earliestCheckTime;
	}

	public void setEarliestCheckTime(String earliestCheckTime) {
		this.earliestCheckTime = earliestCheckTime;
	}

	public String getLatestCheckTime() {
		return latestCheckTime;
	}

	public void setLatestCheckTime(String latestCheckTime) {
		this.latestCheckTime = latestCheckTime;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getCustOrderNo() {
		return custOrderNo;
	}

	public void setCustOrderNo(String custOrderNo) {
		this.custOrderNo = custOrderNo;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getTravelNo() {
		return travelNo;
	}

	public void setTravelNo(String travelNo) {
		this.travelNo = travelNo;
	}

	public String getToApproveder() {
		return toApproveder;
	}

	public void setToApproveder(String toApproveder) {
		this.toApproveder = toApproveder;
	}

	public String getTravelReason() {
		return travelReason;
	}

	public void setTravelReason(String travelReason) {
		this.travelReason = travelReason;
	}

	public String getOverItem() {
		return overItem;
	}

	public void setOverItem(String overItem) {
		this.overItem = overItem;
	}

	public String getOverMsg() {
		return overMsg;
	}

	public void setOverMsg(String overMsg) {
		this.overMsg = overMsg;
	}

	public String getOverRate() {
		return overRate;
	}

	public void setOverRate(String overRate) {
		this.overRate = overRate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCapcity() {
		return capcity;
	}

	public void setCapcity(String capcity) {
		this.capcity = capcity;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getInstantConfirmation() {
		return instantConfirmation;
	}

	public void setInstantConfirmation(String instantConfirmation) {
		this.instantConfirmation = instantConfirmation;
	}

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public List<String> getValueAdds() {
		return valueAdds;
	}

	public void setValueAdds(List<String> valueAdds) {
		this.valueAdds = valueAdds;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCreateDepId() {
		return createDepId;
	}

	public void setCreateDepId(String createDepId) {
		this.createDepId = createDepId;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCustomerIPAddress() {
		return customerIPAddress;
	}

	public void setCustomerIPAddress(String customerIPAddress) {
		this.customerIPAddress = customerIPAddress;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getInvoiceMode() {
		return invoiceMode;
	}

	public void setInvoiceMode(String invoiceMode) {
		this.invoiceMode = invoiceMode;
	}

	public Boolean getIsDomc() {
		return isDomc;
	}

	public void setIsDomc(Boolean isDomc) {
		this.isDomc = isDomc;
	}

	public Boolean getIsPltform() {
		return isPltform;
	}

	public void setIsPltform(Boolean isPltform) {
		this.isPltform = isPltform;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getSupply() {
		return supply;
	}

	public void setSupply(String supply) {
		this.supply = supply;
	}

	public String getChargeMode() {
		return chargeMode;
	}

	public void setChargeMode(String chargeMode) {
		this.chargeMode = chargeMode;
	}

}
