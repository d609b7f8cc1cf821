/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCError;

public enum CsCError_e {
	SUCCESS, OPERATION_FAILURE;

	public int value() {
		return ordinal();
	}
}
