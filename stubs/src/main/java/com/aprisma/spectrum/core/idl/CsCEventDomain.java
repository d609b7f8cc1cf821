/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCEventDomainPackage.CsCEventList;
import org.omg.CORBA.IntHolder;

/** The remote event domain of one SPECTRUM server. */
public interface CsCEventDomain {
	CsCEventList getEventListByAttrFilter(CsCValue[] filter, int[] attrIDs, IntHolder requestID);
}
