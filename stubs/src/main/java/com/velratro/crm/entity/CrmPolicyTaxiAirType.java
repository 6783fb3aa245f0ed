// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;
import java.util.List;

public class CrmPolicyTaxiAirType implements Serializable {

	private String serviceType;
	private List<CrmPolicyTaxiAirManageWay> ways;

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public List<CrmPolicyTaxiAirManageWay> getWays() {
		return ways;
	}

	public void setWays(List<CrmPolicyTaxiAirManageWay> ways) {
		this.ways = ways;
	}
}
