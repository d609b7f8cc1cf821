/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCError;

import java.util.Arrays;

/** One error for each item of a request, and the request's own. */
public class CsCErrorList {
	public CsCError_e[] list;
	public CsCError_e error;

	public CsCErrorList(CsCError_e[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}

	@Override
	public String toString() {
		return error + " " + Arrays.toString(list);
	}
}
