/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;
import java.util.Arrays;

public class CsCAttrErrorList {
	public CsCAttrError[] list;
	public CsCError_e error;

	public CsCAttrErrorList(CsCAttrError[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}

	@Override
	public String toString() {
		return error + " " + Arrays.toString(list);
	}
}
