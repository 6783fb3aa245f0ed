package com.velratro.business.hotel.book;

import com.velratro.business.hotel.exception.BookException;
import com.velratro.business.hotel.model.BookModel;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.hotel.api.dto.res.CreditcardValidationRes;
import com.velratro.hotel.api.dto.res.ValidateRes;
import com.velratro.hotel.order.api.dto.res.OrderCreateRes;

import java.util.List;
import java.util.Map;

/**
 * 酒店预定业务接口
 */
public interface IHotelBookingBusiness {
	
	/** 选择入住人、填写需求、填写房费分摊比例 **/
	Map<String, Object> select(BookModel book, Map<String,Object> paramMap, CrmCompany company,
			CrmEmployee employee, String type) throws BookException, Exception;
	
	/** 迷你表格退回原来购物车 **/
	Map<String,Object> goBackFill(BookModel book, Map<String,Object> paramMap, CrmCompany company, 
			CrmEmployee employee, String type);
	
	/** 重新提交审批 **/
	Map<String, Object> approvePolicy(String empidLenvel, String geolevel, String price, CrmEmployee employee) throws Exception;
	
	/** 确认预定信息 **/
	Map<String,Object> confirm(BookModel book, Map<String, Object> paramMap, CrmCompany company, String type) throws Exception;
			
	/** 验证订单是否满足**/
	ValidateRes verify(Map<String, Object> paramMap, String customerNo) throws Exception;
	
	/** 验证信用卡是否合法**/
	CreditcardValidationRes verifyCreditCard(String card, String customerNo) throws Exception;
	
	/** 解析参数BookModel **/
	Map<String,Object> decodeModel(String paramStr) throws Exception;
	
	/** 生成订单 **/
	OrderCreateRes createOrder(Map<String,Object> paramMap,BookModel book, CrmEmployee employee, CrmCompany company) throws Exception;
	
	/** 检查类似订单 **/
	Map<String,Object> checkSimilarityOrder(String empIds, String checkIn, String checkOut) throws Exception;
	
	/** 费用分摊转换 **/
	Map<String, Object> transformHotelCustom(List<CrmEmployee> employees) throws Exception;
}
