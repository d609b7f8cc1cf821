package com.lannonix.c2o.bean;

/**
 * A value of a C2O field.
 */
public abstract class C2OValue {

	/** The value held, null until one is set. */
	public abstract Object getValue();
}
