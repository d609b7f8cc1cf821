/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCModelDomainPackage;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrErrorList;

/** The attribute errors of writing one model. */
public class CsCModelAttrErrorList {
	public int modelID;
	public CsCAttrErrorList attrErrorList;

	public CsCModelAttrErrorList(int modelID, CsCAttrErrorList attrErrorList) {
		this.modelID = modelID;
		this.attrErrorList = attrErrorList;
	}
}
