/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

/** The attribute and value types; value() is the CsCValue discriminator number. */
public enum CsCValueType_e {
	CSC_ACTION_ID, CSC_AGENT_ID, CSC_ALARM_ID, CSC_ATTRIBUTE_ID, CSC_ATTR_GROUP_ID, CSC_ATTR_VAL_ID,
	CSC_BOOLEAN, CSC_COUNTER, CSC_DATE_TIME, CSC_DEVELOPER_ID, CSC_ENUM, CSC_EVENT_ID, CSC_EVENT_ID_LIST,
	CSC_GAUGE, CSC_HIDDEN, CSC_INTEGER, CSC_IP_ADDRESS, CSC_MODEL_ID, CSC_MODEL_DOMAIN_ID, CSC_MODEL_TYPE_ID,
	CSC_NULL, CSC_OBJECT_ID, CSC_OCTET_STRING, CSC_OPERATOR, CSC_REAL, CSC_RELATION_ID,
	CSC_TAGGED_OCTET_STRING, CSC_TEXT_STRING, CSC_TAG_STRING, CSC_TIME_TICKS, CSC_ULONG64,
	CSC_OID_VALUE_LIST, CSC_INTERNET_ADDRESS;

	public int value() {
		return ordinal();
	}
}
