/*
 * Wraps a CORBA event from Spectrum and exposes its attributes as Java values, with '*' for
 * missing text, 0 for numbers and the current time for the date. Attribute getters find values
 * through getAttributeVal, which scans the event's attribute list by ID, while the event type
 * comes straight from the event's field. When the event carries no usable model handle,
 * getModelHandle builds one from the domain model handle and the domain ID.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCEventDomainPackage.CsCEvent;
import com.aprisma.spectrum.core.util.CsCorbaEventHelper;

import java.util.Date;

public class Event implements SpectrumEvent {

	protected CsCEvent mEvent;
	protected SpectrumServerConnection mResolver;
	/**
	 * CREATION_DATE and MODEL_HANDLE have the same values as in Alarm; FilterFactory reuses
	 * several of these IDs.
	 */
	public static final int EVENT_ID = 73660;
	public static final int EVENT_TYPE = 73656;
	public static final int CREATION_DATE = 73550;
	public static final int CREATOR = 73657;
	public static final int MODEL_HANDLE = 73555;
	public static final int MODEL_NAME = 65646;
	public static final int MODEL_TYPE = 65537;
	public static final int MODEL_TYPE_NAME = 65536;
	public static final int SEVERITY = 73653;
	public static final int TYPE_ATTRIBUTES = 73658;
	public static final int DOMAIN_MODEL_ID = 76202;
	public static final int DOMAIN_ID = 76204;
	protected static final int EVENT_ID_SPLIT_SIZE = 5;
	protected static final int EVENT_ID_INDEX = 1;

	/**
	 * Builds a new array on each call, so callers may change it; TYPE_ATTRIBUTES is not among the
	 * 11 IDs.
	 */
	public static int[] getAttributes() {

		return new int[] { EVENT_ID, EVENT_TYPE, CREATION_DATE, CREATOR,
				MODEL_HANDLE, MODEL_NAME, MODEL_TYPE, MODEL_TYPE_NAME, SEVERITY, DOMAIN_MODEL_ID, DOMAIN_ID };
	}

	public Event(CsCEvent spectrumEvent) {
		this.mEvent = spectrumEvent;
		this.mResolver = null;
	}

	public SpectrumServerConnection getResolver() {
		return mResolver;
	}

	public void setResolver(SpectrumServerConnection resolver) {
		mResolver = resolver;
	}

	public String getID() {
		return CsCorbaEventHelper.toString(mEvent.eventID);
	}

	/**
	 * Same parsing as Alarm.getLocalIntID: 'a-2a-b-c-d' gives 0x2a = 42, and a wrong part count or
	 * bad hex gives 0.
	 */
	public int getLocalIntID() {
		try {
			String evDomainID = getID();
			int retID = 0;
			String[] splitID = evDomainID.split("-");
			if (splitID.length == EVENT_ID_SPLIT_SIZE) {
				retID = Integer.parseInt(splitID[EVENT_ID_INDEX], 16);
			}
			return retID;
		} catch (Exception ex) {
			return 0;
		}

	}

	protected CsCValue getAttributeVal(int eventAttrID) {

		if ((mEvent.attrValList != null) && (mEvent.attrValList.list != null)) {
			for (int idx = 0; idx < mEvent.attrValList.list.length; idx++) {
				CsCAttrValue av = mEvent.attrValList.list[idx];
				if ((av != null) && (av.attributeID == eventAttrID)) {
					return av.value;
				}
			}
			return null;
		}
		return null;
	}

	public Date getCreationDate() {
		try {
			CsCValue val = getAttributeVal(CREATION_DATE);

			if (val == null) {
				return new Date();
			} else {
				return new Date(val.dateTime() * (long) 1000);
			}
		} catch (Exception ex) {
			return new Date();
		}
	}

	public String getCreator() {
		try {
			CsCValue val = getAttributeVal(CREATOR);

			if (val == null) {
				return "*";
			} else {
				return val.textString();
			}
		} catch (Exception ex) {
			return "*";
		}
	}

	public int getEventType() {
		return mEvent.type;
	}

	public int getModelHandle() {

		try {

			CsCValue val = getAttributeVal(MODEL_HANDLE);

			// Falls back when the attribute is absent or SpectrumCommon.getStringValCsCValue
			// returns an empty string for it; any exception, including one from the fallback,
			// gives 0.
			if (val == null || "".equals(SpectrumCommon.getStringValCsCValue(val))) {
						
				return calcModelHandle(getDomainModelHandle(), getDomainID());				
			} else {
				return val.modelID();
			}
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * A 0 here, from a missing or unreadable value, makes calcModelHandle return the domain ID
	 * alone.
	 */
	public int getDomainModelHandle() {

		try {

			CsCValue val = getAttributeVal(DOMAIN_MODEL_ID);

			if (val == null) {
				return 0;
			} else {
				return val.intValue();
			}
		} catch (Exception ex) {
			return 0;
		}
	}

	public int getDomainID() {

		try {

			CsCValue val = getAttributeVal(DOMAIN_ID);

			if (val == null) {
				return 0;
			} else {
				return val.intValue();
			}
		} catch (Exception ex) {
			return 0;
		}
	}
	
	/**
	 * Bitwise OR acts as a sum only when the two values use separate bits: 0x123 | 0x10000000
	 * gives 0x10000123.
	 */
	public int calcModelHandle(int mId, int dId)
	{
		return mId | dId;
	}

	public String getModelName() {
		try {
			CsCValue val = getAttributeVal(MODEL_NAME);

			if (val == null) {
				return "*";
			} else {
				return val.textString();
			}
		} catch (Exception ex) {
			return "*";
		}
	}

	/**
	 * Gives the type ID as a decimal string, unlike the hex fields in toString.
	 */
	public String getModelType() {
		try {
			CsCValue val = getAttributeVal(MODEL_TYPE);

			if (val == null) {
				return "*";
			} else {
				return "" + val.modelTypeID();
			}
		} catch (Exception ex) {
			return "*";
		}
	}

	public String getModelTypeName() {
		try {

			CsCValue val = getAttributeVal(MODEL_TYPE_NAME);

			if (val == null) {
				return "*";
			} else {
				return val.textString();
			}
		} catch (Exception ex) {
			return "*";
		}
	}

	/**
	 * Read as a gauge value, not an int.
	 */
	public int getSeverity() {
		try {
			CsCValue val = getAttributeVal(SEVERITY);

			if (val == null) {
				return 0;
			} else {
				return val.gaugeValue();
			}
		} catch (Exception ex) {
			return 0;
		}
	}

	@Override
	public String toString() {
		// Event type, model handle, domain model handle and domain ID are printed as 0x-prefixed
		// hex, so the getModelHandle fallback applies here too.
		String desc = "Spectrum Event: \n" + "ID=" + this.getID() + "\n" +
				"Event Type=0x" + Integer.toHexString(this.getEventType())
				+ "\n" + "Creation Date=" + this.getCreationDate() + "\n"
				+ "Created By=" + this.getCreator() + "\n" + "Model Handle="
				+ "0x" + Integer.toHexString(this.getModelHandle()) + "\n"
				+ "Model Name=" + this.getModelName() + "\n" + "Model Type="
				+ this.getModelType() + "\n" + "Model Type Name="
				+ this.getModelTypeName() + "\n" + "Severity="
				+ this.getSeverity() + "\n" + "Domain Model Handle=" + "0x"
				+ Integer.toHexString(this.getDomainModelHandle()) + "\n" + "Domain ID=" + "0x"
								+ Integer.toHexString(this.getDomainID());
		return desc;
	}

}
