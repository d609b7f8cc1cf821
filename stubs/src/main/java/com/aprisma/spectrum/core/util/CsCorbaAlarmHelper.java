/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.util;

import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarm;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;

public class CsCorbaAlarmHelper {

	public static String toString(byte[] alarmID) {
		return CsCorbaUniqueIDHelper.toString(alarmID);
	}

	/** Dumps the alarm's fields and attributes, one a line, each line starting with prefix. */
	public static String toString(CsCAlarm alarm, String prefix) {
		StringBuilder dump = new StringBuilder(prefix + "alarmID=" + toString(alarm.alarmID) + "\n" + prefix
				+ "cause=0x" + Integer.toHexString(alarm.cause) + "\n" + prefix + "severity=" + alarm.severity
				+ "\n" + prefix + "priority=" + alarm.priority + "\n" + prefix + "preexisting=" + alarm.preexisting);
		if (alarm.attrValList != null && alarm.attrValList.list != null)
			for (CsCAttrValue av : alarm.attrValList.list)
				dump.append("\n" + prefix + "0x" + Integer.toHexString(av.attributeID) + "=" + av.value);
		return dump.toString();
	}
}
