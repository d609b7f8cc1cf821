/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl;

public interface CsCTypeCatalog {
	CsCModelType getModelType(int modelTypeID);
}
