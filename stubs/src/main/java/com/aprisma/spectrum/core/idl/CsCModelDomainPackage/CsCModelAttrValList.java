/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCModelDomainPackage;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;

/** The attribute values read of one model. */
public class CsCModelAttrValList {
	public int modelID;
	public CsCAttrValList attrValList;

	public CsCModelAttrValList(int modelID, CsCAttrValList attrValList) {
		this.modelID = modelID;
		this.attrValList = attrValList;
	}
}
