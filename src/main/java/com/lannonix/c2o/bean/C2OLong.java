/*
 * A C2O Long value; its setters take a long, so once set it cannot become null again.
 */
package com.lannonix.c2o.bean;

public class C2OLong extends C2OValue {
	private Long value;

	public C2OLong() {
	}

	public C2OLong(long value) {
		this.value = value;
	}

	public Long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}
}
