/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCAttrProperties {
	public int attributeID;
	public String name;
	public int attrGroupID;
	public CsCValueType_e type;
	public CsCAttrFlags flags;
	public CsCError_e error;

	public CsCAttrProperties(int attributeID, String name, int attrGroupID, CsCValueType_e type,
			CsCAttrFlags flags, CsCError_e error) {
		this.attributeID = attributeID;
		this.name = name;
		this.attrGroupID = attrGroupID;
		this.type = type;
		this.flags = flags;
		this.error = error;
	}
}
