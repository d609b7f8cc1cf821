/*
 * A C2O date value that also carries a default date and a display pattern. The three-argument
 * constructor is the only way to set them, since only getters follow, and the no-argument one
 * leaves all three null.
 */
package com.lannonix.c2o.bean;

import java.util.Date;

public class C2ODate extends C2OValue {
	private Date value;
	private Date defaultValue;
	private String format;

	public C2ODate() {
	}

	/**
	 * @param format the date format, as java.text.SimpleDateFormat reads it
	 */
	public C2ODate(Date value, Date defaultValue, String format) {
		this.value = value;
		this.defaultValue = defaultValue;
		this.format = format;
	}

	public Date getValue() {
		return value;
	}

	public Date getDefaultValue() {
		return defaultValue;
	}

	public String getFormat() {
		return format;
	}
}
