/*
 * Resolves approval flows and their approvers for a set of employees. It loads the employees, then
 * collects their ids and departments. It matches flows in the current user's company and fills
 * each flow with approvers. Both services arrive by optional setter injection and must be set
 * before getApprove runs.
 */
package com.velratro.business.common.impl;

import com.velratro.business.common.IApproveRuleBusiness;
import com.velratro.core.string.StringUtils;
import com.velratro.core.utils.ConvertUtils;
import com.velratro.crm.api.CrmApproveService;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmEmployee;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * <p>审批相关实现类</p>
 */
@Component("approveRuleBusiness")
public class ApproveRuleBusinessImpl implements IApproveRuleBusiness {

    private static final Logger log = LogManager.getLogger(ApproveRuleBusinessImpl.class);
    private CrmApproveService approveService;
    private CrmEmployeeService employeeService;

    /**
     * Returns whatever matchApprove gave, which may be null or empty, after attaching approvers to
     * each flow; elapsed milliseconds are logged.
     */
    public List<CrmApprove> getApprove(String empids, String module, String webeiflage, Double violatePrice, CrmEmployee user) throws Exception {
        long time1 = System.currentTimeMillis();
        List<CrmApprove> approves = null;
        // With no ids given, the lookup falls back to the current user alone.
        if (StringUtils.isBlank(empids)) {
            empids = user.getId().toString();
        }
        // A trailing comma is dropped before splitting, so "12,34," becomes ["12","34"].
        Object[] empid = StringUtils.removeEnd(empids, ",").split(",");
        List<CrmEmployee> emplist = employeeService.getEmpListById(user.getCompanyid(), empid);
        List<String> empIdL = ConvertUtils.extractElementPropertyToList(emplist, "id");
        List<String> deptIdL = ConvertUtils.extractElementPropertyToList(emplist, "deptid");
        // The lists go into sets, so employees sharing a department pass that department once.
        approves = approveService.matchApprove(user.getCompanyid(), Sets.newHashSet(empIdL), Sets.newHashSet(deptIdL),
                module, webeiflage);
        //获取审批人
        if (approves != null && approves.size() > 0) {
            List<String> deptIds = Lists.newArrayList();
            // 获取流程中审批人
            for (CrmApprove ca : approves) {
                Set<Long> empIds = approveService.findChooseEmployees(user.getCompanyid(),ca.getId());
                Set<Long> depts = approveService.findChooseDepts(user.getCompanyid(),ca.getId());
                // The user's own department is passed on only when the user is a chosen employee
                // or belongs to a chosen department of this flow; otherwise the list stays empty.
                if (empIds.contains(user.getId()) || depts.contains(user.getDeptid())) {
                    deptIds.add(String.valueOf(user.getDeptid()));
                }

                ca.setShenpirens(approveService.getShenpirenAndSpecialByApproveId(user.getCompanyid(), ca.getId(), webeiflage, violatePrice, deptIds));
                // deptIds is reused across flows and must be cleared each time, or one flow's
                // department would carry into the next.
                deptIds.clear();
            }
        } else {
            log.info("getApprove 该用户无审批人");
        }
        log.info("getApprove 获取审批人请求时间：{}", System.currentTimeMillis() - time1);
        return approves;
    }

    /**
     * Not required, so the field stays null if no bean is present.
     */
    @Autowired(required = false)
    public void setApproveService(CrmApproveService approveService) {
        this.approveService = approveService;
    }

    @Autowired(required = false)
    public void setEmployeeService(CrmEmployeeService employeeService) {
        this.employeeService = employeeService;
    }


}
