/*
 * Sends order notices and reads them back from HotelSendQueuMessageUtil, which keeps messages per
 * kind. Each check looks at the last message of a kind, so earlier messages from other tests do
 * not interfere. sendNotic returns false when it queues nothing, and the test proves this by
 * counting messages before and after.
 */
package com.velratro.business.hotel.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.velratro.business.TestContext;
import com.velratro.message.util.HotelSendQueuMessageUtil;

/** Order notices put on the message queue. */
class HotelOrderNoticeTest {
	private final IHotelOrderBusiness business = TestContext.bean(IHotelOrderBusiness.class);

	/**
	 * Returns an empty string when no message of that kind exists, so a missing notice fails the
	 * contains check instead of throwing.
	 */
	private static String last(String kind) {
		List<String> messages = HotelSendQueuMessageUtil.messages(kind);
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	@Test
	void sendNotic() throws Exception {
		assertTrue(business.sendNotic("H20240301100004", "CONFIRM"));
		assertTrue(last("CONFIRM").contains("\"orderNo\":\"H20240301100004\""));
	}

	@Test
	void noticeKinds() throws Exception {
		assertTrue(business.sendNotic("H20240301100002", "CANCEL"));
		assertTrue(last("CANCEL").contains("H20240301100002"));
		assertTrue(business.sendNotic("H20240301100003", "APROVAL"));
		// The notice type "APROVAL" is queued under the kind "APPROVAL".
		assertTrue(last("APPROVAL").contains("H20240301100003"));
		// the approval result goes by the order's approval status: 1 passed, 2 rejected, else nothing
		assertTrue(business.sendNotic("H20240301100001", "APRORESU"));
		assertTrue(last("APPROVAL_PASS").contains("H20240301100001"));
		assertTrue(business.sendNotic("H20200101090001", "APRORESU"));
		assertTrue(last("APPROVAL_VOTE").contains("H20200101090001"));
		// Counts both result queues before the two refused calls; an equal count afterwards shows
		// nothing was queued.
		int sent = HotelSendQueuMessageUtil.messages("APPROVAL_PASS").size() + HotelSendQueuMessageUtil.messages("APPROVAL_VOTE").size();
		assertFalse(business.sendNotic("H20240301100002", "APRORESU"));
		assertFalse(business.sendNotic("H20240301100002", "OTHER"));
		assertEquals(sent, HotelSendQueuMessageUtil.messages("APPROVAL_PASS").size() + HotelSendQueuMessageUtil.messages("APPROVAL_VOTE").size());
	}
}
