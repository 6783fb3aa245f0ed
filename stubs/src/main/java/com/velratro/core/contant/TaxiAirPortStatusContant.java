// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.contant;

import java.util.HashMap;
import java.util.Map;

public class TaxiAirPortStatusContant {

	// 管控方式: 可预订、超标提醒、超标需审批、不可预订
	public static final int TAXI_MANAGESTYLE_ORDER_CAN = 1;
	public static final int TAXI_MANAGESTYLE_WARN_WITHOUT_APPROVE = 2;
	public static final int TAXI_MANAGESTYLE_ORDER_WITH_APPROVE = 3;
	public static final int TAXI_MANAGESTYLE_ORDER_CANT = 4;

	public static final int TAXI_SERVICETYPE_USERCAR_JIE = 1;

	public static final int TAXI_ORDER_STATUS_CANCELED = 5;

	private static final Map<Integer, String> MANAGE_STYLES = new HashMap<>();
	private static final Map<Integer, String> SERVICE_TYPES = new HashMap<>();
	private static final Map<Integer, String> CAR_TYPES = new HashMap<>();

	static {
		MANAGE_STYLES.put(TAXI_MANAGESTYLE_ORDER_CAN, "可预订");
		MANAGE_STYLES.put(TAXI_MANAGESTYLE_WARN_WITHOUT_APPROVE, "超标提醒");
		MANAGE_STYLES.put(TAXI_MANAGESTYLE_ORDER_WITH_APPROVE, "需审批");
		MANAGE_STYLES.put(TAXI_MANAGESTYLE_ORDER_CANT, "不可预订");

		SERVICE_TYPES.put(TAXI_SERVICETYPE_USERCAR_JIE, "接机");
		SERVICE_TYPES.put(2, "送机");
		SERVICE_TYPES.put(3, "即时用车");
		SERVICE_TYPES.put(4, "预约用车");

		CAR_TYPES.put(1, "经济型");
		CAR_TYPES.put(2, "舒适型");
		CAR_TYPES.put(3, "商务型");
		CAR_TYPES.put(4, "豪华型");
	}

	public static String getTaxiServiceType(Integer serviceType) {
		return SERVICE_TYPES.get(serviceType);
	}

	public static String getTaxiCarType(Integer carType) {
		return CAR_TYPES.get(carType);
	}

	public static String getTaxiManageStyle(Integer manageStyle) {
		return MANAGE_STYLES.get(manageStyle);
	}
}
