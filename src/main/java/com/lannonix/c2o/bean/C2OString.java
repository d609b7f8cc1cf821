/*
 * A C2O String value; the constructor and setValue store whatever String they get, null included.
 */
package com.lannonix.c2o.bean;

public class C2OString extends C2OValue {
	private String value;

	public C2OString() {
	}

	public C2OString(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
