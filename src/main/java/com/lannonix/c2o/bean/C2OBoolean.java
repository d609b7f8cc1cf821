/*
 * A C2O value holding one Boolean; the constructor with an argument and setValue take a primitive,
 * so once set it cannot become null again.
 */
package com.lannonix.c2o.bean;

public class C2OBoolean extends C2OValue {
	private Boolean value;

	public C2OBoolean() {
	}

	public C2OBoolean(boolean value) {
		this.value = value;
	}

	public Boolean getValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}
}
