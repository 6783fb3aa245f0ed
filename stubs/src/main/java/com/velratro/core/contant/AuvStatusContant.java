// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.contant;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuvStatusContant {

	/** 二代身份证 */
	public static final String TRAIN_IDS_TYPE_ERDAI = "1";

	/** 证件类型代码 -> 名称, in the order shown to the user. */
	public static final Map<String, String> idsTypeMap;

	static {
		Map<String, String> map = new LinkedHashMap<>();
		map.put(TRAIN_IDS_TYPE_ERDAI, "身份证");
		map.put("2", "护照");
		map.put("3", "港澳通行证");
		map.put("4", "台湾通行证");
		map.put("5", "回乡证");
		map.put("6", "台胞证");
		idsTypeMap = Collections.unmodifiableMap(map);
	}
}
