/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl;

import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarmList;
import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAttrErrorListOfAlarms;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrPropertiesList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCError.CsCErrorList;

/** The remote alarm domain of one SPECTRUM server. */
public interface CsCAlarmDomain {
	CsCAlarmList getAlarmListByAttrFilter(CsCValue[] filter, int[] attrIDs);

	CsCAttrPropertiesList getAlarmSpecificAttrList();

	CsCAttrErrorListOfAlarms writeAttrValListOfAlarms(byte[][] alarmIDs, CsCAttrValList values);

	CsCErrorList clearAlarmList(byte[][] alarmIDs);
}
