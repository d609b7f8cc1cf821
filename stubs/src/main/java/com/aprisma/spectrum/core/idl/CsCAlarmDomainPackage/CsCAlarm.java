/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;

public class CsCAlarm {
	public byte[] alarmID;
	public int cause;
	public short severity;
	public int priority;
	public boolean preexisting;
	public CsCAttrValList attrValList;

	public CsCAlarm(byte[] alarmID, int cause, short severity, int priority, boolean preexisting,
			CsCAttrValList attrValList) {
		this.alarmID = alarmID;
		this.cause = cause;
		this.severity = severity;
		this.priority = priority;
		this.preexisting = preexisting;
		this.attrValList = attrValList;
	}
}
