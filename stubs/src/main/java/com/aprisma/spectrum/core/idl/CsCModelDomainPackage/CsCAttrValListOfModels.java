/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCModelDomainPackage;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCAttrValListOfModels {
	public CsCModelAttrValList[] list;
	public CsCError_e error;

	public CsCAttrValListOfModels(CsCModelAttrValList[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}
}
