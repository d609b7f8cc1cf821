/*
 * A C2O value that stores and returns the caller's string array itself, set only at construction.
 */
package com.lannonix.c2o.bean;

public class C2OValueArray extends C2OValue {
	private String[] value;

	public C2OValueArray(String[] value) {
		this.value = value;
	}

	public String[] getValue() {
		return value;
	}
}
