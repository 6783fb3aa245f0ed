package com.velratro.business.hotel.order;

import com.velratro.business.hotel.model.BookModel;
import com.velratro.business.hotel.order.model.QueryOrderModel;
import com.velratro.common.page.Page;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.hotel.order.api.dto.order.CancelOrderDTO;
import com.velratro.hotel.order.api.dto.req.CancelOrderReq;
import com.velratro.hotel.order.api.dto.req.QueryOrderReq;
import com.velratro.hotel.order.api.dto.res.OrderApproOperationRes;
import com.velratro.hotel.order.api.dto.res.OrderPayRes;
import com.velratro.hotel.order.api.dto.res.PltOrderDetailRes;
import com.velratro.hotel.orm.order.entity.OrderDetail;

import java.util.Map;

/**
 * Hotel order operations covering listing, details, cancellation, approval, payment and
 * notification.
 */
public interface IHotelOrderBusiness {

    /**
     * 按条件多表分页查询订单列表(多表)
     *
     * @param queryModel
     * @return
     */
    Map<String, Object> list(QueryOrderModel queryModel)  throws Exception;

    /**
     * 加载订单详情页(总入口)
     *
     * @param orderNo
     * @return
     */
    Map<String, Object> detail(String  orderNo) throws Exception;

    /**
     * 查询订单详情信息
     *
     * @param orderNo
     * @return
     */
    PltOrderDetailRes findPlatOrderDetail(String  orderNo) throws Exception;


    /**
     * 订单取消，判断订单状态是否为已预订
     *
     * @param reqParams
     * @throws Exception
     */
    CancelOrderDTO cancelOrder(CancelOrderReq reqParams) throws Exception;

    /**
     * 查询需要审批的订单
     * @param pageNo
     * @param pageSize
     * @return
     */
    Page<OrderDetail> getPendApprovalOrder(Integer pageNo, Integer pageSize, String approverId) throws Exception;

    /**
     * 审批过的订单
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    Page<OrderDetail> getAlreadyApprovalOrder(Integer pageNo, Integer pageSize, QueryOrderReq req) throws Exception;

    /**
     * 订单审批
     * @param orderNo               订单号
     * @param appEmpid              审批人的员工ID
     * @param status		审批结果
     * @param remark                审批意见
     * @param approvalType          审批方式
     * @return
     * @throws Exception
     */
    OrderApproOperationRes hotelOrderApproval(String orderNo, String appEmpid, String status, String remark, String approvalType) throws Exception;

    /**
     * 支付跳转
     *
     * @param orderNo
     * @return
     * @throws Exception
     */
    Map<String, Object> paySkip(String  orderNo) throws Exception;

    /**
     * 调用支付接口
     * @param bookParams
     * @param employee
     * @return
     * @throws Exception
     */
    OrderPayRes doPay(BookModel bookParams, CrmEmployee employee) throws Exception;

    /**
     * 修改订单信息
     * @param orderDetail
     * @throws Exception
     */
    Boolean updateOrder(OrderDetail orderDetail) throws Exception;

    /**
     * 短信与电话通知
     *
     * @param orderNo
     * @param type
     * @return
     * @throws Exception
     */
    Boolean sendNotic(String  orderNo, String type) throws Exception;


}
