/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

/** A node of a model type's attribute forest: here always an attribute. */
public class CsCMTypeAttrGroupNode {
	private CsCMTypeAttrProperties properties;

	public CsCMTypeAttrGroupNode(CsCMTypeAttrProperties properties) {
		this.properties = properties;
	}

	public CsCMTypeAttrProperties mTypeAttrProperties() {
		return properties;
	}
}
