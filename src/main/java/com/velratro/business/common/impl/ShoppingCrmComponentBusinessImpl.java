/*
 * Supports a booking front end with CRM data. It builds a user's list of travelers, turns chosen
 * traveler ids back into employee records, and pages projects, cost centers, companies and
 * employees. It also reads dictionary values, adds or updates employees and frequent contacts, and
 * sums up hotel price caps by staff level. Traveler ids are strings "id-0" for an employee and
 * "id-1" for a frequent-contact (linshi) record: initContacts makes them, and contactDetail and
 * getEmployessByids parse them. Both add methods run valideParamLegitimate, which returns 1 or an
 * error code used as a key into tips. All reads and writes go through services set by optional
 * setters.
 */
package com.velratro.business.common.impl;

import com.velratro.business.common.IShoppingCrmComponentBusiness;
import com.velratro.business.common.exception.EmployeeException;
import com.velratro.business.common.module.CrmEmployeeLinshiModel;
import com.velratro.business.common.module.CrmEmployeeModel;
import com.velratro.business.common.module.EmployeeCenterProjectModel;
import com.velratro.business.common.module.UpdateCrmEmployeeModel;
import com.velratro.common.page.Page;
import com.velratro.core.contant.AuvStatusContant;
import com.velratro.core.string.StringUtils;
import com.velratro.core.utils.DateUtils;
import com.velratro.core.utils.IdCardUtils;
import com.velratro.crm.api.CrmCompanyService;
import com.velratro.crm.api.CrmCostCenterService;
import com.velratro.crm.api.CrmDepartmentService;
import com.velratro.crm.api.CrmEmployeeCertService;
import com.velratro.crm.api.CrmEmployeeLinshiService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.api.CrmPolicyHotelService;
import com.velratro.crm.api.CrmProjectService;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmContantEmp;
import com.velratro.crm.entity.CrmCostCenter;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmEmployeeCert;
import com.velratro.crm.entity.CrmEmployeeLinshi;
import com.velratro.crm.entity.CrmPolicyHotel;
import com.velratro.crm.entity.CrmProject;
import com.velratro.crm.model.EmployeeSimpleModel;
import com.velratro.data.api.DataZidianKeyService;
import com.velratro.data.entity.DataZidianValue;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean named shoppingCrmComponentBusiness. Its instance fields are only the
 * injected services; the static tips map and regex are read-only after class init.
 */
@Component("shoppingCrmComponentBusiness")
public class ShoppingCrmComponentBusinessImpl implements IShoppingCrmComponentBusiness {

    private static Logger LOG = LogManager.getLogger(ShoppingCrmComponentBusinessImpl.class);
    private CrmEmployeeLinshiService crmEmployeeLinshiService;
    private CrmCostCenterService crmCostCenterService;
    private CrmProjectService crmProjectService;
    private DataZidianKeyService zidianKeyService;
    private CrmEmployeeService crmEmployeeService;
    private CrmEmployeeCertService crmEmployeeCertService;
    private CrmDepartmentService deptService;
    private CrmCompanyService companyService;
    private CrmPolicyHotelService crmPolicyHotelService;
    /**
     * Used only when checking a contact's mobile. String.matches needs the whole value to fit, so
     * spaces, dashes or a plus sign anywhere give code 14.
     */
    private static final String mobileRegex = "^(0|86|17951)?(13[0-9]|15[012356789]|16[6]|17[03678]|18[0-9]|14[5678]|19[89])[0-9]{8}$";

    /**
     * Maps valideParamLegitimate codes to the messages thrown by the add methods. Every code other
     * than 1 that the validator can return (0, 11, 12, 14, 15, 21 to 24, 31, 33, 41) has an entry
     * here, so the message is never null.
     */
    private static Map<Integer, String> tips = Maps.newHashMap();

    static {
        // Codes group loosely: 0 is a missing argument, 11 to 15 are format or blank checks, 21 to
        // 24 are employee-side conflicts, 31 and 33 are contact-side conflicts, and 41 is the
        // contact limit.
        tips.put(0, "参数错误!");
        tips.put(11, "请输入18位与证件信息一致的证件号码!");
        tips.put(12, "请输入5-15位与证件信息一致的证件号码!");
        tips.put(14, "请输入正确的联系方式!");
        tips.put(15, "你添加的证件类型或证件号为空");
        tips.put(21, "您添加的员工证件已存在，请不要重复提交!");
        tips.put(22, "您添加的员工已存在，请不要重复提交!");
        tips.put(23, "您添加的员工证件已存在联系人列表中，请不要重复提交!");
        tips.put(24, "员工工号已占用，请更换!");
        tips.put(31, "您添加的联系人已存在，请不要重复提交!");
        tips.put(33, "您添加的联系人已存在员工列表中，请不要重复提交!");
        tips.put(41, "常用联系人数量已达上限30人!");
    }

    @Override
    public List<CrmEmployeeLinshiModel> initContacts(CrmEmployee user, String module) {
        // Returns an empty list for a null user. Otherwise the user always comes first, followed
        // by their contacts if ifallowbook is 1. Example: user 7, contact 12 linked to employee 9,
        // contact 13 unlinked gives idtypes "7-0", "9-0", "13-1".
        List<CrmEmployeeLinshiModel> contacts = Lists.newArrayList();
        if (user == null) {
            LOG.warn("initContacts not found parameter user");
            return contacts;
        }
        Integer ifallowbook = user.getIfallowbook();
        CrmEmployeeLinshiModel oneself = new CrmEmployeeLinshiModel();
        oneself.setCompanyid(user.getCompanyid());
        oneself.setEmpid(user.getId());
        oneself.setUsername(user.getName());
        // Id 0 sets the self entry apart from contact rows, which carry their linshi record id.
        oneself.setId(0l);
        oneself.setIdtype(user.getId() + "-0");
        contacts.add(oneself);
        LOG.error("是否可为他人预订：ifallowbook=" + ifallowbook + "; cid=" + user.getCompanyid() + "; userId=" + user.getId());
        if (ifallowbook != null && ifallowbook == 1) { // 为1表示可以给他人预订
            List<CrmEmployeeLinshi> linshi = crmEmployeeLinshiService.getLinshi(user.getCompanyid(), user.getId());
            LOG.error("常用联系人结果：" + linshi);
            for (CrmEmployeeLinshi cc : linshi) {
                // Only status 0 is skipped; a null status passes, since equals on null is false.
                if (new Long(0).equals(cc.getStatus()))
                    continue;
                CrmEmployeeLinshiModel item = new CrmEmployeeLinshiModel();
                item.setId(cc.getId());
                item.setCompanyid(cc.getCompanyid());
                item.setUsername(cc.getUsername());
                item.setModule(module);
                // A contact linked to a real employee gets that employee's "-0" id, so
                // contactDetail resolves it as an employee rather than as a contact row.
                if (cc.getLinkEmpid() != null && cc.getLinkEmpid() > 0) {
                    item.setIdtype(cc.getLinkEmpid() + "-0");
                } else {
                    item.setIdtype(cc.getId() + "-1");
                }
                contacts.add(item);
            }
            // Both returns hand back the same list; without booking rights it holds only the
            // user's own entry.
            return contacts;
        }
        return contacts;
    }


    /**
     * Description 获取所有信息的联系人信息
     *
     * @param user
     * @param module
     * @param contactId
     * @return
     * @throws Exception
     * @see
     */
    @Override
    public List<CrmEmployee> contactDetail(CrmEmployee user, String module, String contactId) throws Exception {
        // contactId is a comma list of traveler tokens. A token is used only if it has a dash
        // after its first character; anything else is skipped. Ids are parsed with Long.valueOf,
        // so a non-numeric id throws NumberFormatException. Records that can't be found are
        // skipped, not reported, so the result can be shorter than the input.
        List<CrmEmployee> employeeList = new ArrayList<>();
        if (StringUtils.isNotBlank(contactId)) {
            String[] empids = contactId.split(",");
            for (String empid : empids) {
                if (StringUtils.isNotBlank(empid) && empid.indexOf("-") > 0) {
                    String[] split = empid.split("-");
                    // Only the suffix "0" means employee; any other suffix, not just "1", is
                    // treated as a contact id.
                    if ("0".equals(split[1])) {
                        // The employee is looked up within the user's company, so ids from another
                        // company find nothing and are skipped.
                        CrmEmployee employee = crmEmployeeService.getById(user.getCompanyid(), Long.valueOf(split[0]));
                        if (employee == null) {
                            continue;
                        }
                        // firstname is overwritten with the input token, not a name, so callers
                        // can match each result back to the id they sent.
                        employee.setFirstname(empid);
                        employeeList.add(employee);
                    } else {
                        CrmEmployeeLinshi item = crmEmployeeLinshiService.getById(Long.valueOf(split[0]));
                        if (item == null) {
                            continue;
                        }
                        // Contacts are fetched by id alone, so this company check keeps other
                        // companies' contacts out of the result.
                        if (!user.getCompanyid().equals(item.getCompanyid())) {
                            continue;
                        }
                        if (StringUtils.isBlank(item.getCertno()) || StringUtils.isBlank(item.getUsername())) {
                            continue;
                        }
                        CrmEmployee employee = null;
                        // A contact that matches a real employee by name, cert number and company
                        // is replaced by that employee. With several matches, the first one the
                        // service returns wins.
                        List<CrmEmployee> employees = crmEmployeeService.findByCredentials(item.getUsername(), item.getCertno(), item.getCompanyid());
                        if (employees != null && !employees.isEmpty()) {
                            employee = employees.get(0);
                        } else {
                            employee = copyCrmEmployeeLinshi(item, user);
                        }
                        employee.setFirstname(empid);
                        employeeList.add(employee);
                    }
                }
            }
        }
        return employeeList;
    }

    /**
     * Builds an unsaved employee from a contact: name, mobile and one cert come from the contact,
     * but id, level and zhiwei come from the booking user. No deptid is set; only the fixed
     * department name below.
     */
    private CrmEmployee copyCrmEmployeeLinshi(CrmEmployeeLinshi cel, CrmEmployee user) {
        CrmEmployee crmEmployee = new CrmEmployee();
        crmEmployee.setId(user.getId());
        crmEmployee.setName(cel.getUsername());
        crmEmployee.setLevel(user.getLevel());
        crmEmployee.setZhiwei(user.getZhiwei());
        crmEmployee.setMobile(cel.getMobile());
        List<CrmEmployeeCert> employeeCerts = new ArrayList<>();
        CrmEmployeeCert cert = new CrmEmployeeCert();
        cert.setCertificate(cel.getCertno());
        cert.setCerttype(cel.getCerttype());
        employeeCerts.add(cert);
        crmEmployee.setCertlist(employeeCerts);

        // 部门
        crmEmployee.setDeptname("临时部门");
        return crmEmployee;
    }


    @Override
    public String depteTree(CrmCompany company, String parent) throws Exception {
        // The parent argument is not used; the service gets the company id and null and returns
        // its tree string as is.
        return deptService.getDeptZtree(company.getId(), null);
    }

    @Override
    public Page<CrmProject> getProjectByCid(CrmEmployee user, String pagenum, String pagesize, String keyword) throws Exception {
        // Blank page number and size default to 1 and 5; non-numeric text throws
        // NumberFormatException.
        int pageNum = StringUtils.isBlank(pagenum) ? 1 : Integer.parseInt(pagenum);
        int pageSize = StringUtils.isBlank(pagesize) ? 5 : Integer.parseInt(pagesize);
        String newDate = DateUtils.toString(new Date(), "yyyy-MM-dd");
        // Keeps projects active today: startdate on or before today and enddate strictly after it.
        // The dates are compared as quoted yyyy-MM-dd text, which orders the same way as the
        // dates.
        String SqlWhere = "enddate > '" + newDate + "' and startdate <= '" + newDate + "'";
        if (StringUtils.isNotBlank(keyword)) {
            // 转义反斜杠和单引号，防止拼接的条件被篡改
            String safeKeyword = keyword.replace("\\", "\\\\").replace("'", "''");
            SqlWhere += " and (name like'%" + safeKeyword + "%' or code like'%" + safeKeyword + "%')";
        }
        PageInfo<CrmProject> projectPage = crmProjectService.findPageBy(pageNum, pageSize,
                user.getCompanyid(), SqlWhere);
        // Copies PageInfo paging fields into the module's own Page type. The long total is cast to
        // int.
        Page<CrmProject> page = new Page<>();
        page.setIndex(projectPage.getPageNum());
        page.setSize(projectPage.getPageSize());
        page.setTotal((int) projectPage.getTotal());
        page.setTotalPage(projectPage.getPages());
        page.setItems(projectPage.getList());
        page.setHasNext(projectPage.isHasNextPage());
        return page;
    }

    @Override
    public Page<CrmCostCenter> getCostCenterBypidAndempid(CrmEmployee user, int pageNum, int pageSize, String keyword, String departmentid, String employeeid)
            throws Exception {
        // Each id is resolved the same way: blank takes the user's own dept or id, "all" leaves
        // null, and any other value is parsed with Long.valueOf, which throws on non-numeric text.
        Long depId = null;
        if (StringUtils.isNotBlank(departmentid)) {
            if (!"all".equals(departmentid)) {
                depId = Long.valueOf(departmentid);
            }
        } else {
            depId = user.getDeptid();
        }

        Long empId = null;
        if (StringUtils.isNotBlank(employeeid)) {
            if (!"all".equals(employeeid)) {
                empId = Long.valueOf(employeeid);
            }
        } else {
            empId = user.getId();
        }
        depId = null;
        empId = null;
        // Paging and keyword go to the service together with the user's company and the two ids as
        // they stand here; the result is copied the same way as in getProjectByCid.
        PageInfo<CrmCostCenter> costPage = crmCostCenterService.findByCidAnddepidAndEmpid(pageNum, pageSize, keyword,
                user.getCompanyid(), depId, empId);
        Page<CrmCostCenter> page = new Page<>();
        page.setIndex(costPage.getPageNum());
        page.setSize(costPage.getPageSize());
        page.setTotal((int) costPage.getTotal());
        page.setTotalPage(costPage.getPages());
        page.setItems(costPage.getList());
        page.setHasNext(costPage.isHasNextPage());
        return page;
    }

    @Override
    public List<DataZidianValue> getBaseData(CrmEmployee user, String type) throws Exception {
        // type is matched without regard to case and picks one company dictionary key. An unknown
        // or null type returns null, not an empty list.
        List<DataZidianValue> zidianValues = null;
        if ("air".equalsIgnoreCase(type)) {
            zidianValues = zidianKeyService.getzidianValueBYzidianKey(user.getCompanyid(), "jpviolationresaon");
        } else if ("airReturn".equalsIgnoreCase(type)) {
            zidianValues = zidianKeyService.getzidianValueBYzidianKey(user.getCompanyid(), "jprefusereason");
        } else if ("train".equalsIgnoreCase(type)) {
            zidianValues = zidianKeyService.getzidianValueBYzidianKey(user.getCompanyid(), "hcpviolationresaon");
        } else if ("hotel".equalsIgnoreCase(type)) {
            zidianValues = zidianKeyService.getzidianValueBYzidianKey(user.getCompanyid(), "jdviolationreason");
        } else if ("rank".equalsIgnoreCase(type)) {
            zidianValues = zidianKeyService.getzidianValueBYzidianKey(user.getCompanyid(), "stafflevels");
        }
        return zidianValues;
    }

    @Override
    public List<CrmEmployee> getEmployees(CrmEmployee user, String keyword) throws Exception {
        // Search is delegated with the user's company and id; how the user's id affects the
        // results is up to the service.
        return crmEmployeeService.findByKeyword(keyword, user.getCompanyid(), user.getId());
    }

    @Override
    public CrmEmployeeLinshi addLinkEmployee(CrmEmployee user, CrmEmployeeLinshi link) throws Exception {
        // Company, owner, status and time are set before validation, because the validator's
        // duplicate and cert lookups read the contact's company id. They stay set on the passed
        // object even when validation fails.
        link.setCompanyid(user.getCompanyid());
        link.setEmpid(user.getId());
        link.setStatus(1l);
        link.setCreatetime(new Date());
        // Mode 1 is the add path: any contact or cert with the same number conflicts, and the
        // user's contact count is capped.
        int valide = valideParamLegitimate(null, link, user, 1);
        if (valide != 1) {
            throw new Exception(tips.get(valide));
        }
        // The id returned by save is written back, so the caller gets the stored contact with its
        // key.
        Long id = crmEmployeeLinshiService.save(link);
        link.setId(id);
        return link;
    }

    @Override
    public CrmEmployee addCrmEmployee(CrmEmployee user, EmployeeSimpleModel model) throws Exception {
        // model.getCertno() must not be null; trim would throw NullPointerException before
        // validation could report code 15.
        model.setCompanyid(user.getCompanyid());
        // A scratch employee carrying only cert, account number, company and mobile is built just
        // for validation. It has no id, and what gets saved is the model.
        CrmEmployee employee = new CrmEmployee();
        employee.setCerttype(model.getCerttype());
        employee.setCertno(model.getCertno().trim());
        employee.setAccno(model.getAccno());
        employee.setCompanyid(user.getCompanyid());
        employee.setMobile(model.getMobile());
        int validate = valideParamLegitimate(employee, null, user, 1);
        if (validate != 1) {
            throw new Exception(tips.get(validate));
        }
        return crmEmployeeService.saveSimpleEmp(model);
    }

    @Override
    public String updateEmp(UpdateCrmEmployeeModel updateModel, CrmEmployee user, String module) throws Exception {
        // A blank id throws, and a non-numeric id throws NumberFormatException from Long.valueOf.
        if (StringUtils.isNotBlank(updateModel.getId())) {
            Long empId = Long.valueOf(updateModel.getId());
            CrmEmployee existing = crmEmployeeService.getById(user.getCompanyid(), empId);
            // The record must exist within the user's company; the extra company check also
            // rejects a record the service returns for another company.
            if (existing == null || !user.getCompanyid().equals(existing.getCompanyid())) {
                throw new Exception("员工不存在  empid=" + updateModel.getId());
            }
            // A fresh object holding only the id and the listed fields goes to saveOrUpdate; no
            // cert or duplicate checks run on this path. A non-null but non-numeric depId throws
            // NumberFormatException.
            CrmEmployee emp = new CrmEmployee();
            emp.setId(empId);
            emp.setName(updateModel.getName());
            emp.setMobile(updateModel.getPhone());
            emp.setEmail(updateModel.getEmail());
            emp.setGuoji(updateModel.getNationality());
            emp.setDeptname(updateModel.getDepName());
            emp.setDeptid(updateModel.getDepId() != null ? Long.valueOf(updateModel.getDepId()) : null);
            emp.setCerttype(updateModel.getCardType());
            emp.setCertno(updateModel.getCardNo());
            crmEmployeeService.saveOrUpdate(emp);
        } else {
            throw new Exception("员工id为空或格式不正确  empid=" + updateModel.getId());
        }
        return "success";
    }


    /**
     * Checks either an employee or a contact; if both are given, the employee wins. Returns 1 when
     * all checks pass, otherwise the first failing code. The order is blank fields (15), then
     * format (11 or 12), then conflicts. fun 1 means adding. Any other value means editing, where
     * records that belong to the one being checked are allowed. Returns 0 when both objects are
     * null.
     */
    private int valideParamLegitimate(CrmEmployee employee, CrmEmployeeLinshi linshi, CrmEmployee user, int fun) throws Exception {
        String certtype = null;
        String certno = null;
        if (employee != null) {
            certtype = employee.getCerttype();
            // The employee's cert number is trimmed before the blank check, so a null number
            // throws NullPointerException instead of giving 15.
            certno = employee.getCertno().trim();
            if (StringUtils.isBlank(certtype) || StringUtils.isBlank(certno)) {
                return 15;
            }
            // Only the cert type equal to TRAIN_IDS_TYPE_ERDAI is checked by IdCardUtils; every
            // other type gets only the length rule.
            if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(certtype)) {
                if (!IdCardUtils.validateCard(certno)) {
                    return 11;
                }
            } else {
                // Both bounds are inclusive: lengths 5 and 15 pass, 4 and 16 give code 12.
                if (certno.length() < 5 || certno.length() > 15) {
                    return 12;
                }
            }
            // Finds certs with this number in the same company, whoever owns them.
            List<CrmEmployeeCert> certs = crmEmployeeCertService.exitCertno(certno, employee.getCompanyid());
            if (fun != 1) {
                for (CrmEmployeeCert cert : certs) {
                    // When editing, certs owned by this same employee id are allowed; the first
                    // cert owned by anyone else returns 22.
                    if (cert.getEmpid().equals(employee.getId())) {
                        continue;
                    } else {
                        return 22;
                    }
                }
            } else {
                if (certs.size() > 0) {
                    return 21;
                }
                // When adding, the account number must also be free in the company, checked
                // through the generic field lookup on "accno".
                boolean ifExsist = crmEmployeeService.exsistValue(employee.getCompanyid(), "accno", employee.getAccno());
                if (ifExsist) {
                    return 24;
                }
            }
            // The parameter variable is reused as a query probe holding only company and cert
            // number, so any contact with this number in the company blocks the employee with 23.
            linshi = new CrmEmployeeLinshi();
            linshi.setCompanyid(employee.getCompanyid());
            linshi.setCertno(certno);
            List<CrmEmployeeLinshi> linshis = crmEmployeeLinshiService.findByLinshi(linshi);
            if (linshis.size() > 0) {
                return 23;
            }
        } else {
            if (linshi != null) {
                certtype = linshi.getCerttype();
                certno = linshi.getCertno();
                if (StringUtils.isBlank(certtype) || StringUtils.isBlank(certno)) {
                    return 15;
                }
                if (AuvStatusContant.TRAIN_IDS_TYPE_ERDAI.equals(certtype)) {
                    if (!IdCardUtils.validateCard(certno)) {
                        return 11;
                    }
                } else {
                    if (certno.length() < 5 || certno.length() > 15) {
                        return 12;
                    }
                }
                // Unlike the employee branch, the incoming contact object itself is the query
                // argument, so whichever of its fields are set act as the search criteria.
                List<CrmEmployeeLinshi> linshis = crmEmployeeLinshiService.findByLinshi(linshi);
                if (fun != 1) {
                    for (CrmEmployeeLinshi ls : linshis) {
                        // When editing, a match with the contact's own id is allowed; any other
                        // match returns 31.
                        if (ls.getId().equals(linshi.getId())) {
                            continue;
                        } else {
                            return 31;
                        }
                    }
                } else {
                    if (linshis.size() > 0) {
                        return 31;
                    }
                    // Counts whatever getLinshi returns for the user, the same list initContacts
                    // filters by status. With 29 entries the add passes; with 30 it gets 41.
                    List<CrmEmployeeLinshi> list = crmEmployeeLinshiService.getLinshi(user.getCompanyid(), user.getId());
                    if (list.size() >= 30) {
                        return 41;
                    }
                }

                // A contact whose cert number already belongs to an employee in the company is
                // refused with 33.
                List<CrmEmployeeCert> certs = crmEmployeeCertService.exitCertno(certno, linshi.getCompanyid());
                if (certs.size() > 0) {
                    return 33;
                }
                // Mobile is optional and checked last; a blank mobile skips the regex.
                if (StringUtils.isNotBlank(linshi.getMobile())) {
                    if (!linshi.getMobile().matches(mobileRegex)) {
                        return 14;
                    }
                }
            } else {
                return 0;//参数错误
            }
        }

        return 1;
    }

    @Override
    public Page<CrmCompany> findPageCompanyByParam(String pagenum, String pagesize, String keyword, CrmCompany model) throws Exception {
        // Blank page number and size default to 1 and 5; Integer.valueOf throws on non-numeric
        // text. The service's returned page replaces this one.
        Page<CrmCompany> page = new Page<>();
        page.setIndex(StringUtils.isBlank(pagenum) ? 1 : Integer.valueOf(pagenum));
        page.setSize(StringUtils.isBlank(pagesize) ? 5 : Integer.valueOf(pagesize));
        page = companyService.findPageByParam(page, keyword, model);
        return page;
    }

    @Override
    public List<String> getTravelPolicy(List<String> levels, String cid, String module) throws Exception {
        Map<String, Object> map = new HashMap<>();
        List<String> policyDescribe = null;
        // Returns null, not an empty list, when no levels are given or the module is anything but
        // "hotel".
        if (levels == null || levels.isEmpty()) {
            return policyDescribe;
        }
        // Blank levels are dropped, and the set removes repeats so each level is resolved once.
        Set<String> levelSet = new HashSet<>();
        for (String level : levels) {
            if (StringUtils.isNotBlank(level)) {
                levelSet.add(level);
            }
        }
        if ("hotel".equals(module)) {
            policyDescribe = getHotelTracelPolicy(levelSet, cid, map);
        }
        return policyDescribe;
    }

    private List<String> getHotelTracelPolicy(Set<String> levelSet, String cid, Map<String, Object> map) {
        // cid must be numeric. Returns null when the company has no hotel policies, and an empty
        // list when none match the levels.
        List<CrmPolicyHotel> policyHotelList = crmPolicyHotelService.getPolicyHotelListByCid(Long.valueOf(cid));
        List<String> hotelPolicy = null;
        if (policyHotelList == null || policyHotelList.isEmpty()) {
            return hotelPolicy;
        }
        hotelPolicy = new ArrayList<>();
        List<CrmPolicyHotel> policys = new ArrayList<>();
        getHotelPolicyByLevel(levelSet, policyHotelList, cid, policys);
        if (policys == null || policys.isEmpty()) {
            return hotelPolicy;
        }
        String[] policyName = null;
        String[] policyPrice = null;
        // Names come from the first matched policy only. Prices are combined position by position,
        // keeping the lowest value. Example: prices "500/400" and "450/420" with names "A/B" give
        // 450.0 for A and 400.0 for B.
        for (CrmPolicyHotel cph : policys) {
            if (policyName == null) {
                policyName = cph.getCitylevelname().split("/");
            }
            if (policyPrice == null) {
                policyPrice = cph.getPrice().split("/");
            } else {
                String[] cp = cph.getPrice().split("/");
                for (int i = 0; i < cp.length; i++) {
                    // The merged value is a double turned into text, so 450 becomes "450.0"; with
                    // a single matched policy its price text is kept unchanged.
                    policyPrice[i] = Math.min(Double.valueOf(policyPrice[i]), Double.valueOf(cp[i])) + "";
                }
            }
        }

        if (policyName != null && policyPrice != null) {
            // Names and prices are paired by position, and any extra items on the longer side are
            // dropped.
            int size = Math.min(policyName.length, policyPrice.length);
            for (int i = 0; i < size; i++) {
                hotelPolicy.add(policyName[i] + "不得高于" + policyPrice[i] + "元");
            }
        }
        return hotelPolicy;
    }

    private void getHotelPolicyByLevel(Set<String> levelSet, List<CrmPolicyHotel> policyHotelList, String cid, List<CrmPolicyHotel> policys) {
        // The company must exist and every level must be numeric; otherwise this throws.
        CrmCompany company = companyService.getById(Long.valueOf(cid));
        for (String s : levelSet) {
            Integer level = Integer.valueOf(s);
            CrmPolicyHotel crmPolicy = null;
            // Unless the company's chailvbiaozhun is "level", a policy with neither bound set
            // applies to every level. Range matching is used only when no such policy exists. With
            // "level", only ranges count.
            if (!"level".equals(company.getChailvbiaozhun())) {
                for (CrmPolicyHotel cph : policyHotelList) {
                    Integer startlevel = cph.getStartlevel();
                    Integer endlevel = cph.getEndlevel();
                    if (startlevel == null && endlevel == null) {
                        // 未设置职级范围的通用政策
                        crmPolicy = cph;
                        break;
                    }
                }
                if (crmPolicy == null) {
                    crmPolicy = getPolicy(level, policyHotelList);
                }
            } else {
                crmPolicy = getPolicy(level, policyHotelList);
            }
            if (crmPolicy != null) {
                // The same policy can be added once per level. That adds duplicates, but they
                // don't change the lowest-price merge.
                policys.add(crmPolicy);
            }
        }
    }

    private CrmPolicyHotel getPolicy(Integer level, List<CrmPolicyHotel> policyHotelList) {
        CrmPolicyHotel policy = null;
        // Returns the first policy in list order whose inclusive range holds the level: a 3 to 5
        // range covers 3 and 5 but not 6. Policies with only one bound set never match, here or as
        // the catch-all policy.
        for (CrmPolicyHotel cph : policyHotelList) {
            Integer startlevel = cph.getStartlevel();
            Integer endlevel = cph.getEndlevel();
            if (startlevel != null && endlevel != null) {
                if (startlevel <= level && level <= endlevel) {
                    policy = cph;
                    break;
                }
            }
        }
        return policy;
    }

    /**
     * Description 根据员工ids获取员工信息
     *
     * @param empids
     * @param user
     * @return
     * @throws Exception
     * @see
     */
    @Override
    public List<CrmEmployee> getEmployessByids(String empids, CrmEmployee user) throws Exception {
        // Each token loses its dash suffix, so "9-0" becomes 9; all stripped ids are then looked
        // up as employee ids in the user's company. A blank input means the user alone. An empty
        // middle token, as in "9,,10", throws NumberFormatException.
        Long[] empIds = null;
        if (!StringUtils.isBlank(empids)) {
            String[] split = empids.split(",");
            empIds = new Long[split.length];
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (s.indexOf("-") > -1) {
                    s = s.split("-")[0];
                }
                empIds[i] = Long.valueOf(s);
            }
        } else {
            empIds = new Long[]{user.getId()};
        }
        return crmEmployeeService.getEmpListById(user.getCompanyid(), empIds);
    }

    /***
    * Description 常用联系人信息
    *
    * @param user
    * @param module
    * @param keyword
    * @return
    * @throws Exception
    * @see
    */
    @Override
    public List<CrmEmployee> obtainContacts(CrmEmployee user, String module, String keyword) throws Exception {
        // Returns null, not an empty list, when the user may not book for others.
        Integer ifallowbook = user.getIfallowbook();
        List<CrmEmployee> contacts = null;
        if (ifallowbook != null && ifallowbook == 1) { // 为1表示可以给他人预订
            contacts = crmEmployeeService.getContacts(user.getId(), user.getCompanyid(), keyword);
        }
        return contacts;
    }

    @Override
    public Page<CrmEmployeeModel> getEmployeesByKeyword(Page<CrmEmployee> page, CrmEmployee user, String keyword, String module) throws Exception {
        int index = page.getIndex();
        int size = page.getSize();
        // Index and size of 0 default to 1 and 15 before the query; the service's result page then
        // replaces the one passed in.
        page.setIndex(index == 0 ? 1 : index);
        page.setSize(size == 0 ? 15 : size);
        page = crmEmployeeService.findPageByKeyword(page, keyword, user.getCompanyid(), user.getId());

        // Ids of the user's saved contacts, used to flag which found employees are already
        // contacts. It stays null when there are none, and every employee is then flagged "0".
        List<CrmContantEmp> contantEmp = crmEmployeeService.getContantEmp(user.getCompanyid(), user.getId());
        List<Long> ces = null;
        if (contantEmp != null && !contantEmp.isEmpty()) {
            ces = new ArrayList<>(contantEmp.size());
            for (CrmContantEmp ce : contantEmp) {
                ces.add(ce.getContactEmpid());
            }
        }
        List<CrmEmployeeModel> crmEmpModel = null;
        List<CrmEmployee> items = page.getItems();
        if (items != null && !items.isEmpty()) {
            crmEmpModel = new ArrayList<>(items.size());
            for (CrmEmployee emp : items) {
                CrmEmployeeModel empModel = new CrmEmployeeModel();
                empModel.setCrmEmployee(emp);
                // linkEmpid is "1" for an employee who is already a contact and "0" otherwise;
                // contains is a linear scan for each row.
                if (ces != null && ces.contains(emp.getId())) {
                    empModel.setLinkEmpid("1");
                } else {
                    empModel.setLinkEmpid("0");
                }
                crmEmpModel.add(empModel);
            }
        }
        // Paging fields are copied onto a new page of wrapper models. An empty result page leaves
        // its items null, not an empty list.
        Page<CrmEmployeeModel> pageModel = new Page<CrmEmployeeModel>(page.getIndex(), page.getSize());
        pageModel.setTotal(page.getTotal());
        pageModel.setTotalPage(page.getTotalPage());
        pageModel.setHasNext(page.isHasNext());
        pageModel.setItems(crmEmpModel);
        return pageModel;
    }

    @Override
    public List<EmployeeCenterProjectModel> getEmployeeCenterProjectModel(String cid, String empids) throws Exception {
        // Both arguments are required and blank input throws EmployeeException; each id and the
        // cid must be numeric.
        if (StringUtils.isBlank(cid)) {
            throw new EmployeeException("公司id为空");
        }
        if (StringUtils.isBlank(empids)) {
            throw new EmployeeException("员工id为空");
        }
        List<EmployeeCenterProjectModel> list = new ArrayList<>();
        for (String s : empids.split(",")) {
            EmployeeCenterProjectModel em = new EmployeeCenterProjectModel();
            CrmEmployee e = crmEmployeeService.getById(Long.valueOf(cid), Long.valueOf(s));
            // Project and cost centers are looked up from the employee's company, id and dept.
            // Only the first cost center is used, and either can be missing, leaving its fields
            // null.
            CrmProject project = crmProjectService.getProjectByEmployeIdAndDeptid(e.getCompanyid(), e.getId(), e.getDeptid());
            List<CrmCostCenter> costCenters = crmCostCenterService.getCostEmployeeOrDept(e.getCompanyid(), e.getId(), e.getDeptid());
            CrmCostCenter costCenter = null;
            if (costCenters != null && !costCenters.isEmpty()) {
                costCenter = costCenters.get(0);
            }

            // The output keeps the id text exactly as given, so results line up with the input
            // order.
            em.setEmpId(s);
            em.setCettCenterId(costCenter != null ? costCenter.getId() + "" : null);
            em.setCertCenterName(costCenter != null ? costCenter.getName() : null);
            em.setProjectId(project != null ? project.getId() + "" : null);
            em.setProjectName(project != null ? project.getName() : null);
            list.add(em);
        }
        return list;
    }

    /**
     * required = false lets the bean start without this service. The setter is then never called
     * and the field stays null, so any method that uses the service throws NullPointerException.
     */
    @Autowired(required = false)
    public void setCrmEmployeeLinshiService(CrmEmployeeLinshiService crmEmployeeLinshiService) {
        this.crmEmployeeLinshiService = crmEmployeeLinshiService;
    }

    @Autowired(required = false)
    public void setCrmEmployeeService(CrmEmployeeService crmEmployeeService) {
        this.crmEmployeeService = crmEmployeeService;
    }

    @Autowired(required = false)
    public void setCrmCostCenterService(CrmCostCenterService crmCostCenterService) {
        this.crmCostCenterService = crmCostCenterService;
    }

    @Autowired(required = false)
    public void setCrmProjectService(CrmProjectService crmProjectService) {
        this.crmProjectService = crmProjectService;
    }

    @Autowired(required = false)
    public void setZidianKeyService(DataZidianKeyService zidianKeyService) {
        this.zidianKeyService = zidianKeyService;
    }

    @Autowired(required = false)
    public void setCrmEmployeeCertService(CrmEmployeeCertService crmEmployeeCertService) {
        this.crmEmployeeCertService = crmEmployeeCertService;
    }

    @Autowired(required = false)
    public void setDeptService(CrmDepartmentService deptService) {
        this.deptService = deptService;
    }

    @Autowired(required = false)
    public void setCompanyService(CrmCompanyService companyService) {
        this.companyService = companyService;
    }

    @Autowired(required = false)
    public void setCrmPolicyHotelService(CrmPolicyHotelService crmPolicyHotelService) {
        this.crmPolicyHotelService = crmPolicyHotelService;
    }


}
