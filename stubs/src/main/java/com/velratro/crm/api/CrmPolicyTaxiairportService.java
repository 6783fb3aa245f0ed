// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.api;

public interface CrmPolicyTaxiairportService {

	String getCompanyPolicyByEmployeeLevel(String companyid, String levels);

	String getPolicyByServiceTypeAndLevel(String companyid, String level, Integer serviceType);
}
