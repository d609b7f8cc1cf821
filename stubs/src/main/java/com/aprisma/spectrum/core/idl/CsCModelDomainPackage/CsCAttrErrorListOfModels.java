/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCModelDomainPackage;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCAttrErrorListOfModels {
	public CsCModelAttrErrorList[] list;
	public CsCError_e error;

	public CsCAttrErrorListOfModels(CsCModelAttrErrorList[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}
}
