/*
 * Tests CheckInDateEstimate.deduce, which works out the earliest and latest check-in times, as
 * yyyy-MM-dd HH:mm strings, from the stay dates and an optional hour. Cases on a past date have
 * fixed answers. Cases relative to today compute their expected values from the clock.
 */
package com.velratro.business.hotel.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velratro.business.hotel.model.ArrivalTime;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

class CheckInDateEstimateTest {

	@Test
	void earlyHourMeansNextMorning() {
		// An hour before dawn is taken as the morning after check-in: 02:00 for a stay starting
		// 2020-01-01 becomes 2020-01-02 02:00, with 23:59 on the check-in day as the earliest
		// time.
		ArrivalTime t = CheckInDateEstimate.deduce("2020-01-01", "2020-01-03", "02:00");
		assertEquals("2020-01-02 02:00", t.getLatestcheckInTime());
		assertEquals("2020-01-01 23:59", t.getEarliestCheckTime());
	}

	@Test
	void noHourDependsOnTheCheckInDay() {
		// With no hour, a past check-in day gives a window from 23:59 that day to 03:00 the next
		// day.
		ArrivalTime past = CheckInDateEstimate.deduce("2020-01-01", "2020-01-02", null);
		assertEquals("2020-01-01 23:59", past.getEarliestCheckTime());
		assertEquals("2020-01-02 03:00", past.getLatestcheckInTime());

		String future = LocalDate.now().plusDays(5).toString();
		// For a check-in five days ahead, an empty hour gives a window from noon to 18:00.
		ArrivalTime later = CheckInDateEstimate.deduce(future, future, "");
		assertEquals(future + " 12:00", later.getEarliestCheckTime());
		assertEquals(future + " 18:00", later.getLatestcheckInTime());

		String today = LocalDate.now().toString();
		// Expected values are computed both before and after deduce runs, so the test still passes
		// if the clock crosses an hour boundary during the call. The latest time is three hours
		// ahead, cut to the whole hour.
		String before = nextHour(today), latestBefore = hourOf(LocalDateTime.now().plusHours(3));
		ArrivalTime now = CheckInDateEstimate.deduce(today, future, "");
		String earliest = now.getEarliestCheckTime(), latest = now.getLatestcheckInTime();
		assertTrue(earliest.equals(before) || earliest.equals(nextHour(today)), earliest);
		assertTrue(latest.equals(latestBefore) || latest.equals(hourOf(LocalDateTime.now().plusHours(3))), latest);
	}

	private static String hourOf(LocalDateTime time) {
		// Cuts a time to its whole hour, so 14:37 becomes 14:00.
		return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH")) + ":00";
	}

	// The next whole hour today, or 23:59 once it falls on the next day.
	private static String nextHour(String today) {
		LocalDateTime next = LocalDateTime.now().plusHours(1);
		return next.toLocalDate().toString().equals(today)
				? next.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH")) + ":00" : today + " 23:59";
	}
}
