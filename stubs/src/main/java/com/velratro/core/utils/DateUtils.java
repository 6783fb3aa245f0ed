// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/** Formats date with a SimpleDateFormat pattern; null gives null. */
	public static String toString(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	/** Formats the current time. */
	public static String toString(String pattern) {
		return toString(new Date(), pattern);
	}

	/**
	 * Parses the start of text with pattern; text after the pattern (e.g. ":00" for "yyyy-MM-dd HH")
	 * is ignored. Null gives null; unparseable text throws IllegalArgumentException.
	 */
	public static Date parseDate(String text, String pattern) {
		if (text == null) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		try {
			return format.parse(text.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("cannot parse \"" + text + "\" as " + pattern, e);
		}
	}

	/** A new Date shifted by amount units (YEAR, MONTH, DAY, HOUR, MINUTE, SECOND); date is unchanged. */
	public static Date changeTime(Date date, String unit, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(calendarField(unit), amount);
		return calendar.getTime();
	}

	/** Whole calendar days from from to to (negative when to is earlier). */
	public static int daysBetween(Date from, Date to) {
		return (int) ChronoUnit.DAYS.between(localDate(from), localDate(to));
	}

	/** The current hour of the day, 0-23. */
	public static int hourInt() {
		return LocalTime.now().getHour();
	}

	/** True when date falls on today's calendar date. */
	public static boolean isSameDay(Date date) {
		return date != null && localDate(date).equals(LocalDate.now());
	}

	private static LocalDate localDate(Date date) {
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	private static int calendarField(String unit) {
		switch (unit == null ? "" : unit.toUpperCase()) {
			case "MONTH":
				return Calendar.MONTH;
			case "DAY":
				return Calendar.DAY_OF_MONTH;
			case "HOUR":
				return Calendar.HOUR_OF_DAY;
			default:
				throw new IllegalArgumentException("unknown time unit: " + unit);
		}
	}
}
