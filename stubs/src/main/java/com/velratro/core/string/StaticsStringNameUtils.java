// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.string;

public class StaticsStringNameUtils {

	/** Strips a trailing 市 (and 区/县 when longer than 2 chars) from a place name and trims it. */
	public static String replaceStr(String name) {
		if (name == null) {
			return null;
		}
		String s = name.trim();
		if (s.endsWith("市") && s.length() > 1) {
			s = s.substring(0, s.length() - 1);
		} else if (s.length() > 2 && (s.endsWith("区") || s.endsWith("县"))) {
			s = s.substring(0, s.length() - 1);
		}
		return s.trim();
	}
}
