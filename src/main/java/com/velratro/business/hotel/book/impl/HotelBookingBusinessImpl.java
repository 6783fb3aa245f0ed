/*
 * Walks a hotel booking through its pages and turns it into an order. select fills a BookModel
 * with the start time, guarantee amount, service charge and contact, then encrypts it into a
 * signature string, and returns the model with hotel, room, product-setting and approval-rule data
 * for display. confirm and goBackFill decrypt that signature to restore the model; confirm merges
 * in the guests, contact, guarantee, approval chain and free-text fields the user submitted, then
 * signs the result again. createOrder decrypts the signature once more, checks the prepaid account
 * and maps the model into an OrderCreateReq sent to the order service. The signature is the state
 * carried between steps, so values added to a model after it is signed are not carried forward.
 * The other public methods stand alone: rate and card validation, comparing a price with travel
 * policies by city level, looking up similar orders, and turning employees into guest models.
 */
package com.velratro.business.hotel.book.impl;

import com.velratro.business.common.BaseUtils;
import com.velratro.business.hotel.BookModelSignature;
import com.velratro.business.hotel.book.CheckInDateEstimate;
import com.velratro.business.hotel.book.IHotelBookingBusiness;
import com.velratro.business.hotel.exception.BookException;
import com.velratro.business.hotel.model.ArrivalTime;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.model.CustomerReqModel;
import com.velratro.business.hotel.model.SimilarityOrderModel;
import com.velratro.business.hotel.order.exception.OrderCreateException;
import com.velratro.config.EnvironmentAddress;
import com.velratro.constants.approve.ApproveModule;
import com.velratro.constants.common.Platform;
import com.velratro.constants.hotel.PaymentType;
import com.velratro.core.contant.BaseStatusContant;
import com.velratro.core.entity.ProConf;
import com.velratro.core.number.Numbers;
import com.velratro.core.string.StringUtils;
import com.velratro.core.utils.DateUtils;
import com.velratro.core.utils.JsonMapper;
import com.velratro.crm.api.CrmApproveRuleService;
import com.velratro.crm.api.CrmApproveService;
import com.velratro.crm.api.CrmCompanyService;
import com.velratro.crm.api.CrmCostCenterService;
import com.velratro.crm.api.CrmDepartmentService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.api.CrmPolicyHotelService;
import com.velratro.crm.api.CrmProductSetService;
import com.velratro.crm.api.CrmProjectService;
import com.velratro.crm.api.ws.IClientProductWSService;
import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmApproveRule;
import com.velratro.crm.entity.CrmApproveShenpiren;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmCostCenter;
import com.velratro.crm.entity.CrmDepartment;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmFuwufei;
import com.velratro.crm.entity.CrmPolicyHotel;
import com.velratro.crm.entity.CrmProductSet;
import com.velratro.crm.entity.CrmProject;
import com.velratro.crm.orm.entity.ClientProduct;
import com.velratro.hotel.api.dto.req.PlanRateValidateReq;
import com.velratro.hotel.api.dto.res.CreditcardValidationRes;
import com.velratro.hotel.api.dto.res.GeoTierRes;
import com.velratro.hotel.api.dto.res.GuranteeTimeRes;
import com.velratro.hotel.api.dto.res.HotelDetailRes;
import com.velratro.hotel.api.dto.res.RoomRes;
import com.velratro.hotel.api.dto.res.ValidateRes;
import com.velratro.hotel.api.dto.statics.HotelDetailDTO;
import com.velratro.hotel.api.ws.flow.IVelratroHotelBimWSService;
import com.velratro.hotel.api.ws.flow.IVelratroHotelWSService;
import com.velratro.hotel.order.api.dto.req.ApprovedReq;
import com.velratro.hotel.order.api.dto.req.ContactReq;
import com.velratro.hotel.order.api.dto.req.CreditCardReq;
import com.velratro.hotel.order.api.dto.req.CustomerReq;
import com.velratro.hotel.order.api.dto.req.NightlyRateReq;
import com.velratro.hotel.order.api.dto.req.OrderCreateReq;
import com.velratro.hotel.order.api.dto.res.OrderCreateRes;
import com.velratro.hotel.order.api.dto.res.SimilarityOrderRs;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderDetailWSService;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderWSService;
import com.velratro.hotel.orm.order.entity.OrderDetail;
import com.velratro.pay.api.IPayMerchantWSService;
import com.velratro.pay.api.IPrepayAccountWSService;
import com.velratro.pay.orm.crm.entity.PayMerchant;
import com.fasterxml.jackson.databind.JavaType;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean named hotelBookingBusiness. Every collaborator is injected through a setter marked
 * required=false, so a bean missing from the context leaves its field null, and any method that
 * uses that field then throws NullPointerException.
 */
@Component("hotelBookingBusiness")
public class HotelBookingBusinessImpl implements IHotelBookingBusiness {

    /**
     * Read once, when the class loads, from the configuration key sys_company; verify and
     * verifyCreditCard pass it as the supply code.
     */
    public static String SYS_COMPANY = EnvironmentAddress.getConfig("sys_company");
    private static Logger logger = LogManager.getLogger(HotelBookingBusinessImpl.class);
    /**
     * Non-null mapper that productSetting uses to parse the company's product configuration JSON
     * into a list of ProConf.
     */
    private static JsonMapper json = JsonMapper.nonNullMapper();

    private IVelratroHotelWSService velratroHotelWSService;
    private IVelratroHotelOrderWSService velratroHotelOrderWSService;
    /**
     * Used only by serviceCharge to read the company's service-fee settings; matchPolicy uses the
     * separate companyService field of the same type.
     */
    private CrmCompanyService crmCompanyService;
    private CrmProductSetService crmProductSetService;
    private CrmApproveRuleService approveRuleService;
    private CrmPolicyHotelService crmPolicyHotelService;
    /**
     * Used only by matchPolicy to load the company and read its travel-standard mode; the Spring
     * container may hand in the same bean as crmCompanyService.
     */
    private CrmCompanyService companyService;
    private IVelratroHotelBimWSService velratroHotelBimWSService;
    private CrmEmployeeService crmEmployeeService;
    private CrmApproveService approveService;
    private IPrepayAccountWSService prepayAccountWSService;
    private IPayMerchantWSService payMerchantWSService;
    private IClientProductWSService clientProductWSService;
    private CrmDepartmentService crmDepartmentService;
    private IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService;
    private CrmProjectService crmProjectService;
    private CrmCostCenterService crmCostCenterService;

    /**
     * Builds the first booking page, and the order of steps matters. Room count is fixed before
     * the service charge is worked out. The start time is computed before the guarantee branch,
     * because a forced guarantee derives its start time from it. The signature is computed after
     * every change to the model, so all of them are carried forward. Data added to the attributes
     * after signing is for display only. Returned keys include detail, geoCode, cityLevel, room,
     * guranteeRule, productSet, coerceApprove, bookModel, approve, dept and comType, each present
     * only when its lookup succeeds.
     */
    @Override
    public Map<String, Object> select(BookModel model, Map<String, Object> parameter, CrmCompany company, CrmEmployee user,
                                      String scenario) throws BookException, Exception {

        Map<String, Object> attributes = new HashMap<>();
        // The page always starts with one room; the percentage service charge below multiplies by
        // this count, so it covers a single room.
        model.setRoomCount(1);

        // 校验
        if (model.getRates() == null || model.getRates().isEmpty()) {
            // Rejected before any remote call; calculateGuaranteeRate reads rates.get(0) for the
            // first-night cost and needs at least one nightly rate.
            throw new BookException("缺少价格项");
        }

        //酒店信息
        setHotelStaticDetail(company.getBianhao(), model.getHotelNo(), model.getRoomNo(), scenario, attributes);

        // 计算提前时间
        model.setStart(progressStart(attributes, model.getCheckIn()));

        // 担保

        if (model.getIsGuarantee()) {
            //计算担保金额
            model.setGuaranteeRate(calculateGuaranteeRate(model, model.getGuaranteeCost()));
            // FORCE marks a guarantee set at this step. confirm copies refund rules from the
            // submitted model only when the type is not FORCE, and goBackFill skips the
            // guarantee-rule query for FORCE.
            model.setGuaranteeType("FORCE");
            // Times are HHmm-style integers, so subtracting 100 moves one hour earlier: a start of
            // 1100 gives 1000, and a start of 1500 gives 1400.
            model.setStartTime(model.getStart() - 100);
        } else {
            // With no guarantee the amount is zero; guaranteeTime may still set the guarantee
            // cost, type and time window from the hotel's rules.
            model.setGuaranteeRate(0D);

            // 酒店担保规则
            if (StringUtils.isNotBlank(model.getGuaranteeRuleIds())) {
                // Runs only when rule ids are present, and may overwrite the model's start and end
                // times with the hotel's limits.
                guaranteeTime(attributes, model);
            }
        }
        // 增值服务
        if (StringUtils.isNotBlank(model.getValueAddIds())) {
        }

        // 代收设置
        serviceCharge(model, user, scenario);

        // 公司产品设置
        productSetting(attributes, user);

        // 审批规则
        approveRule(attributes, user);

        //联系人
        switchContact(model, user);

        // 计算签名
        String signature = BookModelSignature.encryptSign(model);
        // decryptSign in confirm, goBackFill, createOrder and decodeModel rebuilds the model from
        // this string, so later changes to this model object are not carried into those steps.
        model.setSignature(signature);
        attributes.put("bookModel", model);

        // 常显元素
        bookParamInit(attributes, company, user);

        // 企业类型
        companyType(attributes, company.getBianhao());
        return attributes;
    }

    //常显元素
    private void bookParamInit(Map<String, Object> attributes, CrmCompany company, CrmEmployee user) throws Exception {

        // 页面显示
        CrmApprove crmapp = approveService.getApproveByEmployeeId(user.getCompanyid(), user.getId(), user.getDeptid());
        // Approval record looked up by company, employee and department, for display on the page.
        attributes.put("approve", crmapp);
        //默认部门
        CrmDepartment deptment = crmDepartmentService
                .getDepartMentByBianhaoAndCompanyId(company.getBianhao() + "-LSBM", company.getId());
        // The default department is found by a code built from the company code plus the suffix
        // -LSBM, within the same company id; for example, code C01 looks up C01-LSBM.
        attributes.put("dept", deptment);

    }

    //企业类型
    private void companyType(Map<String, Object> map, String comCode) {
        // The key is always written: "1" when BaseUtils.vaildateBKCompany accepts the company
        // code, otherwise an empty string rather than null.
        String comType = "";
        if (BaseUtils.vaildateBKCompany(comCode)) {
            comType = "1";
        }
        map.put("comType", comType);
    }

    // 联系人
    private void switchContact(BookModel model, CrmEmployee user) {

        // The contact is built from the logged-in user, not from the guests, with language cn and
        // both the confirmation-message and email flags on.
        ContactReq contact = new ContactReq();
        contact.setEmail(user.getEmail());
        contact.setMobile(user.getMobile());
        contact.setLanguage("cn");
        contact.setMsgAffirm(true);
        contact.setIsSendEmail(true);
        contact.setName(user.getName());
        String sex = user.getSex();

        // Maps the user's sex code: blank gives Unknown, "1" or "M" gives Male, and "0" or "F"
        // gives Female. Any other value passes through unchanged, so "X" stays "X".
        if (StringUtils.isBlank(sex)) {
            sex = "Unknown";
        } else if ("1".equals(sex) || "M".equals(sex)) {
            sex = "Male";
        } else if ("0".equals(sex) || "F".equals(sex)) {
            sex = "Female";
        }
        contact.setGender(sex);

        // Set before select computes the signature, so the contact is carried in the signed model
        // until confirm replaces it with the submitted contact.
        model.setContact(contact);
    }

    //酒店和房型
    private void setHotelStaticDetail(String customerNo, String hotelNo, String roomNo, String scenario,
                                      Map<String, Object> attributes) {

        // 酒店信息
        HotelDetailRes hres = velratroHotelWSService.detail(hotelNo, scenario, "cn");
        // Hotel detail and geo code are added only when the response and its data are non-null.
        // The city level is looked up only in that case, because it needs the hotel's geo id
        // together with the customer number.
        if (hres != null && hres.getData() != null) {
            HotelDetailDTO detailDTO = hres.getData();
            attributes.put("detail", detailDTO);
            attributes.put("geoCode", detailDTO.getGeoId());

            // 城市级别
            GeoTierRes geoTier = velratroHotelBimWSService.findLevel(customerNo.toString(), detailDTO.getGeoId());
            if (geoTier != null && geoTier.getData() != null) {
                attributes.put("cityLevel", geoTier.getData());
            }
        }

        // 房型信息
        RoomRes rres = velratroHotelWSService.room(hotelNo, roomNo, "cn");
        if (rres != null && rres.getData() != null) {
            // Only the first room in the response's data list is stored under the room key.
            attributes.put("room", rres.getData().get(0));
        }
    }

    // 计算时间
    private Integer progressStart(Map<String, Object> attributes, String checkIn) {

        // Formatting and parsing today's date drops the time of day, so the result counts calendar
        // days: 0 when check-in is today, 1 when it is tomorrow, and negative for a past date.
        Integer diffDate = DateUtils.daysBetween(
                DateUtils.parseDate(DateUtils.toString(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd"),
                DateUtils.parseDate(checkIn, "yyyy-MM-dd"));

        // Start times are hour times 100; the default earliest start is 1100.
        Integer begin = 1100;
        Integer currentHour = DateUtils.hourInt() * 100;
        // For a check-in today or earlier, a later current hour pushes the start to the next hour.
        // When hourInt gives 14, currentHour is 1400, which exceeds 1100, so the start becomes
        // 1500. When it gives 11, 1100 is not greater and the start stays 1100. Minutes play no
        // part.
        if (diffDate <= 0 && currentHour > begin) {
            begin = currentHour + 100;
        }
        return begin;
    }

    //代收设置
    private void serviceCharge(BookModel model, CrmEmployee user, String scenario) {
        CrmFuwufei fuwufei = null;
        // A failed fee lookup is logged and treated the same as no fee settings, so the booking
        // continues without a service charge.
        try {
            fuwufei = crmCompanyService.getComanyFuwufei(user.getCompanyid());
        } catch (Exception e) {
            logger.error("serviceCharge fail", e);
        }

        if (fuwufei == null) {
            // Without fee settings the method returns before rateType, rateValue and rateUnit are
            // set, leaving them as the model already had them.
            return;
        }

        String rateType = fuwufei.getGnhoteltype();
        String rateValue = "0";
        // Only prepaid bookings carry a service charge; other payment types return here, also
        // leaving the rate fields untouched.
        if (!PaymentType.Prepay.toString().equals(model.getPaymentType())) {
            return;
        }

        //如果是间夜改单间夜还是订单服务费
        if ("jianye".equals(rateType) || "order".equals(rateType)) {
            if (Platform.PC.toString().equals(scenario)) {
                rateValue = fuwufei.getGnhotelweb() != null ? fuwufei.getGnhotelweb().toString() : "0";
            } else if (Platform.APP.toString().equals(scenario) || Platform.H5.toString().equals(scenario)) {
                rateValue = fuwufei.getGnhotelapp() != null ? fuwufei.getGnhotelapp().toString() : "0";
            } else if (Platform.CC.toString().equals(scenario)) {
                rateValue = fuwufei.getGnhoteldd() != null ? fuwufei.getGnhoteldd().toString() : "0";
            }
            if ("order".equals(rateType)) {
                // A per-order fee is the flat amount rounded to two decimals; for example, 15
                // gives 15.00 regardless of nights or rooms.
                model.setCoverCharge(Numbers.round(Double.valueOf(rateValue), 2));
            } else {
                // A per-night fee uses the night count between check-in and check-out, passed to
                // Numbers.mul together with 1. A three-night stay with an amount of 20 gives
                // 60.00.
                Integer day = DateUtils.daysBetween(DateUtils.parseDate(model.getCheckIn(), "yyyy-MM-dd"),
                        DateUtils.parseDate(model.getCheckOut(), "yyyy-MM-dd"));
                model.setCoverCharge(Numbers.round(Numbers.mul(new Double(rateValue), new double[]{day, 1D}), 2));
            }
        }

        // 如果是比例
        if ("per".equals(rateType) && StringUtils.isNotBlank(fuwufei.getGnhotelper())) {

            rateValue = fuwufei.getGnhotelper() != null ? fuwufei.getGnhotelper() : "0";
            if ("1".equals(fuwufei.getGnhotelpertype())) {
                model.setCoverCharge(Numbers.round(
                        Numbers.mul(model.getTotal(), new double[]{model.getRoomCount(), Numbers.div(Double.valueOf(rateValue), 100)}), 2));
            }
        }

        // Records the fee type, value and unit for any fee type that reaches here, including types
        // matching neither branch, whose value stays "0". createOrder sends rateType as the
        // order's charge mode.
        model.setRateType(rateType);
        model.setRateValue(rateValue);
        model.setRateUnit(fuwufei.getGnhotelpertype());

    }

    // 担保时间限制
    private void guaranteeTime(Map<String, Object> attributes, BookModel model) {
        // Asks the hotel service for the guarantee window and fee that apply to the model's rule
        // ids, platform and stay dates.
        GuranteeTimeRes res = velratroHotelWSService.guranteeRuleDateLimit(model.getGuaranteeRuleIds(),
                model.getPlatform(), model.getCheckIn(), model.getCheckOut());

        // Only the success code "00000" changes the model and adds guranteeRule to the page data;
        // any other status leaves both as they were.
        if ("00000".equals(res.getStatus())) {

            // For the OVER_AMOUNT type the existing start and end times are kept; for every other
            // type they come from the response.
            if (!"OVER_AMOUNT".equals(res.getGuaranteeType())) {
                model.setStartTime(res.getStartTime());
                model.setEndTime(res.getEndTime());
            }

            // Cost and type are set on every successful response; goBackFill later compares this
            // type with FORCE and NONE to decide whether to query again.
            model.setGuaranteeCost(res.getGuaranteeFee());
            model.setGuaranteeType(res.getGuaranteeType());
            attributes.put("guranteeRule", res);
        }
    }

    // 计算担保金额
    private Double calculateGuaranteeRate(BookModel model, String guaranteeMoney) {
        // The mode comes from the model's guarantee cost. FirstNightCost takes the first nightly
        // rate; FullNightCost sums all nightly rates, so 300 and 320 give 620. Any other mode
        // yields 0.
        Double guaRoomUnit = 0D;
        if ("FirstNightCost".equals(guaranteeMoney)) {
            guaRoomUnit = model.getRates().get(0).getRate();
        }
        if ("FullNightCost".equals(guaranteeMoney)) {
            for (NightlyRateReq rate : model.getRates()) {
                guaRoomUnit = Numbers.add(guaRoomUnit, rate.getRate());
            }
            return guaRoomUnit;
        }
        return guaRoomUnit;
    }

    // 公司产品设置
    private void productSetting(Map<String, Object> attributes, CrmEmployee user) {
        // Product settings are kept per company, with the configuration stored as a JSON array of
        // ProConf.
        CrmProductSet productSet = crmProductSetService.getByCid(user.getCompanyid());
        if (productSet != null && !StringUtils.isBlank(productSet.getProconfvalue())) {
            JavaType javaType = json.contructCollectionType(List.class, ProConf.class);
            List<ProConf> proConf = json.fromJson(productSet.getProconfvalue(), javaType);
            attributes.put("productSet", proConf);
        } else {
            // A missing or blank configuration is only logged, so the productSet key is simply
            // absent from the page data.
            logger.error("productSetting fail 公司产品设置为空或内容为空, userID:{}, cid:{}", user.getId(), user.getCompanyid());
        }
    }

    // 审批规则
    private void approveRule(Map<String, Object> attributes, CrmEmployee user) {
        // 酒店审批规则
        CrmApproveRule approveRule = approveRuleService.getByCid(user.getCompanyid());
        // The module list and the on/off list are parallel "/"-separated strings, and a trailing
        // "/" is removed before splitting. With modules "A/B/" and flags "0/1/", a hotel module at
        // index 1 yields "1".
        String[] moduleTypes = StringUtils.removeEnd(approveRule.getYewutype(), "/").split("/");
        String[] iscoerces = StringUtils.removeEnd(approveRule.getIskaiqi(), "/").split("/");
        // Default when no module matches the hotel module; the first case-insensitive match in the
        // loop decides the value.
        String coerceApprove = "1";
        for (int i = 0; i < moduleTypes.length; i++) {
            if (ApproveModule.HOTEL.toString().equalsIgnoreCase(moduleTypes[i])) {
                coerceApprove = iscoerces[i];
                break;
            }
        }
        attributes.put("coerceApprove", coerceApprove);
    }

    @Override
    public ValidateRes verify(Map<String, Object> parameterMap, String customerNo) throws Exception {
        // Each parameter is turned into text with + "", so an absent key becomes "null"; the
        // Integer.valueOf and Double.valueOf calls below then throw NumberFormatException for room
        // count or price.
        String checkIn = parameterMap.get("checkIn") + "";
        String checkOut = parameterMap.get("checkOut") + "";
        String platform = parameterMap.get("platform") + "";
        String hotelNo = parameterMap.get("hotelNo") + "";
        String roomCount = parameterMap.get("roomCount") + "";
        String totalPrice = parameterMap.get("totalPrice") + "";
        String planCode = parameterMap.get("planCode") + "";
        PlanRateValidateReq validateReq = new PlanRateValidateReq();
        // CheckInDateEstimate.deduce supplies the earliest and latest check-in times sent with the
        // rate check, from the stay dates and the requested latest time.
        ArrivalTime dateTime = CheckInDateEstimate.deduce(checkIn, checkOut, parameterMap.get("latestcheckInTime") + "");
        validateReq.setCheckIn(checkIn);
        validateReq.setCheckOut(checkOut);
        validateReq.setCustomerNo(customerNo);
        validateReq.setHotelNo(hotelNo);
        validateReq.setNumberRooms(Integer.valueOf(roomCount));
        validateReq.setPlanCode(planCode);
        validateReq.setPlatform(platform);
        validateReq.setTotalPrice(Double.valueOf(totalPrice));
        // The supply here is the configured SYS_COMPANY, whereas createOrder sends the company's
        // server number as its supply.
        validateReq.setSupply(SYS_COMPANY);
        validateReq.setEarliestcheckInTime(dateTime.getEarliestCheckTime());
        validateReq.setLatestcheckInTime(dateTime.getLatestcheckInTime());
        return velratroHotelWSService.dataValidate(validateReq);
    }

    @Override
    public CreditcardValidationRes verifyCreditCard(String card, String customerNo) throws Exception {
        // Card validation is delegated to the hotel service with the customer number and the
        // configured supply code.
        return velratroHotelWSService.isValid(card, customerNo, SYS_COMPANY);
    }

    @Override
    public Map<String, Object> decodeModel(String signature) throws Exception {
        Map<String, Object> attribute = new HashMap<>();
        // Restores the model signed by select or confirm and attaches the same signature again, so
        // the page can resubmit it unchanged.
        BookModel model = BookModelSignature.decryptSign(signature, BookModel.class);
        model.setSignature(signature);
        // Night count for display: a check-in on the 1st and check-out on the 3rd give 2.
        Integer day = DateUtils.daysBetween(DateUtils.parseDate(model.getCheckIn(), "yyyy-MM-dd"),
                DateUtils.parseDate(model.getCheckOut(), "yyyy-MM-dd"));
        attribute.put("day", day);
        attribute.put("bookModel", model);
        return attribute;
    }

    @Override
    public Map<String, Object> confirm(BookModel model, Map<String, Object> parameterMap, CrmCompany company,
                                       String scenario) throws Exception {

        Map<String, Object> map = new HashMap<>();
        String sign = model.getSignature();
        // The signed model is the base; the submitted model only contributes the fields copied
        // below, so other values submitted from the page do not reach the order.
        BookModel book = BookModelSignature.decryptSign(sign, BookModel.class);
        // 非强制担保时单独设置取消规则
        if (model.getIsGuarantee() && !"FORCE".equals(model.getGuaranteeType())) {
            book.setRefundType(model.getRefundType());
            book.setRefundRule(model.getRefundRule());
        }

        List<CustomerReqModel> customersModel = model.getCustomersModel();
        // The same CustomerReqModel objects fill both lists; adding them to a List<CustomerReq>
        // requires CustomerReqModel to be a subtype of CustomerReq.
        List<CustomerReq> customersList = new ArrayList<CustomerReq>(customersModel.size());
        for (CustomerReqModel customerReqModel : customersModel) {
            customersList.add(customerReqModel);
        }
        book.setCustomers(customersList);
        book.setCustomersModel(customersModel);

        // The submitted values override the signed ones for contact, room count, guarantee flag
        // and type, cover charge, guarantee rate and total rate.
        book.setContact(model.getContact());
        book.setRoomCount(model.getRoomCount());
        book.setIsGuarantee(model.getIsGuarantee());
        book.setGuaranteeType(model.getGuaranteeType());
        book.setCoverCharge(model.getCoverCharge());
        book.setGuaranteeRate(model.getGuaranteeRate());
        book.setTotalRate(model.getTotalRate());

        // The check-in window is derived again from the submitted dates and latest check-in time,
        // and stored on the signed model.
        ArrivalTime dateTime = CheckInDateEstimate.deduce(model.getCheckIn(), model.getCheckOut(), model.getLatestCheckTime());
        book.setLatestCheckTime(dateTime.getLatestcheckInTime());
        book.setEarliestCheckTime(dateTime.getEarliestCheckTime());

        // Must run after the customers are set above, because loadApprove reads
        // hotel.getCustomers() to collect department ids; a failure there surfaces as
        // BookException.
        loadApprove(book, model, company.getId(), map);
        integrateData(book, model);

        // Signed again after every merge, so createOrder later decrypts the merged model,
        // including approvers and refund rules.
        String signature = BookModelSignature.encryptSign(book);
        book.setSignature(signature);
        Integer day = DateUtils.daysBetween(DateUtils.parseDate(book.getCheckIn(), "yyyy-MM-dd"),
                DateUtils.parseDate(book.getCheckOut(), "yyyy-MM-dd"));
        map.put("day", day);
        map.put("bookModel", book);
        // Hotel and room data and the company type are added after signing, for display only.
        setHotelStaticDetail(company.getBianhao(), book.getHotelNo(), book.getRoomNo(), scenario, map);
        companyType(map, company.getBianhao());
        return map;
    }

    // 数据整合
    private void integrateData(BookModel hotel, BookModel book) {
        // Copies the reason, over-standard, approval-target, remark, note, capacity, violation,
        // rate and travel-number fields from the submitted model; a null submitted value
        // overwrites the signed one with null.
        hotel.setTravelReason(book.getTravelReason());
        hotel.setOverItem(book.getOverItem());
        hotel.setOverMsg(book.getOverMsg());
        hotel.setOverMsgId(book.getOverMsgId());
        hotel.setToApproveder(book.getToApproveder());
        hotel.setRemark(book.getRemark());
        hotel.setNote(book.getNote());
        hotel.setCapcity(book.getCapcity());
        hotel.setViolateApruleRule(book.getViolateApruleRule());
        hotel.setOverRate(book.getOverRate());
        hotel.setTravelNo(book.getTravelNo());
    }

    // 审批流程
    private void loadApprove(BookModel hotel, BookModel book, Long cid, Map<String, Object> map) throws BookException {
        // Any exception in this block, including failed remote lookups and a non-numeric rule id,
        // is logged and rethrown as BookException with one message.
        try {
            // 审批信息
            if (book.getApprovedReqs() == null) {
                if (book.getIsApproved() != null && book.getIsApproved() && StringUtils.isNotBlank(book.getApprule())) {
                    String apprule = book.getApprule();
                    // The rule id must parse as a Long; the rule's name is copied onto the model
                    // for display and for the order request.
                    CrmApprove crmApprove = approveService.getNewByCid(cid, Long.valueOf(apprule));
                    hotel.setApprule(apprule);
                    hotel.setAppRuleName(crmApprove.getName());
                    hotel.setApprStatus(BaseStatusContant.COM_APPROVE_STATUS);
                    hotel.setIsApproved(book.getIsApproved());

                    // 部门ID获取审批人
                    List<String> deptIds = Lists.newArrayList();
                    // One department id is added per guest, duplicates included, taken from the
                    // customers that confirm set just before this call.
                    List<CustomerReq> customers = hotel.getCustomers();
                    for (CustomerReq crq : customers) {
                        deptIds.add(crq.getDeptId());
                    }

                    // Approvers depend on the rule, the violation flag, the average daily price
                    // and the guests' departments.
                    List<CrmApproveShenpiren> approvePerson = approveService
                            .getShenpirenAndSpecialByApproveId(cid, Long.valueOf(apprule),
                                    book.getViolateApruleRule(), book.getAverageDaily(), deptIds);
                    List<ApprovedReq> approvedList = new ArrayList<>(approvePerson.size());
                    for (CrmApproveShenpiren cap : approvePerson) {
                        ApprovedReq appro = new ApprovedReq();
                        // Each approver's contact details are read from their employee record, one
                        // lookup per approver.
                        CrmEmployee employee = crmEmployeeService.getById(cap.getCompanyid(), cap.getEmployeeid());
                        appro.setUserId(employee.getId() + "");
                        appro.setUserName(employee.getName());
                        appro.setEmail(employee.getEmail());
                        appro.setMobile(employee.getMobile());
                        appro.setLevel(cap.getLevel());
                        appro.setLanguage("cn");

                        // 审批短信开启
                        String approvesms = employee.getApprovesms();
                        // Only the value "1" enables SMS; null or any other value disables it, and
                        // the email flag below follows the same rule.
                        if ("1".equals(approvesms)) {
                            appro.setIsSms(true);
                        } else {
                            appro.setIsSms(false);
                        }

                        // 审批邮件开启
                        String approveemail = employee.getApproveemail();
                        if ("1".equals(approveemail)) {
                            appro.setIsEmail(true);
                        } else {
                            appro.setIsEmail(false);
                        }
                        approvedList.add(appro);
                    }
                    hotel.setApprovedReqs(approvedList);

                } else {
                    hotel.setApprStatus(BaseStatusContant.COM_APPROVE_STATUS_NO);
                    hotel.setIsApproved(false);
                }
            } else {
                // 已有审批人
                hotel.setApprovedReqs(book.getApprovedReqs());
                hotel.setAppRuleName(book.getAppRuleName());
                hotel.setApprStatus(BaseStatusContant.COM_APPROVE_STATUS);
                hotel.setIsApproved(book.getIsApproved());
            }

            // Groups approvers by level for the page; levels 1, 1 and 2 give {1: [a, b], 2: [c]}.
            // HashMap does not guarantee any order of its keys.
            if (hotel.getApprovedReqs() != null) {
                // 分级审批
                Map<Integer, List<ApprovedReq>> approMap = new HashMap<Integer, List<ApprovedReq>>();
                for (ApprovedReq approve : hotel.getApprovedReqs()) {
                    Integer level = approve.getLevel();
                    List<ApprovedReq> approval = approMap.get(level);
                    if (approval == null) {
                        approval = new ArrayList<ApprovedReq>();
                    }
                    approval.add(approve);
                    approMap.put(level, approval);
                }
                map.put("approMap", approMap);
            }

        } catch (Exception e) {
            logger.error("loadApprove is fail", e);
            throw new BookException(e, "审批信息获取失败");
        }
    }

    // 酒店返回填充
    @Override
    public Map<String, Object> goBackFill(BookModel model, Map<String, Object> parameterMap, CrmCompany company,
                                          CrmEmployee user, String scenario) {
        Map<String, Object> map = new HashMap<String, Object>();

        // The submitted model is replaced by the decrypted signed one and its signature is
        // attached again. The guarantee rules are queried again unless the type is FORCE or NONE.
        String sign = model.getSignature();
        model = BookModelSignature.decryptSign(sign, BookModel.class);
        model.setSignature(sign);
        String latestCheckTime = model.getLatestCheckTime();

        if (StringUtils.isNotBlank(latestCheckTime) && latestCheckTime.length() > 10) {
            // A latest check-in time longer than 10 characters keeps only its last five, so
            // "yyyy-MM-dd HH:mm" becomes "HH:mm" for the page's time field.
            latestCheckTime = latestCheckTime.substring(latestCheckTime.length() - 5, latestCheckTime.length());
        }
        model.setLatestCheckTime(latestCheckTime);

        //酒店信息
        setHotelStaticDetail(company.getBianhao(), model.getHotelNo(), model.getRoomNo(), scenario, map);

        // 酒店担保规则
        if (!"FORCE".equals(model.getGuaranteeType()) && !"NONE".equals(model.getGuaranteeType()))
            guaranteeTime(map, model);

        // 公司产品设置
        productSetting(map, user);

        // 酒店审批规则
        approveRule(map, user);

        // 企业类型
        companyType(map, company.getBianhao());
        // The model is stored after guaranteeTime may have changed its times and cost; it is not
        // signed again here, so those changes are not in its signature.
        map.put("bookModel", model);

        return map;
    }

    // 酒店提交
    @Override
    public OrderCreateRes createOrder(Map<String, Object> attrbutes, BookModel model, CrmEmployee user,
                                      CrmCompany company) throws Exception {

        // 签名
        String sign = model.getSignature();

        // The card is read before the model is replaced by the decrypted one, so the card comes
        // from the submitted data while every other order field comes from the signature.
        CreditCardReq card = model.getCreditCard();
        // Without a signature there is no booking to order, so the request is rejected before any
        // decryption.
        if (StringUtils.isBlank(sign)) {
            throw new OrderCreateException("缺少订单信息");
        }

        try {
            // A decryption failure or a null result both become the same OrderCreateException; the
            // cause is only logged.
            model = Objects.requireNonNull(BookModelSignature.decryptSign(sign, BookModel.class));
        } catch (Exception e) {
            logger.error("createOrder", e);
            throw new OrderCreateException("非法操作，请核对后重新提交");
        }

        // 预付款企业验证
        String prepayMsg = validatePrepayAccount(model, company.getBianhao());
        if (StringUtils.isNotBlank(prepayMsg)) {
            throw new OrderCreateException(prepayMsg);
        }

        // 订单参数
        OrderCreateReq request = new OrderCreateReq();
        request.setApprStatus(model.getApprStatus());
        request.setApprule(model.getApprule());
        request.setAppRuleName(model.getAppRuleName());
        request.setCheckIn(model.getCheckIn());
        request.setCheckOut(model.getCheckOut());
        request.setCompanyName(company.getName());// 公司
        request.setCoverCharge(model.getCoverCharge());
        request.setCreateBy(user.getId() + "");
        request.setCreateDepId(user.getDeptid() + "");
        request.setCreater(user.getName());
        // Currency is fixed; the client IP and session id come from attrbutes, and an absent key
        // becomes the text "null".
        request.setCurrency("RMB");
        request.setCustomerIPAddress(attrbutes.get("clientIp") + "");
        request.setCustomerNo(company.getBianhao());
        request.setCustomerType(model.getCustomerType());

        // Falls back to the customer number when no customer order number was set.
        request.setCustOrderNo(
                StringUtils.isNotBlank(model.getCustOrderNo()) ? model.getCustOrderNo() : model.getCustomerNo());

        request.setEarliestCheckTime(model.getEarliestCheckTime());
        request.setLatestCheckTime(model.getLatestCheckTime());
        // Fixed values for every order: fee type "1", not domestic-flagged, and platform-flagged.
        request.setFeeType("1");
        request.setGuaranteeRate(model.getGuaranteeRate());
        request.setHotelNo(model.getHotelNo());
        request.setInstantConfirmation(model.getInstantConfirmation());
        request.setInvoice(model.getInvoice());
        request.setInvoiceMode(model.getInvoiceType());
        request.setIsApproved(model.getIsApproved());
        request.setIsDomc(false);
        request.setIsPltform(true);
        request.setLanguage(model.getLanguage());
        request.setNote(model.getNote());
        request.setOverMsg(model.getOverMsg());
        request.setOverRate(model.getOverRate());
        request.setPlanCode(model.getPlanCode());
        request.setPlanName(model.getPlanName());
        request.setPlatform(model.getPlatform());
        request.setRemark(model.getRemark());
        request.setRequestId(attrbutes.get("sessionId") + "");
        request.setRoomCount(model.getRoomCount());
        request.setOrderSource(model.getOrderSource());
        request.setSource(model.getSource());
        // The supply is the company's server number, and the approval-target field is always sent
        // empty.
        request.setSupply(company.getServerNo());
        request.setToApproveder("");
        request.setTotalRate(model.getTotalRate());
        request.setTravelNo(model.getTravelNo());
        request.setValueAdds(model.getValueAdds());
        request.setContact(model.getContact());
        request.setCreditCard(card);

        request.setCustomers(model.getCustomers());
        request.setApprovedReqs(model.getApprovedReqs());
        request.setRates(model.getRates());

        request.setTravelReason(model.getTravelReason());
        request.setOverItem(model.getOverItem());

        // 代收设置
        request.setChargeMode(model.getRateType());
        // Breakfast is taken from the signed model along with every other field except the card.
        request.setBreakfast(model.getBreakfast());

        // The request is stored before the remote call, so the caller can read it even if
        // createOrder throws.
        attrbutes.put("createkModel", request);
        return velratroHotelOrderWSService.createOrder(request);
    }

    // 返回错误信息提示
    private String validatePrepayAccount(BookModel model, String customerNo) throws Exception {
        // The client product is chosen by platform, customer and payment type; without one no
        // check is made and null is returned.
        ClientProduct clientProduct = clientProductWSService.findByCustomerCondition(model.getPlatform(), customerNo,
                model.getPaymentType());
        if (clientProduct != null) {
            String settlement = clientProduct.getSettlement();
            String comType = clientProduct.getComType();
            String paymentType = model.getPaymentType();
            // Only prepaid payment with Enterprise settlement and the Pre company type needs the
            // account check.
            if (PaymentType.Prepay.toString().equals(paymentType) && "Enterprise".equals(settlement)
                    && "Pre".equals(comType)) {

                // 支付账户验证
                PayMerchant payMerchant = payMerchantWSService.findByChannel("PREPAY");
                if (payMerchant == null) {
                    return "预付款获取商户信息失败";
                }

                if (!payMerchant.getDataStatus()) {
                    return "预付款商户信息被冻结";
                }

                // The account is checked against the order's total rate; code "00000" passes, and
                // any other code returns the service's message.
                Map<String, String> map = prepayAccountWSService.validatePrepayAccount(customerNo,
                        model.getTotalRate());
                if (map == null) {
                    return "验证预付款账户失败";
                }

                if (!"00000".equals(map.get("code"))) {
                    return map.get("msg");
                }
            }
        }
        return null;
    }

    @Override
    public Map<String, Object> approvePolicy(String empidLenvel, String geolevel, String price, CrmEmployee user)
            throws Exception {
        Map<String, Object> attributes = new HashMap<>();
        // Input is comma-separated "id-level" pairs such as "12-3,15-5"; when blank, the current
        // user's id and position level are used.
        if (StringUtils.isBlank(empidLenvel)) {
            empidLenvel = user.getId() + "-" + user.getZhiwei();
        }

        // The set drops repeated pairs, so "12-3,12-3" is checked once.
        Set<String> empIdLevels = new HashSet<>();
        String[] empIdLevelsplit = empidLenvel.split(",");
        for (String s : empIdLevelsplit) {
            empIdLevels.add(s);
        }

        Map<String, CrmPolicyHotel> policyMap = new HashMap<>();
        // 获取存在的审批标准
        matchPolicy(empIdLevels, user, policyMap);
        // 判断审批类型
        judgeApprve(attributes, policyMap, geolevel, price);
        return attributes;
    }

    // 获取存在的差旅标准
    private void matchPolicy(Set<String> empIdLevels, CrmEmployee user, Map<String, CrmPolicyHotel> policyMap) {
        // Without any company policies the map stays empty, and judgeApprve then reports
        // approveType "-1" with a null employee list.
        List<CrmPolicyHotel> policyHotelList = crmPolicyHotelService.getPolicyHotelListByCid(user.getCompanyid());
        if (policyHotelList == null || policyHotelList.isEmpty()) {
            return;
        }

        // The company's travel-standard mode decides the matching: "level" matches by level
        // ranges; any other mode first takes the first policy with neither bound, then falls back
        // to level ranges.
        CrmCompany company = companyService.getById(user.getCompanyid());
        for (String emp : empIdLevels) {
            String[] idLevel = emp.split("-");
            // 职位级别
            Integer level = Integer.valueOf(idLevel[1]);
            if ("level".equals(company.getChailvbiaozhun())) {
                // 级别的差旅标准
                getPolicy(idLevel, level, policyHotelList, policyMap);
            } else {
                // 职位的差旅标准
                for (CrmPolicyHotel cph : policyHotelList) {
                    Integer startlevel = cph.getStartlevel();
                    Integer endlevel = cph.getEndlevel();
                    if (startlevel == null && endlevel == null) {
                        // Keyed by employee id, so each employee gets at most one policy.
                        policyMap.put(idLevel[0], cph);
                        break;
                    }
                }
                // 无职位的差旅标准收获级别的
                if (!policyMap.containsKey(idLevel[0])) {
                    getPolicy(idLevel, level, policyHotelList, policyMap);
                }
            }
        }
    }

    // 找到员工的级别差旅标准
    private void getPolicy(String[] idLevel, Integer level, List<CrmPolicyHotel> policyHotelList,
                           Map<String, CrmPolicyHotel> policyMap) {
        for (CrmPolicyHotel cph : policyHotelList) {
            Integer startlevel = cph.getStartlevel();
            Integer endlevel = cph.getEndlevel();
            if (startlevel != null && endlevel != null) {
                // The range is inclusive, so a policy from 3 to 5 matches levels 3, 4 and 5; the
                // first match in list order wins.
                if (startlevel <= level && level <= endlevel) {
                    policyMap.put(idLevel[0], cph);
                    break;
                }
            }
        }
    }

    // 判断审批类型
    private void judgeApprve(Map<String, Object> attributes, Map<String, CrmPolicyHotel> policyMap, String geolevel,
                             String price) {
        if (StringUtils.isBlank(price)) {
            // A blank price counts as 0, so it exceeds no positive standard.
            price = "0";
        }

        // 城市级别
        Integer gcityLevel = StringUtils.isBlank(geolevel) ? 0 : Integer.valueOf(geolevel);
        // 员工差旅标准情况
        List<String> empApproveType = null;
        // 审批类型
        String approveType = "-1";
        // Prices and control types are "/"-separated lists indexed by city level. With prices
        // "500/400/300" and city level 2, the standard is 400; a city level above the list length,
        // or a level of 0, uses the last entry, 300.
        if (policyMap != null && !policyMap.isEmpty()) {
            empApproveType = new ArrayList<>();
            // 控制类型
            List<String> controllertype = new ArrayList<>();
            for (String empid : policyMap.keySet()) {
                CrmPolicyHotel crmPolicyHotel = policyMap.get(empid);
                String cityPrice = crmPolicyHotel.getPrice();
                String cityAppro = crmPolicyHotel.getControllertype();
                if (StringUtils.isNotBlank(cityPrice) && StringUtils.isNotBlank(cityAppro)) {
                    String[] cp = cityPrice.split("/");
                    String[] ca = cityAppro.split("/");
                    int length = cp.length;
                    if (length > 0) {
                        String basePrice = null;
                        if (gcityLevel > 0) {
                            if (length >= gcityLevel) {
                                basePrice = cp[gcityLevel - 1];
                                matchEmpStandard(empid, basePrice, price, ca[gcityLevel - 1], controllertype,
                                        empApproveType);
                            } else {
                                basePrice = cp[length - 1];
                                matchEmpStandard(empid, basePrice, price, ca[length - 1], controllertype,
                                        empApproveType);
                            }
                        } else {
                            basePrice = cp[length - 1];
                            matchEmpStandard(empid, basePrice, price, ca[length - 1], controllertype, empApproveType);
                        }
                    }
                }
            }
            // 城市级别超标的员工
            if (controllertype != null && !controllertype.isEmpty()) {
                if (controllertype.contains("0")) {
                    approveType = "0";
                } else if (controllertype.contains("1")) {
                    approveType = "1";
                } else {
                    // 级别审批和取消超标审批
                    approveType = "2";
                }
            }
        }
        attributes.put("empApproveType", empApproveType);
        attributes.put("approveType", approveType);
    }

    /**
     * 员工的差旅标准匹配
     *
     * @param empid           员工ID
     * @param basePrice       基础价钱
     * @param price           入住人预定的价钱
     * @param ca              控制类型
     * @param controllertype  控制的员工集合
     * @param empApproveType  员工0.1是否超标 超标金额 匹配结果
     */
    private void matchEmpStandard(String empid, String basePrice, String price, String ca, List<String> controllertype,
                                  List<String> empApproveType) {
        // Only a strictly higher price counts as over; an equal price does not.
        if (Double.valueOf(price) > Double.valueOf(basePrice)) {
            controllertype.add(ca);
        }
        // The difference can be negative. Employee 12, control type 1, standard 400 and price 450
        // give "12_1_400_50.0"; a price of 350 gives "12_1_400_-50.0".
        double sub = Numbers.sub(Double.valueOf(price), Double.valueOf(basePrice));
        String empStandard = empid + "_" + ca + "_" + basePrice + "_" + sub;
        empApproveType.add(empStandard);
    }

    // 相似单查询
    @Override
    public Map<String, Object> checkSimilarityOrder(String empIds, String checkIn, String checkOut) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();
        // Guest ids and both dates must be non-blank before the order service is called.
        if (StringUtils.isBlank(empIds)) {
            throw new BookException("入住人为空");
        }
        if (StringUtils.isBlank(checkIn)) {
            throw new BookException("入住人日期为空");
        }
        if (StringUtils.isBlank(checkOut)) {
            throw new BookException("离店日期为空");
        }

        String[] employessids = empIds.split(",");
        SimilarityOrderRs res = velratroHotelOrderWSService.checkSimilarityOrder(employessids, checkIn, checkOut);
        // Status and message are always returned; the list is built only for status "00000" with a
        // non-empty set of order numbers, and is null otherwise.
        map.put("status", res.getStatus());
        map.put("msg", res.getMsg());
        List<SimilarityOrderModel> list = null;
        //相似单列表
        if ("00000".equals(res.getStatus())) {
            Set<String> data = res.getData();
            if (data != null && !data.isEmpty()) {
                list = new ArrayList<SimilarityOrderModel>(data.size());
                for (String orderNo : data) {
                    // Order numbers whose detail cannot be found are skipped, so the list can be
                    // shorter than the returned set.
                    OrderDetail orderDetail = velratroHotelOrderDetailWSService.findByOrderNo(orderNo);
                    if (orderDetail != null) {
                        SimilarityOrderModel so = new SimilarityOrderModel();
                        so.setOrderNo(orderDetail.getOrderNo());
                        so.setCheckIn(orderDetail.getCheckIn());
                        so.setCheckOut(orderDetail.getCheckOut());
                        so.setHotelName(orderDetail.getHotelName());
                        so.setRoomName(orderDetail.getRoomName());
                        // The stored creation time, a yyyyMMddHHmmss number, is turned into text,
                        // parsed and reformatted as yyyy-MM-dd HH:mm:ss.
                        so.setCreateTime(DateUtils.toString(
                                DateUtils.parseDate(orderDetail.getCreateTime() + "", "yyyyMMddHHmmss"),
                                "yyyy-MM-dd HH:mm:ss"));
                        so.setGuests(orderDetail.getGuests());
                        so.setCreatName(orderDetail.getAuxiliary().getCreater());
                        list.add(so);
                    }
                }
            }
        }
        map.put("ordetList", list);
        return map;
    }

    @Override
    public Map<String, Object> transformHotelCustom(List<CrmEmployee> employees) throws Exception {

        // Builds one guest model per employee, in input order, and returns them under the key
        // gusts.
        Map<String, Object> map = new HashMap<String, Object>();
        List<CustomerReqModel> cusModels = new ArrayList<CustomerReqModel>(employees.size());
        for (CrmEmployee e : employees) {
            CustomerReqModel c = new CustomerReqModel();
            // 项目(默认项目)
            CrmProject project = crmProjectService.getProjectByEmployeIdAndDeptid(e.getCompanyid(), e.getId(),
                    e.getDeptid());

            // 成本(默认成本)
            List<CrmCostCenter> costCenters = crmCostCenterService.getCostEmployeeOrDept(e.getCompanyid(), e.getId(),
                    e.getDeptid());
            // The first cost center returned is used as the default, and none when the list is
            // null or empty.
            CrmCostCenter costCenter = null;
            if (costCenters != null && !costCenters.isEmpty()) {
                costCenter = costCenters.get(0);
            }

            // The employee's first name is stored as the common-link id, and the level name is
            // left null.
            c.setCommonLinkId(e.getFirstname()); // 商旅通标识
            c.setUserId(e.getId() + ""); // 员工ID
            c.setAccountNo(e.getAccno());
            c.setLevelId(e.getZhiwei()); // 职位ID
            c.setLevelName(null);
            c.setUname(e.getName());
            c.setEmail(e.getEmail());
            c.setPhone(e.getMobile());

            // Sex codes map to M or F from "1"/"M" and "0"/"F"; blank and other values give U,
            // unlike switchContact, which passes unknown values through.
            String sex = "U";
            if (StringUtils.isNotBlank(e.getSex())) {
                if ("1".equals(e.getSex()) || "M".equals(e.getSex())) {
                    sex = "M";
                } else if ("0".equals(e.getSex()) || "F".equals(e.getSex())) {
                    sex = "F";
                }
            }
            c.setGender(sex);
            // Nationality, language and both send flags are fixed for every guest.
            c.setNationlity("中国");
            c.setDeptId(e.getDeptid() + "");
            c.setDeptName(e.getDeptname());
            c.setLanguage("cn");
            c.setIsSend(true);
            c.setIsSendEmail(true);

            // 是否VIP
            c.setVip(e.getIfvip());

            // 成本中心
            c.setCostId(costCenter != null ? costCenter.getId() + "" : null);
            // The cost-center and project fields stay null when no default was found.
            c.setCostName(costCenter != null ? costCenter.getName() : null);

            // 项目
            c.setItemNumberId(project != null ? project.getId() + "" : null);
            c.setItemNumber(project != null ? project.getName() : null);

            cusModels.add(c);

        }
        map.put("gusts", cusModels);
        return map;
    }

    @Autowired(required = false)
    public void setCrmCompanyService(CrmCompanyService crmCompanyService) {
        this.crmCompanyService = crmCompanyService;
    }

    @Autowired(required = false)
    public void setVelratroHotelWSService(IVelratroHotelWSService velratroHotelWSService) {
        this.velratroHotelWSService = velratroHotelWSService;
    }

    @Autowired(required = false)
    public void setCrmProductSetService(CrmProductSetService crmProductSetService) {
        this.crmProductSetService = crmProductSetService;
    }

    @Autowired(required = false)
    public void setApproveRuleService(CrmApproveRuleService approveRuleService) {
        this.approveRuleService = approveRuleService;
    }

    @Autowired(required = false)
    public void setCrmPolicyHotelService(CrmPolicyHotelService crmPolicyHotelService) {
        this.crmPolicyHotelService = crmPolicyHotelService;
    }

    /**
     * Separate setter for the second CrmCompanyService field; the Spring container may inject the
     * same bean here and in setCrmCompanyService.
     */
    @Autowired(required = false)
    public void setCompanyService(CrmCompanyService companyService) {
        this.companyService = companyService;
    }

    @Autowired(required = false)
    public void setVelratroHotelBimWSService(IVelratroHotelBimWSService velratroHotelBimWSService) {
        this.velratroHotelBimWSService = velratroHotelBimWSService;
    }

    @Autowired(required = false)
    public void setCrmEmployeeService(CrmEmployeeService crmEmployeeService) {
        this.crmEmployeeService = crmEmployeeService;
    }

    @Autowired(required = false)
    public void setApproveService(CrmApproveService approveService) {
        this.approveService = approveService;
    }

    @Autowired(required = false)
    public void setVelratroHotelOrderWSService(IVelratroHotelOrderWSService velratroHotelOrderWSService) {
        this.velratroHotelOrderWSService = velratroHotelOrderWSService;
    }

    @Autowired(required = false)
    public void setPrepayAccountWSService(IPrepayAccountWSService prepayAccountWSService) {
        this.prepayAccountWSService = prepayAccountWSService;
    }

    @Autowired(required = false)
    public void setPayMerchantWSService(IPayMerchantWSService payMerchantWSService) {
        this.payMerchantWSService = payMerchantWSService;
    }

    @Autowired(required = false)
    public void setClientProductWSService(IClientProductWSService clientProductWSService) {
        this.clientProductWSService = clientProductWSService;
    }

    @Autowired(required = false)
    public void setCrmDepartmentService(CrmDepartmentService crmDepartmentService) {
        this.crmDepartmentService = crmDepartmentService;
    }

    @Autowired(required = false)
    public void setVelratroHotelOrderDetailWSService(
            IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService) {
        this.velratroHotelOrderDetailWSService = velratroHotelOrderDetailWSService;
    }

    @Autowired(required = false)
    public void setCrmProjectService(CrmProjectService crmProjectService) {
        this.crmProjectService = crmProjectService;
    }

    @Autowired(required = false)
    public void setCrmCostCenterService(CrmCostCenterService crmCostCenterService) {
        this.crmCostCenterService = crmCostCenterService;
    }
}
