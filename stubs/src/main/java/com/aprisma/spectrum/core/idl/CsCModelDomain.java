/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrReadMode_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCAttrErrorListOfModels;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCAttrValListOfModels;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCModelProperties;

/** The remote model domain of one SPECTRUM server. */
public interface CsCModelDomain {
	int getModelDomainID();

	CsCAlarmDomain getAlarmDomain();

	CsCTypeCatalog getTypeCatalog();

	CsCModelProperties getModelProperties(int modelID);

	CsCAttrValListOfModels readAttrValListOfModelsByIDs(int[] modelIDs, int[] attrIDs, CsCAttrReadMode_e[] modes);

	CsCAttrErrorListOfModels writeAttrValListOfModelsByIDs(int[] modelIDs, CsCAttrValList values);

	int[] getModelIDListByAttrFilter(CsCValue[] filter);

	byte[] createEvent(int modelID, int eventType, CsCAttrValList values);
}
