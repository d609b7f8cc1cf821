/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCEventDomainPackage;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCEventList {
	public CsCEvent[] list;
	public CsCError_e error;

	public CsCEventList(CsCEvent[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}
}
