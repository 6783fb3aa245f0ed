// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.HashMap;
import java.util.Map;

/** 18-digit mainland resident ID numbers. */
public class IdCardUtils {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
	private static final DateTimeFormatter BIRTH_IN_ID = DateTimeFormatter.ofPattern("uuuuMMdd")
			.withResolverStyle(ResolverStyle.STRICT);
	private static final DateTimeFormatter BIRTH_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final Map<String, String> PROVINCES = new HashMap<>();

	static {
		String[][] provinces = {
				{"11", "北京"}, {"12", "天津"}, {"13", "河北"}, {"14", "山西"}, {"15", "内蒙古"},
				{"21", "辽宁"}, {"22", "吉林"}, {"23", "黑龙江"},
				{"31", "上海"}, {"32", "江苏"}, {"33", "浙江"}, {"34", "安徽"}, {"35", "福建"}, {"36", "江西"}, {"37", "山东"},
				{"41", "河南"}, {"42", "湖北"}, {"43", "湖南"}, {"44", "广东"}, {"45", "广西"}, {"46", "海南"},
				{"50", "重庆"}, {"51", "四川"}, {"52", "贵州"}, {"53", "云南"}, {"54", "西藏"},
				{"61", "陕西"}, {"62", "甘肃"}, {"63", "青海"}, {"64", "宁夏"}, {"65", "新疆"},
				{"71", "台湾"}, {"81", "香港"}, {"82", "澳门"}};
		for (String[] p : provinces) {
			PROVINCES.put(p[0], p[1]);
		}
	}

	/** True for an 18-digit ID with a known province, a real past birth date and a matching check digit. */
	public static boolean validateCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		String id = idCard.trim().toUpperCase();
		if (!id.matches("\\d{17}[0-9X]")) {
			return false;
		}
		if (!PROVINCES.containsKey(id.substring(0, 2)) || birthDate(id) == null) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES[sum % 11] == id.charAt(17);
	}

	/** Birth date as "yyyy-MM-dd", or null if the number has none. */
	public static String getBirthByIdCard(String idCard) {
		LocalDate birth = idCard == null ? null : birthDate(idCard.trim());
		return birth == null ? null : birth.format(BIRTH_OUT);
	}

	/** "1" for male, "0" for female (odd/even 17th digit), or null if unreadable. */
	public static String getGenderByIdCard(String idCard) {
		if (idCard == null || idCard.trim().length() != 18 || !Character.isDigit(idCard.trim().charAt(16))) {
			return null;
		}
		return (idCard.trim().charAt(16) - '0') % 2 == 1 ? "1" : "0";
	}

	private static LocalDate birthDate(String id) {
		if (id.length() != 18) {
			return null;
		}
		try {
			LocalDate birth = LocalDate.parse(id.substring(6, 14), BIRTH_IN_ID);
			return birth.isAfter(LocalDate.now()) ? null : birth;
		} catch (DateTimeParseException e) {
			return null;
		}
	}
}
