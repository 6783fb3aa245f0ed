/*
 * Declares the manual hotel order operations: confirm generates and pushes a verification code,
 * createOrder places the order from an allocation map, the model and the acting admin account, and
 * back returns the booking.
 */
package com.velratro.business.hotel.order;

import com.velratro.adm.entity.AdmAccount;
import com.velratro.business.hotel.order.model.ManualOrderModel;
import com.velratro.hotel.order.api.dto.res.ManualCreateRes;

import java.util.Map;

public interface IHotelManualOrderBusiness {

    /**
     * 酒店预订确认生成验证码并推送
     *
     * @param manualOrder
     * @return
     */
    Map<String,Object> confirm(ManualOrderModel manualOrder) throws Exception;

    /**
     * 下单接口
     *
     * @param manualOrderModel
     * @return
     */
    ManualCreateRes createOrder(Map<String, Object> allocateInfoMap, ManualOrderModel manualOrderModel, AdmAccount account) throws Exception;

    /**
     * 预订退回
     *
     * @param manualOrder
     * @return
     */
    Map<String,Object> back(ManualOrderModel manualOrder) throws Exception;

}
