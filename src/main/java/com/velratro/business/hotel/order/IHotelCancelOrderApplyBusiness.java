package com.velratro.business.hotel.order;

import com.velratro.hotel.orm.order.entity.OrderCancelApply;

import java.util.Map;

/**
 * Operations on order cancellation applications.
 */
public interface IHotelCancelOrderApplyBusiness {

    /**
     * 按条件多表分页查询取消申请列表(处理)
     *
     * @param applyEntity 查询实体封装条件
     * @param index 页码
     * @param size 每页大小
     * @return
     */
    Map<String, Object> list(OrderCancelApply applyEntity,Integer index,Integer size) throws Exception;

    /**
     * 修改取消审核申请
     *
     * @param applyEntity 修改实体
     * @return
     */
    Boolean update(OrderCancelApply applyEntity) throws Exception;

}
