/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCAttrValue {
	public int attributeID;
	public CsCValue value;
	public CsCError_e error;

	public CsCAttrValue(int attributeID, CsCValue value, CsCError_e error) {
		this.attributeID = attributeID;
		this.value = value;
		this.error = error;
	}
}
