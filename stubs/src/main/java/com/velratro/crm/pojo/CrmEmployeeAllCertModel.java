// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.pojo;

import com.velratro.crm.entity.CrmEmployee;
import java.util.List;

public class CrmEmployeeAllCertModel extends CrmEmployee {

	private List<CrmEmployeeCertModel> certModelList;

	public List<CrmEmployeeCertModel> getCertModelList() {
		return certModelList;
	}

	public void setCertModelList(List<CrmEmployeeCertModel> certModelList) {
		this.certModelList = certModelList;
	}
}
