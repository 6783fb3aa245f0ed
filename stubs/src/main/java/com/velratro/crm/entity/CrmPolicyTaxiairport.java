// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;
import java.util.List;

public class CrmPolicyTaxiairport implements Serializable {

	private List<CrmPolicyTaxiAirType> contentstyles;

	public List<CrmPolicyTaxiAirType> getContentstyles() {
		return contentstyles;
	}

	public void setContentstyles(List<CrmPolicyTaxiAirType> contentstyles) {
		this.contentstyles = contentstyles;
	}
}
