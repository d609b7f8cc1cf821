/*
 * Wraps a CORBA alarm from Spectrum and turns its fields and attribute values into Java types,
 * with fixed defaults for anything missing. Most getters look up an attribute ID through
 * getAttributeVal, which scans the alarm's attribute list. Cause, priority, severity and the
 * pre-existing flag come straight from the alarm's own fields. getModelName is where the resolver
 * is used, and the resolver stays null until setResolver is called.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarm;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrProperties;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.util.CsCorbaAlarmHelper;
import com.aprisma.spectrum.core.util.CsCorbaValueHelper;

import java.util.Date;
import java.util.HashMap;

public class Alarm implements SpectrumAlarm {

	protected CsCAlarm mAlarm;
	protected SpectrumServerConnection mResolver;
	protected CsCAttrProperties[] mAttributeProps = null;
	/**
	 * Separate map of values keyed by attribute ID, filled by setAttributeInList; the getters
	 * below read the CORBA alarm, not this map.
	 */
	protected HashMap<Integer, SpectrumAttributeValue> attrList = null;
	/**
	 * Spectrum attribute IDs used with getAttributeVal here and by FilterFactory to filter on the
	 * same attributes.
	 */
	public static final int STATUS = 73551;
	public static final int TROUBLE_TICKET_ID = 73762;
	public static final int TROUBLESHOOTER = 73559;
	public static final int ACKNOWLEDGED = 73549;
	public static final int WEB_URL = 76387;
	public static final int SEVERITY = 73558;
	public static final int CAUSE_CODE = 73552;
	public static final int ALARM_SOURCE = 73668;
	public static final int CLEARED_BY = 73553;
	public static final int CREATION_DATE = 73550;
	public static final int MODEL_HANDLE = 73555;
	public static final int OCCURRENCES = 73669;
	public static final int PRIMARY = 73556;
	public static final int USER_CLEARABLE = 73627;
	public static final int EVENT_LIST = 73554;
	public static final int ALARM_TITLE = 76620;
	/**
	 * An alarm ID string must split on '-' into exactly this many parts, with the hexadecimal
	 * local ID at ALARM_ID_INDEX.
	 */
	protected static final int ALAM_ID_SPLIT_SIZE = 5;
	protected static final int ALARM_ID_INDEX = 1;

	/**
	 * Holds 14 of the ID constants above; SEVERITY and EVENT_LIST are not among them.
	 */
	public static final int[] StdAlarmAttributes = { ACKNOWLEDGED,
			STATUS, CAUSE_CODE, ALARM_SOURCE, CLEARED_BY,
			CREATION_DATE, MODEL_HANDLE, OCCURRENCES, PRIMARY, TROUBLESHOOTER, TROUBLE_TICKET_ID,
			USER_CLEARABLE, WEB_URL, ALARM_TITLE };

	public Alarm(CsCAlarm spectrumAlarm) {
		this.mAlarm = spectrumAlarm;
		this.attrList = null;
		this.mResolver = null;

	}

	/**
	 * Stores the caller's map itself, so values later added through setAttributeInList are visible
	 * to the caller.
	 */
	public Alarm(CsCAlarm spectrumAlarm,
			HashMap<Integer, SpectrumAttributeValue> attrList) {
		this.mAlarm = spectrumAlarm;
		this.attrList = attrList;
		this.mResolver = null;

	}

	public SpectrumServerConnection getResolver() {
		return mResolver;
	}

	public void setResolver(SpectrumServerConnection resolver) {
		mResolver = resolver;
	}

	// GENERAL ALARM FUNCTIONS

	public String getID() {
		return CsCorbaAlarmHelper.toString(mAlarm.alarmID);
	}

	/**
	 * For 'a-1f-b-c-d' the five parts give splitID[1] = '1f', parsed as hex to 31. Any other part
	 * count returns 0, and a part that is not hex or exceeds 7fffffff throws and also returns 0.
	 */
	public int getLocalIntID() {
		try {
			String alDomainID = getID();
			int retID = 0;
			String[] splitID = alDomainID.split("-");
			if (splitID.length == ALAM_ID_SPLIT_SIZE) {
				retID = Integer.parseInt(splitID[ALARM_ID_INDEX], 16);
			}
			return retID;
		} catch (Exception ex) {
			return 0;
		}
	}

	public String getWebUrl() {
		CsCValue val = getAttributeVal(WEB_URL);

		if (val == null) {
			return "";
		} else {
			return val.textString();
		}

	}

	// UTILITY FUNCTIONS
	public boolean setAttributeInList(int attrID, SpectrumAttributeValue sval) {
		try {
			// The map is created on first use; putting an ID again replaces the earlier value.
			if (this.attrList == null)
				this.attrList = new HashMap<Integer, SpectrumAttributeValue>();
			this.attrList.put(attrID, sval);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	public HashMap<Integer, SpectrumAttributeValue> getAttributeList() {
		return attrList;
	}

	// SPECTRUM ATTRIBUTE OPERATIONS

	public boolean isAcknowledged() {
		try {
			CsCValue val = getAttributeVal(ACKNOWLEDGED);

			if (val == null) {
				return false;
			} else {
				return val.boolValue();
			}
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Text getters like this one have no try block: a missing attribute gives '*', but an
	 * exception from textString reaches the caller.
	 */
	public String getStatus() {
		CsCValue val = getAttributeVal(STATUS);

		if (val == null) {
			return "*";
		} else {
			return val.textString();
		}
	}

	/**
	 * Read from the alarm's own fields rather than by attribute ID, so there is no default value
	 * here.
	 */
	public int getCause() {
		return mAlarm.cause;
	}

	public boolean isPreexisting() {
		return mAlarm.preexisting;
	}

	public String getClearedBy() {
		CsCValue val = getAttributeVal(CLEARED_BY);

		if (val == null) {
			return "*";
		} else {
			return val.textString();
		}
	}

	public Date getCreationDate() {

		try {

			CsCValue val = getAttributeVal(CREATION_DATE);

			if (val == null) {
				return new Date();
			} else {
				// Multiplying by a long turns seconds into milliseconds in long arithmetic, e.g.
				// 1,700,000,000 s becomes 1,700,000,000,000 ms with no int overflow.
				return new Date(val.dateTime() * (long) 1000);
			}

		} catch (Exception e) {
			return new Date();
		}

	}

	/**
	 * getModelID and getModelTypeID both read MODEL_HANDLE, taking its model ID or its model type
	 * ID; 0 when absent or unreadable.
	 */
	public int getModelID() {

		try {

			CsCValue val = getAttributeVal(MODEL_HANDLE);

			if (val == null) {
				return 0;
			} else {
				return val.modelID();
			}
		} catch (Exception ex) {
			return 0;
		}
	}

	public int getPriority() {
		return mAlarm.priority;
	}

	public int getModelTypeID() {
		try {
			CsCValue val = getAttributeVal(MODEL_HANDLE);

			if (val == null) {
				return 0;
			} else {
				return val.modelTypeID();
			}
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * Defaults to 1, not 0, when the count is missing or unreadable.
	 */
	public long getOccurences() {
		try {
			CsCValue val = getAttributeVal(OCCURRENCES);

			if (val == null) {
				return 1;
			} else {
				return val.intValue();
			}
		} catch (Exception ex) {
			return 1;
		}
	}

	public boolean isPrimary() {
		try {
			CsCValue val = getAttributeVal(PRIMARY);

			if (val == null) {
				return false;
			} else {
				return val.boolValue();
			}
		} catch (Exception ex) {
			return false;
		}
	}

	public short getSeverity() {

		return mAlarm.severity;

	}

	public String getTroubleshooter() {
		CsCValue val = getAttributeVal(TROUBLESHOOTER);

		if (val == null) {
			return "*";
		} else {
			return val.textString();
		}
	}

	public String getTroubleTicketID() {
		CsCValue val = getAttributeVal(TROUBLE_TICKET_ID);

		if (val == null) {
			return "*";
		} else {
			return val.textString();
		}
	}

	public boolean isUserClearable() {
		try {

			CsCValue val = getAttributeVal(USER_CLEARABLE);

			if (val == null) {
				return false;
			} else {

				return val.boolValue();
			}
		} catch (Exception ex) {
			return false;
		}
	}

	// SPECTRUM VARIABLE ATTRIBUTES
	public String getTitle() {
		try {
			CsCValue val = getAttributeVal(ALARM_TITLE);

			if (val == null) {
				return "";
			} else {
				return val.textString();
			}
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Asks the connection set by setResolver for the name; '*' if none is set or the lookup
	 * throws. A 0 from getModelID is passed through as it is.
	 */
	public String getModelName() {
		try {
			int modelId = getModelID();
			if (mResolver == null)
				return "*";
			else
				return mResolver.getModelInfo(modelId);
		} catch (Exception ex) {
			return "*";
		}
	}

	public String[] getEventIDList() {

		try {
			// If EVENT_LIST is absent, val is null and the eventIDList call fails; that and any
			// other failure are printed to standard output, and the method returns null rather
			// than an empty array.
			CsCValue val = getAttributeVal(EVENT_LIST);
			byte[][] eventIDArray = val.eventIDList();
			CsCorbaValueHelper vh = new CsCorbaValueHelper();
			String[] eventIDList = new String[eventIDArray.length];

			for (int i = 0; i < eventIDArray.length; i++) {
				eventIDList[i] = vh.toStringEventID(eventIDArray[i]);
			}

			return eventIDList;

		} catch (Exception ex) {
			System.out.println("Here Exception: " + ex);
			return null;
		}
	}

	@Override
	public String toString() {
		// Calls each getter in turn, so missing attributes show their defaults, and getModelName
		// may query the resolver. Cause and model ID are printed in hex after 'x'.
		String desc = "Spectrum Alarm "
				+ "(ID="
				+ this.getID()
				+

				" ,IntegerID="
				+ this.getLocalIntID()
				+

				" ,Severity="
				+ this.getSeverity()
				+

				" ,Priority="
				+ this.getPriority()
				+

				" ,Creation="
				+ this.getCreationDate()
				+

				" ,Cause=x"
				+ Integer.toHexString(this.getCause())
				+

				" ,Status="
				+ this.getStatus()
				+

				" ,Pre-existing="
				+ (this.isPreexisting() ? "yes" : "no")
				+

				" ,ClearedBy="
				+ this.getClearedBy()
				+

				" ,Occurences="
				+ this.getOccurences()
				+

				" ,Primary="
				+ (this.isPrimary() ? "yes" : "no")
				+

				" ,Acknowledged="
				+ (this.isAcknowledged() ? "yes" : "no")
				+

				" ,Troubleshooter="
				+ this.getTroubleshooter()
				+

				" ,TroubleTicketID="
				+ this.getTroubleTicketID()
				+

				" ,UserClearable="
				+ (this.isUserClearable() ? "yes" : "no")
				+

				" ,ModelID=x"
				+ Integer.toHexString(this.getModelID())
				+

				" ,ModelName="
				+ this.getModelName()
				+

				" ,ModelTypeID="
				+ this.getModelTypeID() + " ,WebURL=" + this.getWebUrl();

		return desc;
	}

	/**
	 * Returns the value of the first entry whose ID matches, skipping null entries; null if the
	 * list or its array is null or nothing matches.
	 */
	public CsCValue getAttributeVal(int alarmAttrID) {
		if ((mAlarm.attrValList != null) && (mAlarm.attrValList.list != null)) {
			for (int idx = 0; idx < mAlarm.attrValList.list.length; idx++) {

				CsCAttrValue av = mAlarm.attrValList.list[idx];

				if ((av != null) && (av.attributeID == alarmAttrID)) {
					return av.value;
				}
			}
			return null;
		}
		return null;
	}

}
