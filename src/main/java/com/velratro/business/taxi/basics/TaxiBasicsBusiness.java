/*
 * Gets taxi price estimates from a remote base-info service and marks each quoted car type with a
 * wbFlag, a wbReason text and a needApprove flag. It does this by following a policy string looked
 * up by company, level and service id. The policy is either one of the fixed codes 201, 202, 2021,
 * 203 and 204, or a JSON list of per-car-type manage ways. getEstimatePrice applies the policy to
 * every quoted price, while matchPolicy checks one car group. Both pass the JSON case to
 * matchApproveContent, which returns a map with the keys wbFlag, wbReason and needApprove.
 */
package com.velratro.business.taxi.basics;

import com.velratro.core.contant.TaxiAirPortStatusContant;
import com.velratro.core.utils.ConvertUtils;
import com.velratro.core.utils.JsonUtils;
import com.velratro.crm.api.CrmPolicyTaxiairportService;
import com.velratro.crm.entity.CrmPolicyTaxiAirManageWay;
import com.velratro.taxi.api.dto.bim.EstimatePriceDTO;
import com.velratro.taxi.api.dto.bim.PriceDTO;
import com.velratro.taxi.api.dto.req.EstimatePriceReq;
import com.velratro.taxi.api.dto.res.EstimatePriceResult;
import com.velratro.taxi.api.ws.ITaxiBaseInfoWSService;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("taxiBasicsBusiness")
public class TaxiBasicsBusiness  {

    /**
     * With required=false, the field stays null when the context has no matching bean.
     */
    @Autowired(required = false)
    private ITaxiBaseInfoWSService taxiBaseInfoWSService;

    @Autowired(required = false)
    private CrmPolicyTaxiairportService crmPolicyTaxiairportService;

    // wbReason for policy code "204"
    private static final String NOT_OPEN_REASON = "\u516c\u53f8\u672a\u5f00\u542f\u7528\u8f66\u670d\u52a1\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458~";


    /**
     * 获得预估价格
     *
     * @throws Exception
     */
    public EstimatePriceResult getEstimatePrice(EstimatePriceReq estimatePriceReq) throws Exception {
        // The remote estimate comes first; the request's level is used below without change for
        // the policy lookup.
        EstimatePriceResult estimatePriceResult = taxiBaseInfoWSService.getEstimatePrice(estimatePriceReq);
        String level = estimatePriceReq.getLevel();
        List<PriceDTO> priceDTOS = null;
        // The content can be null, so it is checked before its prices are read.
        if (estimatePriceResult.getContent()!=null)
        {
            priceDTOS = estimatePriceResult.getContent().getPrices();
        }
        List<Integer> carGroupIds = null;
        // Collects the carGroupId of each quoted price, so alternative car types in warning texts
        // are limited to ones actually quoted; stays null when there are no prices.
        if (null!=priceDTOS&&!priceDTOS.isEmpty())
        {
            carGroupIds = ConvertUtils.extractElementPropertyToList(priceDTOS, "carGroupId");
        }
        Map<String, Object> map ;
        // Only status "00000" is annotated; any other status is returned untouched, with no policy
        // lookup.
        if ("00000".equals(estimatePriceResult.getStatus())) {
            String policy = crmPolicyTaxiairportService.getPolicyByServiceTypeAndLevel(estimatePriceReq.getCid().toString(), level, estimatePriceReq.getServiceId());
            EstimatePriceDTO estimatePriceDTO = estimatePriceResult.getContent();
            List<PriceDTO> prices = estimatePriceDTO.getPrices();
            // With no quoted prices, the status becomes TA101 with a message, and the result
            // returns before any policy is applied.
            if (prices == null || prices.isEmpty()) {
                estimatePriceResult.setStatus("TA101");
                estimatePriceResult.setMsg("\u672a\u67e5\u8be2\u5230\u7b26\u5408\u5dee\u65c5\u6807\u51c6\u7684\u8f66\u578b!");
                return estimatePriceResult;
            }
            // For 202 and 2021, every price gets wbFlag 0 but needApprove 1, while matchPolicy
            // gives needApprove 0 for these codes.
            if ("202".equalsIgnoreCase(policy) || "2021".equalsIgnoreCase(policy))
                {
                for (PriceDTO priceDTO : prices) {
                    priceDTO.setWbFlag(0);
                    priceDTO.setWbReason("");
                    priceDTO.setNeedApprove(1);
                }
            } else if ("201".equalsIgnoreCase(policy) || "203".equalsIgnoreCase(policy) || "204".equalsIgnoreCase(policy)) {
                // As in matchPolicy: no warning and no approval, and "204" marks every car type as not bookable.
                boolean notOpen = "204".equalsIgnoreCase(policy);
                for (PriceDTO priceDTO : prices) {
                    // Example: policy "204" gives wbFlag 2 with NOT_OPEN_REASON; "201" gives
                    // wbFlag 0 with an empty reason.
                    priceDTO.setWbFlag(notOpen ? 2 : 0);
                    priceDTO.setWbReason(notOpen ? NOT_OPEN_REASON : "");
                    priceDTO.setNeedApprove(0);
                }
            } else {
                // Any other policy value is parsed as JSON into manage-way entries; a value that
                // is not a JSON list makes the parse fail.
                List<CrmPolicyTaxiAirManageWay> taxiApproveList = JsonUtils.jsonToList(policy, CrmPolicyTaxiAirManageWay.class);
                for (PriceDTO priceDTO : prices) {
                    // Passing carGroupIds limits the suggested alternatives to car types present
                    // in this estimate.
                    map = matchApproveContent(taxiApproveList, policy, priceDTO.getCarGroupId(),carGroupIds);
                    // The map holds boxed ints, so the toString and Integer.valueOf calls turn
                    // them back into the same numbers.
                    priceDTO.setWbFlag(Integer.valueOf(map.get("wbFlag").toString()));
                    priceDTO.setWbReason(map.get("wbReason").toString());
                    priceDTO.setNeedApprove(Integer.valueOf(map.get("needApprove").toString()));
                }
            }
        }
            // The returned object is the remote result itself, with its PriceDTO entries changed
            // in place.
            return estimatePriceResult;
        }

    /**
     * 出租车匹配标准
     */

    public Map<String, Object> matchPolicy(Long companyid, String level, Integer serviceId, Integer carGroupId) throws Exception {
        // A trailing "-" is removed from level before lookup, so "A-" is looked up as "A";
        // getEstimatePrice does no such trimming.
        String policy = crmPolicyTaxiairportService.getPolicyByServiceTypeAndLevel(companyid.toString(), StringUtils.removeEnd(level,"-"), serviceId);
        int wbFlag = 0;
        String wbReason = "";
        int needApprove = 0;
        Map<String, Object> map ;
        // These four codes give no flag, an empty reason and no approval.
        if ("201".equalsIgnoreCase(policy) ||"202".equalsIgnoreCase(policy) || "203".equalsIgnoreCase(policy) || "2021".equalsIgnoreCase(policy)) {
            map = Maps.newHashMap();
            map.put("wbFlag", wbFlag);
            map.put("wbReason", wbReason);
            map.put("needApprove", needApprove);
        } else if ("204".equalsIgnoreCase(policy)) {
            // 204 blocks booking (wbFlag 2) with the fixed reason, but does not ask for approval.
            wbFlag = 2;
            wbReason = NOT_OPEN_REASON;
            map = Maps.newHashMap();
            map.put("wbFlag", wbFlag);
            map.put("wbReason", wbReason);
            map.put("needApprove", needApprove);
        }
        else
        {
            List<CrmPolicyTaxiAirManageWay> taxiApproveList = JsonUtils.jsonToList(policy, CrmPolicyTaxiAirManageWay.class);
            // With null carGroupIds, alternatives are not filtered by what was quoted.
            map = matchApproveContent(taxiApproveList, policy, carGroupId,null);
        }
        return map;
    }

    // 按车型的管控方式生成超标标记、提示语和是否需要审批
    private Map<String, Object> matchApproveContent(List<CrmPolicyTaxiAirManageWay> taxiApproveList, String policy, Integer carGroupId,List<Integer> carGroupIds) {
        // These defaults are returned when no entry's car type equals carGroupId, so an unlisted
        // car type gets no flag.
        int wbFlag = 0;
        int needApprove = 0;
        String wbReason = "";
        int manageStyle = 0;
        // The whole list is scanned without stopping, so if several entries share carGroupId, the
        // last one decides the result.
        for (CrmPolicyTaxiAirManageWay taxiApprove : taxiApproveList) {
            if (taxiApprove.getCarType().equals(carGroupId)) {
                manageStyle = taxiApprove.getManageStyle();
                StringBuffer contentBuffer;
                // The approval style sets wbFlag 1 and needApprove 1; the text names other car
                // types whose style is ORDER_CAN or WARN_WITHOUT_APPROVE.
                if (manageStyle == TaxiAirPortStatusContant.TAXI_MANAGESTYLE_ORDER_WITH_APPROVE) {
                    contentBuffer = new StringBuffer();
                    contentBuffer.append("\u60a8\u9009\u62e9\u7684").append(TaxiAirPortStatusContant.getTaxiCarType(taxiApprove.getCarType())).append("\u8f66\u9700\u8981\u5ba1\u6279");
                    StringBuffer canCarType = new StringBuffer();
                    for (CrmPolicyTaxiAirManageWay taxiAirManageWay : taxiApproveList) {
                        // The selected car type itself is never listed as an alternative.
                        if (taxiAirManageWay.getCarType().equals(taxiApprove.getCarType()))
                            continue;
                        if (taxiAirManageWay.getManageStyle().equals(TaxiAirPortStatusContant.TAXI_MANAGESTYLE_ORDER_CAN) || taxiAirManageWay.getManageStyle().equals(TaxiAirPortStatusContant.TAXI_MANAGESTYLE_WARN_WITHOUT_APPROVE)) {
                        // Example: for entries 1 (approve), 2 (can) and 3 (cant), with carGroupId
                        // 1 and carGroupIds [1,2], only type 2 is listed: type 3 fails the style
                        // test, and type 1 is skipped.
                        if (null!=carGroupIds)
                        {
                            if (carGroupIds.contains(taxiAirManageWay.getCarType()))
                            canCarType.append(TaxiAirPortStatusContant.getTaxiCarType(taxiAirManageWay.getCarType())).append("\u3001");
                        }
                        else
                            {
                            canCarType.append(TaxiAirPortStatusContant.getTaxiCarType(taxiAirManageWay.getCarType())).append("\u3001");
                        }
                    }
                    }
                    // The alternatives clause is added only when at least one car type was found,
                    // and its trailing separator is removed first.
                    if (StringUtils.isNotBlank(canCarType.toString())) {
                        contentBuffer.append("\uff0c\u8fd8\u6709").append(StringUtils.removeEnd(canCarType.toString(), "\u3001")).append("\u8f66\u53ef\u9009\u62e9");
                    }
                    contentBuffer.append("\uff0c\u662f\u5426\u7ee7\u7eed\u9884\u8ba2?");
                    wbFlag = 1;
                    needApprove = 1;
                    wbReason = contentBuffer.toString();
                } else if (manageStyle == TaxiAirPortStatusContant.TAXI_MANAGESTYLE_WARN_WITHOUT_APPROVE) {
                    contentBuffer = new StringBuffer();
                    contentBuffer.append("\u60a8\u9009\u62e9\u4e86").append(TaxiAirPortStatusContant.getTaxiCarType(taxiApprove.getCarType())).append("\u8f66\uff0c");
                    StringBuffer candidateCarType = new StringBuffer();
                    for (CrmPolicyTaxiAirManageWay taxiAirManageWay : taxiApproveList) {
                        if (taxiAirManageWay.getCarType().equals(taxiApprove.getCarType()))
                            continue;
                        if (carGroupIds!=null)
                        {
                            // With carGroupIds given, an alternative must both be quoted and not
                            // be ORDER_CANT.
                            if (carGroupIds.contains(taxiAirManageWay.getCarType())&&!taxiAirManageWay.getManageStyle().equals(TaxiAirPortStatusContant.TAXI_MANAGESTYLE_ORDER_CANT))
                                candidateCarType.append(TaxiAirPortStatusContant.getTaxiCarType(taxiAirManageWay.getCarType())).append("\u3001");
                        }
                        else
                        if (!taxiAirManageWay.getManageStyle().equals(TaxiAirPortStatusContant.TAXI_MANAGESTYLE_ORDER_CANT))
                            candidateCarType.append(TaxiAirPortStatusContant.getTaxiCarType(taxiAirManageWay.getCarType())).append("\u3001");
                    }
                    String candidates= StringUtils.removeEnd(candidateCarType.toString(), "\u3001");
                    if (StringUtils.isNotBlank(candidates)) {
                        contentBuffer.append("\u8fd8\u6709").append(candidates).append("\u8f66\u53ef\u9009\u62e9\uff0c");
                    }
                    contentBuffer.append("\u662f\u5426\u7ee7\u7eed\u9884\u8ba2\uff1f");
                    wbFlag = 1;
                    wbReason = contentBuffer.toString();
                } else if (manageStyle == TaxiAirPortStatusContant.TAXI_MANAGESTYLE_ORDER_CANT) {
                    contentBuffer = new StringBuffer();
                    contentBuffer.append("\u60a8\u9009\u62e9\u7684\u8f66\u578b\u8d85\u51fa\u4e86\u201c").append(TaxiAirPortStatusContant.getTaxiCarType(taxiApprove.getCarType())).append("\u8f66").append(TaxiAirPortStatusContant.getTaxiManageStyle(manageStyle)).append("\u201d\u7684\u5dee\u65c5\u6807\u51c6\u3002");
                    wbFlag = 2;
                    wbReason = contentBuffer.toString();
                }
            }

        }
        // A new map is built on each call and always holds all three keys.
        Map<String, Object> map = Maps.newHashMap();
        map.put("wbFlag", wbFlag);
        map.put("wbReason", wbReason);
        map.put("needApprove", needApprove);
        return map;
    }
}
