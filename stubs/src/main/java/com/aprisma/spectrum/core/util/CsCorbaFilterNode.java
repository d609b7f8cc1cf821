/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.util;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;

/**
 * A filter tree. getFilter() writes it in prefix order: an operator value, then for AND and OR the
 * two joined trees, for any other operator an attribute ID and the value to compare with.
 */
public class CsCorbaFilterNode {
	private final CsCValue[] filter;

	CsCorbaFilterNode(CsCValue[] filter) {
		this.filter = filter;
	}

	public CsCValue[] getFilter() {
		return filter.clone();
	}
}
