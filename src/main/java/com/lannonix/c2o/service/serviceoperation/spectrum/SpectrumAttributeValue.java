package com.lannonix.c2o.service.serviceoperation.spectrum;

/**
 * An attribute's value with its properties, which are null when the domain has none for the ID.
 */
public class SpectrumAttributeValue {
	public int id;
	public SpectrumValue value;
	public SpectrumAttributeProperty property;

	public SpectrumAttributeValue(int id, SpectrumValue value) {
		this(id, value, null);
	}

	public SpectrumAttributeValue(int id, SpectrumValue value, SpectrumAttributeProperty property) {
		this.id = id;
		this.value = value;
		this.property = property;
	}
}
