/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCEventDomainPackage;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;

public class CsCEvent {
	public byte[] eventID;
	public int type;
	public CsCAttrValList attrValList;

	public CsCEvent(byte[] eventID, int type, CsCAttrValList attrValList) {
		this.eventID = eventID;
		this.type = type;
		this.attrValList = attrValList;
	}
}
