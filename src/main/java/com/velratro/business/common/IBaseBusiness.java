package com.velratro.business.common;

import com.velratro.business.common.module.CertRuleDescribeModel;
import com.velratro.business.common.module.CertTypeModel;
import com.velratro.business.common.module.UpdateCrmEmployeeModel;
import com.velratro.common.page.Page;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.pojo.CrmEmployeeAllCertModel;
import com.velratro.crm.pojo.CrmEmployeeCertModel;
import com.velratro.hotel.orm.bim.entity.Country;

import java.util.List;
import java.util.Map;

/**
 * Country and employee-certificate operations share this interface; every method may throw a
 * checked Exception.
 */
public interface IBaseBusiness {

	Page<Country> findCountryPage(Page<Country> page, Country entity) throws Exception;

	Page<Country> findCountryPageKeyword(Page<Country> page, String keyword) throws Exception;

	List<Country> findByCountry(Country country) throws Exception;

	Country findCountryById(Long id) throws Exception;

	Country saveCountry(Country country) throws Exception;

	/**
	 * 根据id更新国家的逻辑 如果id为空则为保存
	 * @param country
	 * @return
	 * @throws Exception
	 */
	Boolean updateCountry(Country country) throws Exception;

	/**
	 * Returns a Boolean result rather than throwing when nothing is deleted.
	 */
	Boolean deleteCountry(Long id) throws Exception;

	/*----------------------------CRM证件信息-----------------------------------------------*/
	/**
	 * 获取证件类型
	 * @return
	 * @throws Exception
	 */
	List<CertTypeModel> obtainCerttype() throws Exception;

	/**
	 * 根据员工ID获取证件信息（状态正常）
	 * @param cid
	 * @param empId
	 * @return
	 * @throws Exception
	 */
	List<CrmEmployeeCertModel> getEmpCert(Long cid, Long empId) throws Exception;

	/**
	 * 根据ID查询一条证件信息
	 * @param id
	 * @return
	 * @throws Exception
	 */
	CrmEmployeeCertModel getEmpCertInfo(Long id) throws Exception;

	/**
	 * 根据员工ID查询员工已选择好的所有信息
	 * include：中英文名，生日，性别，部门
	 * @param cid
	 * @param empId
	 * @return
	 * @throws Exception
	 */
	CrmEmployeeAllCertModel findEmployeeInfoAndCert(Long cid, Long empId) throws Exception;

	/**
	 * 根据员工ID和分公司ID验证该员工下有没有该证件类型和证件号码相同的其他信息
	 * 保存或修改员工证件
	 * @param cert
	 * @return
	 * @throws Exception
	 */
	List<CrmEmployeeCertModel> saveOrUpdateCertCheckConflict(CrmEmployeeCertModel cert) throws Exception;

	/**
	 * 修改员工证件是否默认
	 * @param cert
	 * @return
	 * @throws Exception
	 */
	Boolean updateCertIsDefault(CrmEmployeeCertModel cert) throws Exception;

	/**
	 * 根据员工ID和分公司ID  删除员工证件（将状态改为无效）
	 * @param certId
	 * @return
	 * @throws Exception
	 */
	Boolean deleteCert(Long certId) throws Exception;

	/**
	 * 获取证件说明
	 * @return
	 * @throws Exception
	 */
	List<CertRuleDescribeModel> certRuleDescribe() throws Exception;

	/*----------------------------员工信息信息-----------------------------------------------*/
	/**
	 *
	 * @param basicInfo 基础信息类
	 * @param optInfo 操作人信息
	 * @param optTypeInfo  操作人身份 唯一标记 员工id+:+(1 or 2)（1代表员工 2代表非员工）
	 * @return
	 * @throws Exception
	 */
	List<CrmEmployeeCertModel> saveOrUpdateEmployee(UpdateCrmEmployeeModel basicInfo, CrmEmployee optInfo,
													Map<String,Object> optTypeInfo) throws Exception;


	/**
	 * 校验证件参数
	 * @param cert
	 * @throws Exception
	 */
	void checkCertParam(CrmEmployeeCertModel cert) throws Exception;
}
