/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCAttrPropertiesList {
	public CsCAttrProperties[] list;
	public CsCError_e error;

	public CsCAttrPropertiesList(CsCAttrProperties[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}
}
