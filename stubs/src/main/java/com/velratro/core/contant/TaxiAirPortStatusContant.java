// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.contant;

import java.util.HashMap;
import java.util.Map;

public class TaxiAirPortStatusContant {

	/** 管控方式: 可预订 */
	public static final int TAXI_MANAGESTYLE_ORDER_CAN = 1;
	/** 管控方式: 超标提醒, 无需审批 */
	public static final int TAXI_MANAGESTYLE_WARN_WITHOUT_APPROVE = 2;
	/** 管控方式: 超标需审批 */
	public static final int TAXI_MANAGESTYLE_ORDER_WITH_APPROVE = 3;
	/** 管控方式: 不可预订 */
	public static final int TAXI_MANAGESTYLE_ORDER_CANT = 4;

	/** 服务类型: 接机 */
	public static final int TAXI_SERVICETYPE_USERCAR_JIE = 1;
	/** 服务类型: 送机 */
	public static final int TAXI_SERVICETYPE_USERCAR_SONG = 2;
	/** 服务类型: 即时用车 */
	public static final int TAXI_SERVICETYPE_USERCAR_NOW = 3;
	/** 服务类型: 预约用车 */
	public static final int TAXI_SERVICETYPE_USERCAR_BOOK = 4;

	/** 订单状态: 已取消 */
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
		SERVICE_TYPES.put(TAXI_SERVICETYPE_USERCAR_SONG, "送机");
		SERVICE_TYPES.put(TAXI_SERVICETYPE_USERCAR_NOW, "即时用车");
		SERVICE_TYPES.put(TAXI_SERVICETYPE_USERCAR_BOOK, "预约用车");

		CAR_TYPES.put(1, "经济型");
		CAR_TYPES.put(2, "舒适型");
		CAR_TYPES.put(3, "商务型");
		CAR_TYPES.put(4, "豪华型");
	}

	/** Display name of a service type, or null if unknown. */
	public static String getTaxiServiceType(Integer serviceType) {
		return SERVICE_TYPES.get(serviceType);
	}

	/** Display name of a car type, or null if unknown. */
	public static String getTaxiCarType(Integer carType) {
		return CAR_TYPES.get(carType);
	}

	/** Display text of a manage style, or null if unknown. */
	public static String getTaxiManageStyle(Integer manageStyle) {
		return MANAGE_STYLES.get(manageStyle);
	}
}
