// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.string;

public class StringUtils extends org.apache.commons.lang3.StringUtils {

	/** True if any CJK unified ideograph (Han character) occurs in str. */
	public static boolean isContainsChinese(String str) {
		if (str == null) {
			return false;
		}
		return str.codePoints().anyMatch(cp -> Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN);
	}
}
