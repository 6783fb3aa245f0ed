// Stand-in for the maker's message-queue module (com.velratro.message), which can't be had.
package com.velratro.message.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps each hotel notification in memory by kind instead of publishing it to a queue. */
public class HotelSendQueuMessageUtil {

	private static final Map<String, List<String>> MESSAGES = new ConcurrentHashMap<>();

	public static void sendHotelCancelMessage(String message) {
		keep("CANCEL", message);
	}

	public static void sendHotelConfirmMessage(String message) {
		keep("CONFIRM", message);
	}

	public static void sendHotelApprovalPassMessage(String message) {
		keep("APPROVAL_PASS", message);
	}

	public static void sendHotelApprovalVoteMessage(String message) {
		keep("APPROVAL_VOTE", message);
	}

	public static void sendHotelApprovalMessage(String message) {
		keep("APPROVAL", message);
	}

	/** The messages sent so far of kind (CANCEL, CONFIRM, APPROVAL_PASS, APPROVAL_VOTE, APPROVAL), oldest first. */
	public static List<String> messages(String kind) {
		List<String> list = MESSAGES.get(kind);
		return list == null ? List.of() : List.copyOf(list);
	}

	private static void keep(String kind, String message) {
		MESSAGES.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>()).add(message);
	}
}
