/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCMTypeAttrGroupNode;

public interface CsCModelType {
	CsCMTypeAttrGroupNode[] getAllMTypeAttrGroupForest();
}
