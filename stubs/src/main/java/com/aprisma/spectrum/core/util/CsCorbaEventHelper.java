/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.util;

public class CsCorbaEventHelper {

	public static String toString(byte[] eventID) {
		return CsCorbaUniqueIDHelper.toString(eventID);
	}
}
