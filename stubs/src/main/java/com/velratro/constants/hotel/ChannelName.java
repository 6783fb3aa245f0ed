// Stand-in for the maker's shared constants module (com.velratro.constants), which can't be had.
package com.velratro.constants.hotel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ChannelName {

	private static final Map<String, String> HOTEL_CHANNEL;

	static {
		Map<String, String> map = new LinkedHashMap<>();
		map.put(Channel.ELONG.toString(), "艺龙");
		HOTEL_CHANNEL = Collections.unmodifiableMap(map);
	}

	/** Hotel channel code -> display name. */
	public static Map<String, String> hotelChannel() {
		return HOTEL_CHANNEL;
	}
}
