/*
 * Carries one hotel booking request by extending the order-create request with room, pricing,
 * refund, guarantee, commission, stay-length and rule fields. Every field is a plain mutable
 * property, and most are strings or boxed numbers, so an unset field reads as null and callers
 * must check it before unboxing or parsing. Nothing here validates, converts or links fields.
 * Keeping pairs such as averageDaily and total, or refundType and oldRefundType, consistent is
 * left to callers.
 */
package com.velratro.business.hotel.model;

import com.velratro.hotel.order.api.dto.req.OrderCreateReq;

import java.util.List;

/**
 * 酒店预订model
 *
 */
public class BookModel extends OrderCreateReq {

	/**
	 * Versions the serialized form of this subclass, which is separate from the parent request's
	 * own fields.
	 */
	private static final long serialVersionUID = 8777706651150174414L;

    /**
     * Room number kept as free text; this class does not tie it to roomTypeId.
     */
    private String roomNo;
    /**
     * 房型id
     */
    private String roomTypeId;
    /**
     * 支付方式
     */
    private String paymentType;
    /**
     * 退款类型
     */
    private String refundType;
    /**
     * 退款规则
     */
    private String refundRule;
    /**
     * 早餐类型
     */
    private String breakfast;
    /**
     * 变价规则，升级规则，连住规则
     */
    private String bruleType;
    /**
     * 预定规则，预订规则，入住时间
     */
    private String bookRule;
    /**
     * 发票类型
     */
    private String invoiceType;
    /**
     * 当前房型结算方式
     */
    private String settlement;
    /**
     * 预付，违约ids
     */
    private String prepayRuleIds;
    /**
     * 担保规则ids
     */
    private String guaranteeRuleIds;
    /**
     * 增值服务道具ids
     */
    private String valueAddIds;
    /**
     * 优免id
     */
    private String plandId;

    /**
     * 平均日价
     */
    private Double averageDaily;
    /**
     * 总价
     */
    private Double total;

    /**
     * Opaque signature stored and returned exactly as given; no method here computes or checks it.
     */
    private String signature;
    /**
     * 当前房型担保方式
     */
    private String currentalloment;
    /**
     * 是否担保
     */
    private Boolean isGuarantee;
    /**
     * 担保费用
     */
    private String guaranteeCost;

    /**
     * 担保类型
     */
    private String guaranteeType;
    /**
     * start, startTime and endTime are boxed Integers, so each is null until set, and unboxing an
     * unset one throws NullPointerException.
     */
    private Integer start;
    private Integer startTime;
    private Integer endTime;
    /**
     * 佣金类型
     */
    private String rateType;
    /**
     * 佣金比例
     */
    private String rateValue;
    /**
     * 提成单位
     */
    private String rateUnit;

    /**
     * Guest list typed to the extended CustomerReqModel, which adds a common-contact id. The
     * getter and setter pass the list reference itself, so a change made through either is seen by
     * the holder of the other.
     */
    private List<CustomerReqModel> customersModel;

    // 员工点击违背的规则
    private String violateApruleRule;
    // 单品违规触发id
    private String overMsgId;
    /**
     * 连住天数
     */
    private Integer minAmount;
    /**
     * 最低间夜
     */
    private Integer minDays;
    /**
     * 最高间夜
     */
    private Integer maxDays;

    /**
     * Booking source stays one string despite the plural name; this class does not parse it.
     */
    private String bookSources;

    /**
     * 原退款方式
     */
    private String oldRefundType;
    /**
     * 原退款规则
     */
    private String oldRefundRule;

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getBruleType() {
        return bruleType;
    }

    public String getBookRule() {
        return bookRule;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    /**
     * Several ids share one String, and this class does not define how they are separated.
     */
    public String getPrepayRuleIds() {
        return prepayRuleIds;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getGuaranteeRuleIds() {
        return guaranteeRuleIds;
    }

    /**
     * Returns null when unset. averageDaily and total are set independently, so neither is derived
     * from the other here.
     */
    public Double getAverageDaily() {
        return averageDaily;
    }

    /**
     * The Boolean has three states: true, false, or null when never set. Unboxing it directly
     * throws on null.
     */
    public Boolean getIsGuarantee() {
        return isGuarantee;
    }

    public void setIsGuarantee(Boolean isGuarantee) {
        this.isGuarantee = isGuarantee;
    }

    /**
     * Unlike total and averageDaily, the guarantee cost is a String, so it must be parsed before
     * any arithmetic.
     */
    public String getGuaranteeCost() {
        return guaranteeCost;
    }

    public void setGuaranteeCost(String guaranteeCost) {
        this.guaranteeCost = guaranteeCost;
    }

    public String getValueAddIds() {
        return valueAddIds;
    }

    public void setValueAddIds(String valueAddIds) {
        this.valueAddIds = valueAddIds;
    }

    public String getPlandId() {
        return plandId;
    }

    public Double getTotal() {
        return total;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    /**
     * Writes only the current refund type. oldRefundType keeps its prior value until
     * setOldRefundType is called, so the two can be compared after a change.
     */
    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * This overrides the parent setter but stores into this class's own breakfast field and never
     * calls super.setBreakfast. A call through the parent type therefore lands here, and
     * getBreakfast here returns it.
     */
    @Override
    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public void setBruleType(String bruleType) {
        this.bruleType = bruleType;
    }

    public void setBookRule(String bookRule) {
        this.bookRule = bookRule;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setPrepayRuleIds(String prepayRuleIds) {
        this.prepayRuleIds = prepayRuleIds;
    }

    public void setGuaranteeRuleIds(String guaranteeRuleIds) {
        this.guaranteeRuleIds = guaranteeRuleIds;
    }

    public void setAverageDaily(Double averageDaily) {
        this.averageDaily = averageDaily;
    }

    public void setPlandId(String plandId) {
        this.plandId = plandId;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getCurrentalloment() {
        return currentalloment;
    }

    public void setCurrentalloment(String currentalloment) {
        this.currentalloment = currentalloment;
    }

    public String getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getRateValue() {
        return rateValue;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    public String getRateUnit() {
        return rateUnit;
    }

    public void setRateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    public List<CustomerReqModel> getCustomersModel() {
        return customersModel;
    }

    public void setCustomersModel(List<CustomerReqModel> customersModel) {
        this.customersModel = customersModel;
    }

    public String getViolateApruleRule() {
        return violateApruleRule;
    }

    public void setViolateApruleRule(String violateApruleRule) {
        this.violateApruleRule = violateApruleRule;
    }

    public String getOverMsgId() {
        return overMsgId;
    }

    public void setOverMsgId(String overMsgId) {
        this.overMsgId = overMsgId;
    }

    /**
     * minAmount, minDays and maxDays are independent boxed values; nothing here keeps minDays at
     * or below maxDays.
     */
    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMinDays() {
        return minDays;
    }

    public void setMinDays(Integer minDays) {
        this.minDays = minDays;
    }

    public Integer getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(Integer maxDays) {
        this.maxDays = maxDays;
    }

    public String getBookSources() {
        return bookSources;
    }

    public void setBookSources(String bookSources) {
        this.bookSources = bookSources;
    }

    /**
     * The old refund values are only stored, never filled automatically from refundType or
     * refundRule.
     */
    public String getOldRefundType() {
        return oldRefundType;
    }

    public void setOldRefundType(String oldRefundType) {
        this.oldRefundType = oldRefundType;
    }

    public String getOldRefundRule() {
        return oldRefundRule;
    }

    public void setOldRefundRule(String oldRefundRule) {
        this.oldRefundRule = oldRefundRule;
    }
}
