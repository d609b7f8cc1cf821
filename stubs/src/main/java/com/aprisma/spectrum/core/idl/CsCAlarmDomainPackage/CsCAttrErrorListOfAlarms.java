/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrErrorList;
import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;
import java.util.Arrays;

/** The attribute errors of each alarm written, and the request's own error. */
public class CsCAttrErrorListOfAlarms {
	public CsCAttrErrorList[] list;
	public CsCError_e error;

	public CsCAttrErrorListOfAlarms(CsCAttrErrorList[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}

	@Override
	public String toString() {
		return error + " " + Arrays.toString(list);
	}
}
