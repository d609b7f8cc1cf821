/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

public enum CsCOperator_e {
	CSC_EQUALS, CSC_LESS_THAN_OR_EQUALS, CSC_GREATER_THAN_OR_EQUALS, CSC_HAS_SUBSTRING_IGNORE_CASE,
	CSC_AND, CSC_OR, CSC_DOES_NOT_EQUAL_IGNORE_CASE, CSC_HAS_PREFIX_IGNORE_CASE, CSC_HAS_SUFFIX_IGNORE_CASE;

	public int value() {
		return ordinal();
	}
}
