/*
 * Describes an alarm read from a domain: its IDs, a map of raw attribute values by attribute ID,
 * and typed getters for the common attributes, along with a resolver connection that can be set
 * and read. SpectrumAlarmAttributes is one row of the domain's alarm attribute list, in the form
 * getAlarmAttributesList returns it.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import java.util.Date;
import java.util.HashMap;

/**
 * An alarm of a SPECTRUM domain.
 */
public interface SpectrumAlarm {

	/**
	 * The properties of one alarm attribute of the domain.
	 */
	public static class SpectrumAlarmAttributes {
		public int alarmAttrID;
		public String alarmAttrName;
		public int alarmAttrGroupID;
		/**
		 * The type's name as text; the tests expect CSC_BOOLEAN for the Acknowledged attribute.
		 */
		public String alarmAttrType;
		public boolean readable;
		public boolean writable;
		public boolean isList;
	}

	SpectrumServerConnection getResolver();

	void setResolver(SpectrumServerConnection resolver);

	String getID();

	int getLocalIntID();

	String getWebUrl();

	boolean setAttributeInList(int attrID, SpectrumAttributeValue sval);

	HashMap<Integer, SpectrumAttributeValue> getAttributeList();

	boolean isAcknowledged();

	String getStatus();

	int getCause();

	boolean isPreexisting();

	String getClearedBy();

	Date getCreationDate();

	int getModelID();

	int getPriority();

	int getModelTypeID();

	long getOccurences();

	boolean isPrimary();

	short getSeverity();

	String getTroubleshooter();

	String getTroubleTicketID();

	boolean isUserClearable();

	String getTitle();

	String getModelName();

	String[] getEventIDList();
}
