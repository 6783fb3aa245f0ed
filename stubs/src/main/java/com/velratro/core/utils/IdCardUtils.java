// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Set;

/** 18-digit mainland resident ID numbers. */
public class IdCardUtils {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
	private static final DateTimeFormatter BIRTH_IN_ID = DateTimeFormatter.ofPattern("uuuuMMdd")
			.withResolverStyle(ResolverStyle.STRICT);
	private static final DateTimeFormatter BIRTH_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	// Province and region codes, the first two digits.
	private static final Set<String> PROVINCES = Set.of("11", "12", "13", "14", "15", "21", "22", "23",
			"31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46",
			"50", "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82");

	/** True for an 18-digit ID with a known province, a real past birth date and a matching check digit. */
	public static boolean validateCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		String id = idCard.trim().toUpperCase();
		if (!id.matches("\\d{17}[0-9X]")) {
			return false;
		}
		if (!PROVINCES.contains(id.substring(0, 2)) || birthDate(id) == null) {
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
