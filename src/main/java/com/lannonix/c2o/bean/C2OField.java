/*
 * Pairs a field name with its C2O value, both fixed by the constructor. The display information is
 * optional and stays null until setC2OFieldDisplayInformation is called.
 */
package com.lannonix.c2o.bean;

/**
 * A named value, with how it is shown.
 */
public class C2OField {
	private String name;
	private C2OValue value;
	private C2OFieldDisplayInformation displayInformation;

	public C2OField(String name, C2OValue value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public C2OValue getValue() {
		return value;
	}

	public C2OFieldDisplayInformation getC2OFieldDisplayInformation() {
		return displayInformation;
	}

	public void setC2OFieldDisplayInformation(C2OFieldDisplayInformation displayInformation) {
		this.displayInformation = displayInformation;
	}
}
