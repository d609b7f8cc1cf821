/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCAttrError {
	public int attributeID;
	public CsCError_e error;

	public CsCAttrError(int attributeID, CsCError_e error) {
		this.attributeID = attributeID;
		this.error = error;
	}

	@Override
	public String toString() {
		return "0x" + Integer.toHexString(attributeID) + "=" + error;
	}
}
