// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.pojo;

import com.velratro.crm.entity.CrmEmployee;

public class CrmEmployeeModel extends CrmEmployee {
}
