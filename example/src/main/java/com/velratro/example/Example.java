/*
 * Starts the business layer by scanning the com.velratro package into a Spring annotation context,
 * the same way a host would. It then follows one employee through the main lookups: certificate
 * types, the employee record, the hotel travel policy for that employee's level, the hotel
 * approval flows with each approver's name, and the taxi policy. Every bean comes from this one
 * context, and the try-with-resources closes it at the end, so all calls must stay inside that
 * block.
 */
package com.velratro.example;

import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.velratro.business.common.IApproveRuleBusiness;
import com.velratro.business.common.IBaseBusiness;
import com.velratro.business.common.IShoppingCrmComponentBusiness;
import com.velratro.business.common.module.CertTypeModel;
import com.velratro.business.crm.CrmPolicyBussiness;
import com.velratro.crm.api.CrmEmployeeService;
import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmApproveShenpiren;
import com.velratro.crm.entity.CrmEmployee;

/**
 * <p>示例：如宿主一样启动业务层，调用几个业务方法并打印结果</p>
 */
public class Example {

	public static void main(String[] args) throws Exception {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.velratro")) {
			for (CertTypeModel cert : context.getBean(IBaseBusiness.class).obtainCerttype()) {
				System.out.println("证件类型: " + cert.getKey() + " " + cert.getName());
			}
			// The arguments are company id then employee id, the same order used for each approver
			// inside the loop below.
			CrmEmployee user = context.getBean(CrmEmployeeService.class).getById(1L, 1L);
			System.out.println("员工: " + user.getName() + ", 职级 " + user.getLevel());
			List<String> hotel = context.getBean(IShoppingCrmComponentBusiness.class)
					.getTravelPolicy(List.of(user.getLevel()), user.getCompanyid().toString(), "hotel");
			System.out.println("酒店差旅标准: " + hotel);
			// The id list is null, so getApprove has to work from the user passed last.
			for (CrmApprove approve : context.getBean(IApproveRuleBusiness.class).getApprove(null, "HOTEL", "0", null, user)) {
				StringBuilder sb = new StringBuilder("审批流程: " + approve.getName());
				for (CrmApproveShenpiren sp : approve.getShenpirens()) {
					// Each approver is looked up again by its own company and employee id, so its
					// name can be printed next to its level.
					sb.append(", 第").append(sp.getLevel()).append("级 ")
							.append(context.getBean(CrmEmployeeService.class).getById(sp.getCompanyid(), sp.getEmployeeid()).getName());
				}
				System.out.println(sb);
			}
			System.out.println("用车标准: " + context.getBean(CrmPolicyBussiness.class).getPolicy("taxi", user.getCompanyid(), user.getLevel()));
		}
	}
}
