package com.lannonix.c2o.util;

public class DateUtil {

	/** The long date and time format, as java.text.SimpleDateFormat reads it. */
	public static String getLongDateTimeFormat() {
		return "yyyy-MM-dd HH:mm:ss z";
	}
}
