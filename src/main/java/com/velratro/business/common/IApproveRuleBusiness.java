package com.velratro.business.common;

import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmEmployee;

import java.util.List;

/**
 * <p> 审批相关接口</p>
 */
public interface IApproveRuleBusiness {
    /**
     *
     * @param empid         要查询审批人的用户id
     * @param module        业务类型
     * @param webeiflage    网电标识
     * @param violatePrice  违例金额
     * @param user          当前登录用户对象
     * @return
     * @throws Exception
     */
    List<CrmApprove> getApprove(String empid, String module, String webeiflage,
                                Double violatePrice, CrmEmployee user) throws Exception;
}
