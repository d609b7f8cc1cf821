/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

public class CsCMTypeAttrProperties {
	public CsCAttrProperties commonProperties;

	public CsCMTypeAttrProperties(CsCAttrProperties commonProperties) {
		this.commonProperties = commonProperties;
	}
}
