/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.util;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e;

/** A leaf of a filter tree: attribute, operator and value. */
public class CsCorbaFilterAttrNode extends CsCorbaFilterNode {

	CsCorbaFilterAttrNode(int attributeID, CsCOperator_e operator, CsCValue value) {
		super(new CsCValue[] { new CsCValue(CsCValueType_e.CSC_OPERATOR, operator),
				new CsCValue(CsCValueType_e.CSC_ATTRIBUTE_ID, attributeID), value });
	}
}
