// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Pinyin of Chinese text: lower case, no tones, ü as "v", first reading of polyphones; other chars unchanged. */
public class Pinyin4jUtil {

	private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

	static {
		FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/** Full pinyin, e.g. "张三" -> "zhangsan". */
	public static String converterToSpell(String chinese) {
		return convert(chinese, false);
	}

	/** Pinyin initials, e.g. "张三" -> "zs". */
	public static String converterToFirstSpell(String chinese) {
		return convert(chinese, true);
	}

	private static String convert(String chinese, boolean firstLetterOnly) {
		if (chinese == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (char c : chinese.toCharArray()) {
			String pinyin = pinyin(c);
			if (pinyin == null) {
				sb.append(c);
			} else {
				sb.append(firstLetterOnly ? pinyin.substring(0, 1) : pinyin);
			}
		}
		return sb.toString();
	}

	private static String pinyin(char c) {
		String[] readings;
		try {
			readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			throw new IllegalStateException(e);
		}
		if (readings == null || readings.length == 0 || readings[0].isEmpty()) {
			return null;
		}
		return readings[0];
	}
}
