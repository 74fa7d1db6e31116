package com.fenmelor.health.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date and duration formatting used by the records and the overview screens.
 */
public class DateUtils {

	/**
	 * Style 2 gives the record key "yyyy-MM-dd"; any other style gives "yyyy-MM-dd HH:mm:ss".
	 */
	public static String format(long time, int style) {
		String pattern = style == 2 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/**
	 * Clock time "HH:mm" of the given instant.
	 */
	public static String formatTime(long time) {
		return new SimpleDateFormat("HH:mm").format(new Date(time));
	}

	/**
	 * A number of minutes written as a clock duration, for example 85 gives "01:25".
	 */
	public static String formatTime(int minutes) {
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/**
	 * A number of minutes in hours and minutes, for example 445 gives "7小时25分".
	 */
	public static String formatMinutes(int minutes) {
		if (minutes < 60) {
			return minutes + "分";
		}
		return minutes / 60 + "小时" + minutes % 60 + "分";
	}

	/**
	 * Month and day, for example "12月3日".
	 */
	public static String formatDay(long time) {
		return new SimpleDateFormat("M月d日").format(new Date(time));
	}

	/**
	 * Returns null when the text does not match the pattern.
	 */
	public static Date parseDate(String text, String pattern) {
		return new SimpleDateFormat(pattern).parse(text, new ParsePosition(0));
	}
}
