package com.velratro.business.common;

import com.velratro.business.common.module.CrmEmployeeLinshiModel;
import com.velratro.business.common.module.CrmEmployeeModel;
import com.velratro.business.common.module.EmployeeCenterProjectModel;
import com.velratro.business.common.module.UpdateCrmEmployeeModel;
import com.velratro.common.page.Page;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmCostCenter;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmEmployeeLinshi;
import com.velratro.crm.entity.CrmProject;
import com.velratro.crm.model.EmployeeSimpleModel;
import com.velratro.data.entity.DataZidianValue;

import java.util.List;

/**
 * <p> 购物车部门人员相关信息</p>
 */
public interface IShoppingCrmComponentBusiness {

    /**
     * 获取常旅
     *
     * @param currentUser
     * @param module
     * @param keyword
     * @return
     */
    List<CrmEmployee> obtainContacts(CrmEmployee currentUser, String module, String keyword) throws Exception;

    /**
     * 获取常旅
     *
     * @param page
     * @param currentUser
     * @param keyword
     * @param module
     * @return
     */
    Page<CrmEmployeeModel> getEmployeesByKeyword(Page<CrmEmployee> page, CrmEmployee currentUser, String keyword, String module) throws Exception;


    /**
     * 获取同行人详情
     *
     * @param ids
     * @param currentUser
     * @return
     */
    List<CrmEmployee> getEmployessByids(String ids, CrmEmployee currentUser) throws Exception;

    /**
     * 获取部门树形图
     *
     * @param company
     * @param deptid
     * @return
     * @throws Exception
     */
    String depteTree(CrmCompany company, String deptid) throws Exception;

    /**
     * 获取项目列表
     *
     * @param currentUser
     * @param pagenum
     * @param pagesize
     * @param keyword
     * @return
     * @throws Exception
     */
    Page<CrmProject> getProjectByCid(CrmEmployee currentUser, String pagenum, String pagesize, String keyword) throws Exception;

    /**
     * 获取成本中心列表
     *
     * @param currentUser
     * @param pageNo
     * @param pageSize
     * @param keyword
     * @param departmentid
     * @param employeeid
     * @return
     * @throws Exception
     */
    Page<CrmCostCenter> getCostCenterBypidAndempid(CrmEmployee currentUser, int pageNo, int pageSize, String keyword, String departmentid, String employeeid) throws Exception;

    /**
     * 获取部门的基础信息，性别 行政职务 级别
     *
     * @param currentUser
     * @param type
     * @return
     * @throws Exception
     */
    List<DataZidianValue> getBaseData(CrmEmployee currentUser, String type) throws Exception;

    /**
     * 添加一个crm员工
     *
     * @param base
     * @param model
     * @return
     * @throws Exception
     */
    CrmEmployee addCrmEmployee(CrmEmployee base, EmployeeSimpleModel model) throws Exception;

    /**
     * 根据员工id, 更新员工表
     *
     * @param employee
     * @param currentUser
     * @param logInType
     * @return
     * @throws Exception
     */
    String updateEmp(UpdateCrmEmployeeModel employee, CrmEmployee currentUser, String logInType) throws Exception;


    /**
     * 根据分公司信息等关键字，查找符合条件的分公司
     *
     * @param pagenum
     * @param pagesize
     * @param keyword
     * @param company
     * @return
     * @throws Exception
     */
    public Page<CrmCompany> findPageCompanyByParam(String pagenum, String pagesize, String keyword, CrmCompany company) throws Exception;

    /**
     * @param levels
     * @param cid
     * @param module
     * @return
     * @throws Exception
     */
    List<String> getTravelPolicy(List<String> levels, String cid, String module) throws Exception;


    /**
     * 添加联系人表
     *
     * @param base
     * @param links
     * @return
     * @throws Exception
     */
    CrmEmployeeLinshi addLinkEmployee(CrmEmployee base, CrmEmployeeLinshi links) throws Exception;

    /**
     * 获取同行人列表，我经常同行的
     *
     * @param currentUser
     * @param module
     * @return
     */
    List<CrmEmployeeLinshiModel> initContacts(CrmEmployee currentUser, String module) throws Exception;

    /**
     * 获取同行人信息
     *
     * @param currentUser
     * @param module
     * @param contactId
     * @return
     * @throws Exception
     */
    List<CrmEmployee> contactDetail(CrmEmployee currentUser, String module, String contactId) throws Exception;

    /**
     * 获取同行人信息
     *
     * @param currentUser
     * @param keyword
     * @return
     * @throws Exception
     */
    List<CrmEmployee> getEmployees(CrmEmployee currentUser, String keyword) throws Exception;

    /**
     * 获取同行人信息
     *
     * @param cid
     * @param empids
     * @return
     * @throws Exception
     */
    List<EmployeeCenterProjectModel> getEmployeeCenterProjectModel(String cid, String empids) throws Exception;

}
