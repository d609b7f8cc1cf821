package com.lannonix.c2o.service.serviceoperation.spectrum;

/**
 * An attribute value: the CsCValue discriminator it came from, the kind of value it holds (0 text,
 * 1 number, 2 boolean, 3 date, 4 model handle, 5 model type, 6 address, 7 octet string, 8 time
 * ticks, 9 real, 10 unsigned 64-bit, 11 ID, 12 list of texts) and the value.
 */
public class SpectrumValue {
	public int specType;
	public int valueType;
	public Object value;

	public SpectrumValue(int specType, int valueType, Object value) {
		this.specType = specType;
		this.valueType = valueType;
		this.value = value;
	}
}
