/*
 * A C2O Integer value; its setters take an int, so once set it cannot become null again.
 */
package com.lannonix.c2o.bean;

public class C2OInteger extends C2OValue {
	private Integer value;

	public C2OInteger() {
	}

	public C2OInteger(int value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
