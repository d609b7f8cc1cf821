/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

public class CsCAttrFlags {
	public boolean readable, writable, list;

	public CsCAttrFlags(boolean readable, boolean writable, boolean list) {
		this.readable = readable;
		this.writable = writable;
		this.list = list;
	}
}
