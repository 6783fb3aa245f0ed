/*
 * Turns a company's taxi policy for an employee level into display text, and checks whether any of
 * several levels offers car options for one taxi service type. getPolicy fetches the policy string
 * from the taxi policy service. Certain status codes are passed back unchanged. Anything else is
 * parsed as JSON into service types and vehicle options, each rendered through label lookups in
 * TaxiAirPortStatusContant. Other policy types return null.
 */
package com.velratro.business.crm;

import com.velratro.core.contant.TaxiAirPortStatusContant;
import com.velratro.core.utils.JsonUtils;
import com.velratro.crm.api.CrmPolicyTaxiairportService;
import com.velratro.crm.entity.CrmPolicyTaxiAirManageWay;
import com.velratro.crm.entity.CrmPolicyTaxiAirType;
import com.velratro.crm.entity.CrmPolicyTaxiairport;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("crmPolicyBussiness")
public class CrmPolicyBussiness {

    @Autowired(required = false)
    private CrmPolicyTaxiairportService taxiPolicyService;

    /**
     * The result is a JSON array of objects with "service" and "describe" keys. It is null for a
     * blank type, for train, domair and hotel, and for unknown types.
     */
    public String getPolicy(String type, Long cid, String levels) throws Exception {
        if (StringUtils.isBlank(type)) {
            return null;
        }

        switch (type) {
            case "train":
            case "domair":
            case "hotel":
                return null;
            case "taxi":
                String policy = taxiPolicyService.getCompanyPolicyByEmployeeLevel(String.valueOf(cid), levels);
                // These five codes come back as the raw string, so callers can tell them apart
                // from a JSON policy; only other values reach the parser.
                if ("201".equalsIgnoreCase(policy) || "202".equalsIgnoreCase(policy) || "203".equalsIgnoreCase(policy) || "204".equalsIgnoreCase(policy)
                        || "2021".equalsIgnoreCase(policy)) {
                    return policy;
                }

                CrmPolicyTaxiairport taxiairport = JsonUtils.jsonToPojo(policy, CrmPolicyTaxiairport.class);
                List<CrmPolicyTaxiAirType> contentstyles = taxiairport.getContentstyles();
                List<Map<String, String>> maps = Lists.newArrayList();
                for (CrmPolicyTaxiAirType crmPolicyTaxiAirType : contentstyles) {
                    Map<String, String> map = Maps.newHashMap() ;
                    String serviceType = crmPolicyTaxiAirType.getServiceType();
                    // serviceType is a comma-separated list of integer codes; for example, "1,2"
                    // yields the two service labels joined by a full-width comma, with the
                    // trailing separator stripped.
                    String[] services = serviceType.split(",");
                    StringBuffer sb = new StringBuffer();
                    for (String service : services) {
                        String taxiServiceType = TaxiAirPortStatusContant.getTaxiServiceType(Integer.valueOf(service));
                        sb.append(taxiServiceType).append("，");
                    }
                    String serviceDes = StringUtils.removeEnd(sb.toString(), "，");
                    List<CrmPolicyTaxiAirManageWay> ways = crmPolicyTaxiAirType.getWays();
                    StringBuffer sBuffer = new StringBuffer();
                    // Each way adds its car-type label, then its manage-style label, then a
                    // full-width semicolon. The last semicolon is replaced by a full stop, so two
                    // ways give "AB；CD。", and no ways give just "。".
                    for (CrmPolicyTaxiAirManageWay crmPolicyTaxiAirManageWay : ways) {
                        sBuffer.append(TaxiAirPortStatusContant.getTaxiCarType(crmPolicyTaxiAirManageWay.getCarType()))
                                .append(TaxiAirPortStatusContant.getTaxiManageStyle(crmPolicyTaxiAirManageWay.getManageStyle()))
                                .append("；");
                    }
                    String describe = StringUtils.removeEnd(sBuffer.toString(), "；") + "。";
                    map.put("service", serviceDes);
                    map.put("describe", describe);
                    maps.add(map);
                }
                return JsonUtils.objectToJson(maps);
            default:
                break;
        }
        return null;
    }

    //检查出租车类型是否在国内机票服务中可用
    public boolean checkTaxiServiceCanBeUsedInDomair(String companyid,List<String> levels) {
        // Checks levels in order and returns true at the first one whose policy for
        // TAXI_SERVICETYPE_USERCAR_JIE lists at least one car option. It returns false if none do,
        // including for an empty level list.
        for (String level : levels) {
            String policy=taxiPolicyService.getPolicyByServiceTypeAndLevel(companyid,
                    level, TaxiAirPortStatusContant.TAXI_SERVICETYPE_USERCAR_JIE);
            // Only strings longer than four characters are parsed as a list of ways; shorter
            // results count as having no options.
            if (policy.length() > 4) {
                List<CrmPolicyTaxiAirManageWay> ways = JsonUtils.jsonToList(policy, CrmPolicyTaxiAirManageWay.class);
                if (ways != null && !ways.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
