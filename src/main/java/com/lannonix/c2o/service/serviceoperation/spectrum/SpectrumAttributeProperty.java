package com.lannonix.c2o.service.serviceoperation.spectrum;

/**
 * The properties of an attribute, as SpectrumCommon copies them from the domain.
 */
public class SpectrumAttributeProperty {
	public int id;
	public String name;
	public int typeId;
	public String typeName;
	public boolean readable;
	public boolean writable;
	public boolean isList;
}
