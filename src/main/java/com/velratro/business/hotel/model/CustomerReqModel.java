/*
 * Extends the order API's customer request with a common-contact id, so a guest can be linked to a
 * saved contact.
 */
package com.velratro.business.hotel.model;

import com.velratro.hotel.order.api.dto.req.CustomerReq;

/**
 * 扩展
 *
 */
public class CustomerReqModel extends CustomerReq {


	private static final long serialVersionUID = 8777706651150174415L;


	private String commonLinkId;//常用联系人id

	public String getCommonLinkId() {
		return commonLinkId;
	}

	public void setCommonLinkId(String commonLinkId) {
		this.commonLinkId = commonLinkId;
	}

}
