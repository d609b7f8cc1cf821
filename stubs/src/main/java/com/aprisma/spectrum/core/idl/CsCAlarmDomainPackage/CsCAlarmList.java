/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage;

import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;

public class CsCAlarmList {
	public CsCAlarm[] list;
	public CsCError_e error;

	public CsCAlarmList(CsCAlarm[] list, CsCError_e error) {
		this.list = list;
		this.error = error;
	}
}
