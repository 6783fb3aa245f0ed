/*
 * Routes approval decisions for orders by order type, either from a direct approver (doApprove) or
 * from an SMS reply (doApproveSms). doApprove acts only on taxi orders, and doApproveSms only on
 * taxi and newHotel orders. The other recognised types fall through with no effect. Taxi handling
 * first reads the order's current status through the taxi order service and skips unknown or
 * cancelled orders before passing the decision to the taxi approval service. SMS approvals for new
 * hotel orders are matched to an approver by mobile number before the hotel order service is
 * called.
 */
package com.velratro.business.crm;

import com.velratro.constants.approve.ApprovalType;
import com.velratro.core.contant.TaxiAirPortStatusContant;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderDetailWSService;
import com.velratro.hotel.order.api.ws.IVelratroHotelOrderWSService;
import com.velratro.hotel.orm.order.entity.OrderApproval;
import com.velratro.taxi.api.dto.entity.Airport;
import com.velratro.taxi.api.ws.ITaxiApproveWSService;
import com.velratro.taxi.api.ws.ITaxiOrderWSService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("crmApproveBusiness")
public class CrmApproveBusiness {

    /**
     * All four services are optional injections, so a missing bean leaves its field null instead
     * of failing startup.
     */
    @Autowired(required = false)
    private ITaxiApproveWSService iTaxiApproveWSService;
    @Autowired(required = false)
    private ITaxiOrderWSService iTaxiOrderWSService;
    @Autowired(required = false)
    private IVelratroHotelOrderWSService velratroHotelOrderWSService;
    @Autowired(required = false)
    private IVelratroHotelOrderDetailWSService velratroHotelOrderDetailWSService;


    /**
     * Returns -1 for blank input, for a missing or cancelled taxi order, and for any type other
     * than taxi. For taxi it returns whatever updateOrderApprove reports. Type matching ignores
     * case, so "TAXI" is handled like "taxi".
     */
    public Integer doApprove(String orderType, String orderNo, Long empid, Integer status, String fjReason)
            throws Exception {

        if (StringUtils.isBlank(orderType) || StringUtils.isBlank(orderNo) || status == null)
            return -1;
        if ("air".equalsIgnoreCase(orderType)) {

        } else if ("train".equalsIgnoreCase(orderType)) {

        } else if ("hotel".equalsIgnoreCase(orderType)) {

        } else if ("appform".equalsIgnoreCase(orderType)) {

        } else if ("taxi".equalsIgnoreCase(orderType) && StringUtils.isNotBlank(orderNo)) {
            Airport order = iTaxiOrderWSService.getOrderStatus(orderNo);
            // A null result means the status lookup found no order; both that and a cancelled
            // order reject the approval before the approve service is reached.
            if (order == null || order.getStatus() == TaxiAirPortStatusContant.TAXI_ORDER_STATUS_CANCELED) {
                return -1;
            }
            return iTaxiApproveWSService.updateOrderApprove(orderNo, empid.toString(), status, fjReason);
        }
        return -1;
    }

    public void doApproveSms(String type, String orderNo, String mobile, Integer status) throws Exception {
        if (StringUtils.isBlank(type) || StringUtils.isBlank(orderNo) || StringUtils.isBlank(mobile) || status == null)
            return;
        // Unlike doApprove, this switch matches the type exactly, so "Taxi" lands in default. The
        // method returns nothing, so a skipped approval gives the caller no signal.
        switch (type) {
            case "air":
                break;
            case "train":
                break;
            case "hotel":
                break;
            case "newHotel":
                newHotelApproval(orderNo, mobile, status);
                break;
            case "appform":
                break;
            case "taxi":
                if (StringUtils.isNotBlank(orderNo)) {
                    Airport order = iTaxiOrderWSService.getOrderStatus(orderNo);
                    if (order == null || order.getStatus() == TaxiAirPortStatusContant.TAXI_ORDER_STATUS_CANCELED) {
                        break;
                    }
                    iTaxiApproveWSService.updateOrderApproveForSms(orderNo, mobile, status);
                }
                break;

            default:
                break;
        }
    }

    //处理新酒店短信审批
    private void newHotelApproval(String orderNo, String mobile, Integer status) throws Exception {
        if (StringUtils.isNotBlank(mobile)) {
            // Uses the first approval record whose mobile exactly equals the SMS sender's number;
            // if none matches, no approval is sent.
            List<OrderApproval> retApproval = velratroHotelOrderDetailWSService.findAprovalByOrderNo(orderNo);
            if (retApproval != null && !retApproval.isEmpty()) {
                OrderApproval approval = null;
                for (OrderApproval orderApproval : retApproval) {
                    if (mobile.equals(orderApproval.getMobile())) {
                        approval = orderApproval;
                        break;
                    }
                }
                if (approval != null) {
                    // The status is passed in string form, e.g. 1 becomes "1", with SMS recorded
                    // as the approval channel.
                    velratroHotelOrderWSService.approvalOrder(orderNo, approval.getUserId(), status + "", null, ApprovalType.SMS.toString());
                }
            }
        }
    }
}
