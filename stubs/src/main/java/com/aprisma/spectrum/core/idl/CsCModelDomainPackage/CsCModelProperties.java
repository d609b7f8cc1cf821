/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCModelDomainPackage;

public class CsCModelProperties {
	public int modelID;
	public String name;
	public int modelDomainID;
	public int modelTypeID;
	public String mTypeName;

	public CsCModelProperties(int modelID, String name, int modelDomainID, int modelTypeID, String mTypeName) {
		this.modelID = modelID;
		this.name = name;
		this.modelDomainID = modelDomainID;
		this.modelTypeID = modelTypeID;
		this.mTypeName = mTypeName;
	}
}
