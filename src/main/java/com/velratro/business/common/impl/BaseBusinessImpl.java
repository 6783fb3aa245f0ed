/*
 * Serves country lookups and edits, employee certificate reads and saves, and employee creation or
 * update, in one Spring component. Country methods hand their arguments straight to the remote
 * country service. Certificate reads copy stored certificates into models and fill in display
 * fields from AuvStatusContant.idsTypeMap and BaseUtils. Certificate saves run validateCert, which
 * calls checkCertParam and may call checkCertBirthday. If no stored certificate of the employee
 * has a conflicting birthday, the certificate is saved and its birthday copied to the employee's
 * other certificates. saveOrUpdateEmployee runs the same certificate checks before saving the
 * employee, then links an approver and saves the certificate under the employee's id.
 */
package com.velratro.business.common.impl;

import com.velratro.business.common.BaseUtils;
import com.velratro.business.common.IBaseBusiness;
import com.velratro.business.common.exception.CertException;
import com.velratro.business.common.exception.EmployeeException;
import com.velratro.business.common.module.CertRuleDescribeModel;
import com.velratro.business.common.module.CertTypeModel;
import com.velratro.business.common.module.UpdateCrmEmployeeModel;
import com.velratro.common.page.Page;
import com.velratro.core.contant.AuvStatusContant;
import com.velratro.core.utils.IdCardUtils;
import com.velratro.core.utils.Pinyin4jUtil;
import com.velratro.crm.api.CrmApproveService;
import com.velratro.crm.api.CrmDepartmentService;
import com.velratro.crm.api.CrmEmployeeCertService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmDepartment;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmEmployeeCert;
import com.velratro.crm.pojo.CrmEmployeeAllCertModel;
import com.velratro.crm.pojo.CrmEmployeeCertModel;
import com.velratro.hotel.api.ws.inside.IVelratroHotelCountryWSService;
import com.velratro.hotel.orm.bim.entity.Country;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.beanutils.BeanUtilsBean2;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered under the bean name "baseBusiness"; every collaborator below is set through an
 * optional setter at the end of the class.
 */
@Component(value = "baseBusiness")
public class BaseBusinessImpl implements IBaseBusiness {

	private static Logger LOG = LogManager.getLogger(BaseBusinessImpl.class);

	/**
	 * Backs all country methods; each one returns what this service returns, unchanged.
	 */
	private IVelratroHotelCountryWSService velratroHotelCountryWSService;

	/**
	 * Used for per-employee certificate lists, duplicate-type and duplicate-number lookups, saves
	 * and deletes.
	 */
	private CrmEmployeeCertService crmEmployeeCertService;

	private CrmEmployeeService crmEmployeeService;

	private CrmApproveService crmApproveService;

	private CrmDepartmentService crmDepartmentService;

	@Override
	public Page<Country> findCountryPage(Page<Country> page, Country country) throws Exception {
		return velratroHotelCountryWSService.findPage(page, country);
	}

	@Override
	public Page<Country> findCountryPageKeyword(Page<Country> page, String keyWord) throws Exception {
		return velratroHotelCountryWSService.findCountryPageKeyword(page, keyWord);
	}

	@Override
	public List<Country> findByCountry(Country country) throws Exception {
		return velratroHotelCountryWSService.findBy(country);
	}

	@Override
	public Country findCountryById(Long countryId) throws Exception {
		return velratroHotelCountryWSService.findById(countryId);
	}

	@Override
	public Country saveCountry(Country country) throws Exception {
		// The service's return value is cast back to Country, so callers get the instance the
		// service hands back rather than their argument.
		country = (Country) velratroHotelCountryWSService.save(country);
		return country;
	}

	@Override
	public Boolean updateCountry(Country country) throws Exception {
		// The argument is mutated: lastUpdate is stamped with the current time before being sent,
		// so callers see the new timestamp too.
		country.setLastUpdate(new Date());
		return velratroHotelCountryWSService.updateBySelective(country);
	}

	@Override
	public Boolean deleteCountry(Long countryId) throws Exception {
		return velratroHotelCountryWSService.remove(countryId);
	}

	@Override
	public List<CertTypeModel> obtainCerttype() throws Exception {
		// Keys are certificate type codes and values their display names; each code also drives
		// the bilingual flag and default language below.
		Map<String, String> map = AuvStatusContant.idsTypeMap;
		if (map != null && !map.isEmpty()) {

			List<CertTypeModel> list = new ArrayList<>(map.size());

			// One model per known type, in the map's iteration order, independent of any
			// employee's data.
			for (String k : map.keySet()) {
				CertTypeModel c = new CertTypeModel();
				c.setKey(k);
				c.setName(map.get(k));
				c.setBilingualism(BaseUtils.certBilingualism(k));
				c.setDefaultLanguage(BaseUtils.certTypeLanager(k));
				list.add(c);
			}

			return list;
		} else {
			// A null or empty type map is an error here rather than an empty result.
			throw new CertException("获取证件为空");
		}
	}

	@Override
	public List<CrmEmployeeCertModel> getEmpCert(Long cid, Long empId) throws Exception {
		List<CrmEmployeeCert> list = crmEmployeeCertService.findByCidAndEmpid(cid, empId);
		List<CrmEmployeeCertModel> empCertList = Lists.newArrayList();
		// The service result is dereferenced directly, so it must be non-null; no stored
		// certificates gives an empty mutable list.
		if (list.isEmpty()) {
			return empCertList;
		}
		for (CrmEmployeeCert cert : list) {
			CrmEmployeeCertModel certModel = new CrmEmployeeCertModel();
			// Commons BeanUtils takes the destination first, the reverse of Spring's
			// BeanUtils.copyProperties used at other copy sites in this class.
			BeanUtilsBean2.getInstance().copyProperties(certModel, cert);
			certModelInfo(certModel);
			empCertList.add(certModel);
		}
		return empCertList;
	}

	@Override
	public CrmEmployeeCertModel getEmpCertInfo(Long certId) throws Exception {
		CrmEmployeeCert cert = crmEmployeeCertService.getById(certId);
		if (cert != null) {
			CrmEmployeeCertModel certModel = new CrmEmployeeCertModel();
			BeanUtils.copyProperties(cert, certModel);
			certModelInfo(certModel);
			return certModel;
		} else {
			// A missing certificate yields null, not an exception, so callers must check.
			return null;
		}
	}

	/**
	 * Fills isChinese, certtypeName and defaultLanguage on an already-copied model;
	 * defaultLanguage stays "cn" only when the type is blank.
	 */
	private void certModelInfo(CrmEmployeeCertModel certModel) throws Exception {
		Map<String, String> map = AuvStatusContant.idsTypeMap;
		String username = certModel.getUsername();
		Boolean isChinese = certModel.getIsChinese();
		String certtype = certModel.getCerttype();
		String defaultLanguage = "cn";
		if (StringUtils.isNotBlank(certtype)) {
			defaultLanguage = BaseUtils.certTypeLanager(certtype);
		}
		// A stored isChinese is kept as is. Otherwise it becomes true for the TRAIN_IDS_TYPE_ERDAI
		// type or a username passing validateCertNameCN, else true only when the type's language
		// is "cn".
		if (isChinese == null) {
			if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(certtype) || BaseUtils.validateCertNameCN(username)) {
				isChinese = true;
			} else {
				if ("cn".equals(BaseUtils.certTypeLanager(certtype))) {
					isChinese = true;
				} else {
					isChinese = false;
				}
			}
		}
		certModel.setIsChinese(isChinese);
		certModel.setCerttypeName(map.get(certModel.getCerttype()));
		certModel.setDefaultLanguage(defaultLanguage);
	}

	@Override
	public CrmEmployeeAllCertModel findEmployeeInfoAndCert(Long cid, Long empid) throws Exception {
		CrmEmployee employee = crmEmployeeService.getById(cid, empid);
		if (employee == null) {
			throw new EmployeeException("查询员工信息失败");
		}
		// Uses the loaded employee's own company and id, not the raw arguments.
		List<CrmEmployeeCert> certlist = crmEmployeeCertService.findByCidAndEmpid(employee.getCompanyid(), employee.getId());
		Map<String, CrmEmployeeCert> certMap = Maps.newHashMap();
		if (certlist != null && !certlist.isEmpty()) {
			for (CrmEmployeeCert cert : certlist) {
				// Keyed by type, so when two stored certificates share a type, the later one in
				// the list replaces the earlier.
				certMap.put(cert.getCerttype(), cert);
			}
		}

		CrmEmployeeAllCertModel allCertModel = new CrmEmployeeAllCertModel();
		// Spring copies same-named properties from the employee onto the model; the certificate
		// list is added afterwards.
		BeanUtils.copyProperties(employee, allCertModel);
		employeeCerts(certMap, allCertModel);

		return allCertModel;
	}

	/**
	 * Produces one model per type in idsTypeMap, whether or not the employee holds it. Stored
	 * certificates whose type is not in the map are left out.
	 */
	private void employeeCerts(Map<String, CrmEmployeeCert> certMap, CrmEmployeeAllCertModel allCertModel) throws Exception {
		Map<String, String> idsTypeMap = AuvStatusContant.idsTypeMap;
		List<CrmEmployeeCertModel> certModelList = new ArrayList<>(idsTypeMap.size());

		for (Map.Entry<String, String> entry : idsTypeMap.entrySet()) {
			String certtype = entry.getKey();
			CrmEmployeeCert cert = certMap.get(certtype);
			CrmEmployeeCertModel certModel = new CrmEmployeeCertModel();
			if (cert != null) {
				BeanUtils.copyProperties(cert, certModel);
			} else {
				// A type the employee lacks gets isdefault 0 and only the type-derived fields
				// below.
				certModel.setIsdefault(0);
			}
			certModel.setCerttypeName(entry.getValue());
			// Set after the copy so the code always matches the map key being iterated.
			certModel.setCerttype(certtype);
			certModel.setBilingualism(BaseUtils.certBilingualism(certtype));
			certModel.setDefaultLanguage(BaseUtils.certTypeLanager(certtype));
			Boolean isChinese = certModel.getIsChinese();
			String username = certModel.getUsername();
			if (isChinese == null) {
				// Same isChinese fallback as certModelInfo, but a blank username skips the
				// Chinese-name check.
				if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI == certtype || (StringUtils.isNotBlank(username) && BaseUtils.validateCertNameCN(username))) {
					isChinese = true;
				} else {
					if ("cn".equals(BaseUtils.certTypeLanager(certtype))) {
						isChinese = true;
					} else {
						isChinese = false;
					}
				}
			}
			certModel.setIsChinese(isChinese);

			certModelList.add(certModel);
		}

		allCertModel.setCertModelList(certModelList);
	}

	@Override
	public List<CrmEmployeeCertModel> saveOrUpdateCertCheckConflict(CrmEmployeeCertModel cert) throws Exception {
		List<CrmEmployeeCert> certlist = crmEmployeeCertService.findByCidAndEmpid(cert.getCompanyid(), cert.getEmpid());
		// An employee's first certificate is made the default.
		if (certlist == null || certlist.isEmpty()) {
			cert.setIsdefault(1);
		}

		// c is the entity that gets persisted, cert2 carries the birthday to spread, and the map
		// receives validateCert's isUpdate flag.
		CrmEmployeeCert c = new CrmEmployeeCert();
		CrmEmployeeCertModel cert2 = new CrmEmployeeCertModel();
		Map<String, Boolean> map = new HashMap<>();
		List<CrmEmployeeCertModel> cecm = validateCert(cert, cert2, c, certlist, map);
		// A non-empty result lists stored certificates whose birthday disagrees; in that case
		// nothing is written and the list is returned to the caller.
		if (cecm == null || cecm.isEmpty()) {
			if (map.get("isUpdate")) {
				// Other certificates get the new birthday before this one is saved; isUpdate is
				// always put into the map by validateCert.
				updateOtherCertInfo(cert2, certlist);
			}
			crmEmployeeCertService.saveOrUpdate(c);
		}

		return cecm;
	}

	/**
	 * With flag "1", parameters are checked and the birthday comparison is skipped, so the save
	 * always proceeds and the birthday is always spread. Otherwise a birthday conflict leaves c
	 * empty and is returned. A clean check copies the input into c, and into cert2 when another
	 * stored certificate has a birthday.
	 */
	private List<CrmEmployeeCertModel> validateCert(CrmEmployeeCertModel cert, CrmEmployeeCertModel cert2, CrmEmployeeCert c, List<CrmEmployeeCert> certlist,
			Map<String, Boolean> map) throws Exception {
		List<CrmEmployeeCertModel> cecm = null;
		Boolean isUpdate = false;
		if (StringUtils.isNotBlank(cert.getFlag()) && "1".equals(cert.getFlag())) {
			checkCertParam(cert);
			BeanUtils.copyProperties(cert, cert2);
			isUpdate = true;
			BeanUtils.copyProperties(cert, c);
		} else {
			checkCertParam(cert);
			// One-element array used as an out parameter so checkCertBirthday can report whether
			// any stored birthday exists.
			boolean[] isExit = {false};
			cecm = checkCertBirthday(cert, certlist, isExit);
			if (cecm == null || cecm.isEmpty()) {
				BeanUtils.copyProperties(cert, c);
				if (isExit[0]) {
					BeanUtils.copyProperties(cert, cert2);
					isUpdate = true;
				}
			}
		}
		map.put("isUpdate", isUpdate);
		return cecm;
	}

	@Override
	public Boolean updateCertIsDefault(CrmEmployeeCertModel cert) throws Exception {
		// Only this certificate's isdefault is set to 1; the other certificates' flags are not
		// changed here.
		if (cert.getId() == null) {
			throw new CertException("证件id为空");
		}
		CrmEmployeeCert c = crmEmployeeCertService.getById(cert.getId());
		if (c == null) {
			throw new CertException("该证件不存在");
		}
		c.setIsdefault(1);
		crmEmployeeCertService.saveOrUpdate(c);
		return true;
	}

	/**
	 * Skipped when there are no stored certificates or the new birthday is blank.
	 */
	private void updateOtherCertInfo(CrmEmployeeCertModel cert, List<CrmEmployeeCert> certlist) throws Exception {
		if (certlist == null || certlist.isEmpty()) {
			return;
		}
		if (StringUtils.isBlank(cert.getBirthday())) {
			return;
		}

		for (CrmEmployeeCert c : certlist) {
			// The certificate being saved and TRAIN_IDS_TYPE_ERDAI certificates are left alone,
			// the latter keeping the birthday derived from their number.
			if (cert.getId() != null && cert.getId().equals(c.getId())) {
				continue;
			}
			if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(c.getCerttype())) {
				continue;
			}
			// A fresh entity holding only id and birthday is sent, rather than the listed one.
			CrmEmployeeCert certmodel = new CrmEmployeeCert();
			certmodel.setId(c.getId());
			certmodel.setBirthday(cert.getBirthday());
			crmEmployeeCertService.saveOrUpdate(certmodel);
		}
	}

	@Override
	public void checkCertParam(CrmEmployeeCertModel cert) throws CertException, Exception {
		if (StringUtils.isBlank(cert.getCerttype())) {
			throw new CertException("证件类型不能为空");
		}
		if (cert.getCompanyid() == null) {
			throw new CertException("公司id为空");
		}
		if (cert.getEmpid() == null) {
			throw new CertException("证件员工id为空");
		}
		// isChinese must be set by the caller; it then picks the Chinese or the English name rule
		// for username.
		if (cert.getIsChinese() == null) {
			throw new CertException("证件姓名类型默认值为空");
		}
		if (cert.getIsChinese() != null && cert.getIsChinese() && !BaseUtils.validateCertNameCN(cert.getUsername())) {
			throw new CertException("证件中文姓名格式错误");
		}
		if (cert.getIsChinese() != null && !cert.getIsChinese() && !BaseUtils.validateCertNameEN(cert.getUsername())) {
			throw new CertException("证件英文姓名格式错误");
		}
		CrmEmployeeCert cc = new CrmEmployeeCert();
		cc.setCompanyid(cert.getCompanyid());
		cc.setEmpid(cert.getEmpid());
		cc.setCerttype(cert.getCerttype());
		// Looks up certificates of the same company, employee and type. Only the first match is
		// compared, and any id other than the input's is a duplicate.
		List<CrmEmployeeCert> ccList = crmEmployeeCertService.findBy(cc);
		if (ccList != null && !ccList.isEmpty()) {
			CrmEmployeeCert cec = ccList.get(0);
			if (cert.getId() == null || !cec.getId().equals(cert.getId())) {
				throw new CertException("该证件类型已存在");
			}
		}
		// The number must be unique across the whole company. On update, any match carrying a
		// different id rejects it, so more than one stored match always fails.
		if (StringUtils.isNotBlank(cert.getCertificate()) && cert.getCompanyid() != null) {
			List<CrmEmployeeCert> exitCertno = crmEmployeeCertService.exitCertno(cert.getCertificate(), cert.getCompanyid());
			if (exitCertno != null && !exitCertno.isEmpty()) {
				if (cert.getId() == null) {
					throw new CertException("该证件号已存在");
				} else {
					for (CrmEmployeeCert c : exitCertno) {
						if (c.getId().equals(cert.getId())) {
							continue;
						} else {
							throw new CertException("该证件号已存在");
						}
					}
				}
			}
		}

		// For this type the number must pass IdCardUtils, and nationality, birthday and sex are
		// overwritten from it on the input model.
		if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(cert.getCerttype())) {
			if (!IdCardUtils.validateCard(cert.getCertificate())) {
				throw new CertException("证件号错误");
			}
			cert.setGuoji("中国");
			cert.setBirthday(IdCardUtils.getBirthByIdCard(cert.getCertificate()));
			cert.setSex(IdCardUtils.getGenderByIdCard(cert.getCertificate()));
		}
	}

	/**
	 * Returns null, meaning no conflict, for the TRAIN_IDS_TYPE_ERDAI type, a blank birthday or no
	 * stored certificates. Otherwise it lists stored certificates other than this one whose
	 * non-blank birthday differs after trimming.
	 */
	private List<CrmEmployeeCertModel> checkCertBirthday(CrmEmployeeCertModel cert, List<CrmEmployeeCert> certlist, boolean[] isExit) {
		List<CrmEmployeeCertModel> cm = null;
		if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(cert.getCerttype())) {
			return cm;
		}
		if (StringUtils.isBlank(cert.getBirthday())) {
			return cm;
		}
		if (certlist == null || certlist.isEmpty()) {
			return cm;
		}
		cm = new ArrayList<>();
		String birthday = cert.getBirthday().trim();
		if (certlist != null && !certlist.isEmpty()) {
			for (CrmEmployeeCert c : certlist) {
				if (StringUtils.isNotBlank(c.getBirthday())) {
					if (!birthday.equals(c.getBirthday().trim())) {
						if (cert.getId() == null || !cert.getId().equals(c.getId())) {
							CrmEmployeeCertModel ccm = new CrmEmployeeCertModel();
							BeanUtils.copyProperties(c, ccm);
							ccm.setCerttypeName(AuvStatusContant.idsTypeMap.get(c.getCerttype()));
							cm.add(ccm);
						}
					}
					// Set for any stored non-blank birthday, matching or not. Example: input
					// "1990-01-01" against stored A "1990-01-01" gives an empty list and true, so
					// the save proceeds and the birthday spreads. Adding stored B "1991-02-02"
					// returns B and blocks the save.
					isExit[0] = true;
				}
			}
		}
		return cm;
	}

	@Override
	public Boolean deleteCert(Long certId) throws Exception {
		Integer deleteById = crmEmployeeCertService.deleteById(certId);
		LOG.error("删除证件：" + deleteById);
		// True only when the service reports at least one row deleted.
		if (deleteById > 0) {
			return true;
		}
		return false;
	}

	@Override
	public List<CertRuleDescribeModel> certRuleDescribe() throws Exception {
		List<CertRuleDescribeModel> list = new ArrayList<>(3);
		CertRuleDescribeModel c1 = new CertRuleDescribeModel();
		c1.setMsg("1. 按照证件姓名严格输入");

		CertRuleDescribeModel c2 = new CertRuleDescribeModel();
		c2.setMsg("2. 中文证件姓名");

		List<CertRuleDescribeModel> c2Child = new ArrayList<>(4);

		CertRuleDescribeModel cc2a = new CertRuleDescribeModel();
		cc2a.setMsg("a. 使用护照乘机，必须确认护照上有中文姓名");
		CertRuleDescribeModel cc2b = new CertRuleDescribeModel();
		cc2b.setMsg("b. 生僻字可用拼音代替，拼音之后不可再输入汉字，需用拼音代替。例如：“钱曌多”可输入为“钱zhaoduo”");
		CertRuleDescribeModel cc2c = new CertRuleDescribeModel();
		cc2c.setMsg("c.证件姓名中有特殊符号“·”或“●”，请仔细核实证件信息并准确输入。例如：“阿狸·买买提”  、“小草●买买提”");
		CertRuleDescribeModel cc2d = new CertRuleDescribeModel();
		cc2d.setMsg("d.香港、台湾和澳门的护照不支持国内航班，请使用其他证件类型");

		c2Child.add(cc2a);
		c2Child.add(cc2b);
		c2Child.add(cc2c);
		c2Child.add(cc2d);

		c2.setChild(c2Child);

		CertRuleDescribeModel c3 = new CertRuleDescribeModel();
		c3.setMsg("3.英文证件姓名");
		List<CertRuleDescribeModel> c3Child = new ArrayList<>(3);

		CertRuleDescribeModel cc3a = new CertRuleDescribeModel();
		cc3a.setMsg("a.姓在前，姓名之间必须用“/”分隔");
		CertRuleDescribeModel cc3b = new CertRuleDescribeModel();
		cc3b.setMsg("b.证件姓名总长度小于等于26个字符，若过长请使用缩写");
		CertRuleDescribeModel cc3c = new CertRuleDescribeModel();
		cc3c.setMsg("c.姓名中有特殊符号“.”、“-”，可不用输入。例如：“Xing.lv-guoji/Auv.go”可输入为“xinglv guoji/Velratro”");

		c3Child.add(cc3a);
		c3Child.add(cc3b);
		c3Child.add(cc3c);

		c3.setChild(c3Child);

		list.add(c1);
		list.add(c2);
		list.add(c3);

		return list;
	}

	@Override
	public List<CrmEmployeeCertModel> saveOrUpdateEmployee(UpdateCrmEmployeeModel updateModel, CrmEmployee user, Map<String, Object> map) throws Exception {
		List<CrmEmployeeCertModel> cecm = null;
		CrmEmployeeCertModel cert = updateModel.getCert();
		CrmEmployeeCert c = new CrmEmployeeCert();
		CrmEmployeeCertModel cert2 = new CrmEmployeeCertModel();
		boolean isUpdate = false;
		List<CrmEmployeeCert> certlist = null;
		// The certificate part is optional; its company is always taken from the acting user.
		if (cert != null) {
			cert.setCompanyid(user.getCompanyid());
			// updateModel's id is the employee id as a string. When blank, a 0 placeholder is used
			// until the saved employee's id is set on the entity further down.
			if (StringUtils.isNotBlank(updateModel.getId())) {
				certlist = crmEmployeeCertService.findByCidAndEmpid(cert.getCompanyid(), Long.valueOf(updateModel.getId()));
				cert.setEmpid(Long.valueOf(updateModel.getId()));
			} else {
				cert.setEmpid(0L);
			}
			// New employees never load a list, so their certificate is always the default.
			if (certlist == null || certlist.isEmpty()) {
				cert.setIsdefault(1);
			}
			Map<String, Boolean> validateResult = new HashMap<>();
			cecm = validateCert(cert, cert2, c, certlist, validateResult);
			// On a birthday conflict the method returns before anything, employee included, is
			// written.
			if (cecm != null && !cecm.isEmpty()) {
				return cecm;
			}
			isUpdate = validateResult.get("isUpdate");
		}
		CrmEmployee emp = new CrmEmployee();

		emp.setZhiwei(updateModel.getZhiwei());
		emp.setMobile(updateModel.getPhone());
		emp.setEmail(updateModel.getEmail());
		// An existing employee gets only position, mobile and email changed. A new one takes name,
		// nationality, type, number and sex from the certificate when present, else from
		// updateModel.
		if (StringUtils.isNotBlank(updateModel.getId())) {
			emp.setId(Long.valueOf(updateModel.getId()));
		} else {
			emp.setName(cert != null ? cert.getUsername() : updateModel.getName());
			emp.setGuoji(cert != null ? cert.getGuoji() : updateModel.getNationality());
			emp.setDeptname(updateModel.getDepName());
			emp.setDeptid(updateModel.getDepId() != null ? Long.valueOf(updateModel.getDepId()) : null);
			emp.setCerttype(cert != null ? cert.getCerttype() : updateModel.getCardType());
			emp.setCertno(cert != null ? cert.getCertificate() : updateModel.getCardNo());
			emp.setSex(cert != null ? cert.getSex() : null);
			emp.setCompanyid(user.getCompanyid());
			// Order matters: the mobile check comes first, then the account number, then
			// initEmployess, which copies that account number into username.
			validateAddEmployeeParam(emp);
			setEmployessAccno(emp);
			initEmployess(emp);
		}
		// This id links the approver and is written into the certificate entity.
		Long empId = crmEmployeeService.saveOrUpdate(emp);

		// Blank or "0" means no approver is linked.
		if (StringUtils.isNotBlank(updateModel.getApproveId()) && !"0".equals(updateModel.getApproveId())) {
			// 更新审批人信息
			crmApproveService.saveApproveEmployee(user.getCompanyid(), Long.valueOf(updateModel.getApproveId()), empId);
		}

		if (cert != null) {
			if (isUpdate) {
				updateOtherCertInfo(cert2, certlist);
			}
			c.setEmpid(empId);
			crmEmployeeCertService.saveOrUpdate(c);
		}

		// The reloaded employee goes into the caller's map under "crmEmployee"; the returned list
		// is null or empty at this point.
		CrmEmployee crmEmployee = crmEmployeeService.getById(user.getCompanyid(), empId);
		map.put("crmEmployee", crmEmployee);
		return cecm;
	}

	private void setEmployessAccno(CrmEmployee emp) throws Exception {

		// A preset account number is kept. Otherwise the mobile is used, else the last eight
		// characters of the number, e.g. "AB12345678" gives "12345678". A number of eight or fewer
		// characters, or null, is used whole.
		if (StringUtils.isBlank(emp.getAccno())) {
			if (StringUtils.isNotBlank(emp.getMobile())) {
				emp.setAccno(emp.getMobile());
			} else {
				if (emp.getCertno() != null && emp.getCertno().length() > 8) {
					String certno = emp.getCertno();
					emp.setAccno(certno.substring(certno.length() - 8, certno.length()));
				} else {
					emp.setAccno(emp.getCertno());
				}
			}
		}

		if (StringUtils.isNotBlank(emp.getAccno())) {
			// Account numbers containing Chinese characters are rejected before the uniqueness
			// check.
			if (com.velratro.core.string.StringUtils.isContainsChinese(emp.getAccno())) {
				throw new EmployeeException("员工工号不能为汉字，请重新输入");
			}
			dealConflicAccno(emp);
		}
	}

	/**
	 * 员工工号加随机数解决手机号和工号冲突
	 */
	private void dealConflicAccno(CrmEmployee emp) throws Exception {

		// On a clash within the company, a random 0–999 is appended and the check repeats, so
		// suffixes accumulate: "A100" may become "A100417", then "A100417052".
		boolean accnoExists = crmEmployeeService.exsistValue(emp.getCompanyid(), "accno", emp.getAccno());
		if (accnoExists) {

			emp.setAccno(emp.getAccno() + new Random().nextInt(1000));
			dealConflicAccno(emp);
		}
	}

	private void initEmployess(CrmEmployee emp) throws EmployeeException {
		// Fixed defaults for a new employee; kaitong and bookrange start at 1 and the other flags
		// at 0.
		emp.setStatus(0);
		emp.setBookrange(1);
		emp.setIfvip(0);
		emp.setIfchaosong(0);
		emp.setIfallowbook(0);
		emp.setIfallowlogin(0);
		emp.setAddcustflage(0);
		emp.setAddempflage(0);
		emp.setIfapprove(0);
		emp.setKaitong(1);

		if (StringUtils.isBlank(emp.getLevel())) {
			emp.setLevel("geren");
		}

		emp.setCreatetime(new Date());
		// username mirrors accno, so setEmployessAccno must run first.
		emp.setUsername(emp.getAccno());

		// A department is required and must exist in the company; its name replaces any supplied
		// department name, and its depth is copied.
		if (emp.getDeptid() == null) {
			throw new EmployeeException("员工部门id为空");
		}
		CrmDepartment dept = crmDepartmentService.getById(emp.getCompanyid(), emp.getDeptid());
		if (dept == null) {
			throw new EmployeeException("该部门不存在");
		}
		emp.setDeptname(dept.getName());
		emp.setDepth(dept.getDepth());

		// Full and initial-letter pinyin forms of the name are stored.
		emp.setFullname(Pinyin4jUtil.converterToSpell(emp.getName()));
		emp.setSimplename(Pinyin4jUtil.converterToFirstSpell(emp.getName()));

		// A valid number of this type overwrites birthday, nationality and sex; an invalid one
		// leaves them as given, unlike checkCertParam, which throws.
		if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(emp.getCerttype())) {
			if (IdCardUtils.validateCard(emp.getCertno())) {
				emp.setBirthday(IdCardUtils.getBirthByIdCard(emp.getCertno()));
				emp.setGuoji("中国");
				emp.setSex(IdCardUtils.getGenderByIdCard(emp.getCertno()));
			}
		}

		emp.setCreatetime(new Date());
	}

	private void validateAddEmployeeParam(CrmEmployee emp) throws EmployeeException {
		 // Only the mobile is checked; any existing match in the same company rejects the new
		 // employee.
		 if (StringUtils.isNotBlank(emp.getMobile())) {
		 Integer existMobile =
		 this.crmEmployeeService.checkExistMobile(emp.getMobile(),
		 emp.getCompanyid());
		 if (existMobile > 0) {
		 throw new EmployeeException("该手机号已经存在");
		 }
		 }
	}

	/**
	 * required=false lets the context start without this bean; the field then stays null, and so
	 * do the ones set below.
	 */
	@Autowired(required = false)
	public void setVelratroHotelCountryWSService(IVelratroHotelCountryWSService velratroHotelCountryWSService) {
		this.velratroHotelCountryWSService = velratroHotelCountryWSService;
	}

	@Autowired(required = false)
	public void setCrmEmployeeCertService(CrmEmployeeCertService crmEmployeeCertService) {
		this.crmEmployeeCertService = crmEmployeeCertService;
	}

	@Autowired(required = false)
	public void setCrmEmployeeService(CrmEmployeeService crmEmployeeService) {
		this.crmEmployeeService = crmEmployeeService;
	}

	@Autowired(required = false)
	public void setCrmApproveService(CrmApproveService crmApproveService) {
		this.crmApproveService = crmApproveService;
	}

	@Autowired(required = false)
	public void setCrmDepartmentService(CrmDepartmentService crmDepartmentService) {
		this.crmDepartmentService = crmDepartmentService;
	}

}
