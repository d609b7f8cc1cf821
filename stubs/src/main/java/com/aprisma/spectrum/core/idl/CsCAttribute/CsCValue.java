/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.idl.CsCAttribute;

import static com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e.*;

import com.aprisma.spectrum.core.util.CsCorbaValueHelper;
import org.omg.CORBA.BAD_OPERATION;

/**
 * A union: one value and its discriminator. Reading a member other than the one set throws
 * BAD_OPERATION.
 */
public class CsCValue {
	private CsCValueType_e discriminator;
	private Object value;

	public CsCValue() {
	}

	public CsCValue(CsCValueType_e discriminator, Object value) {
		set(discriminator, value);
	}

	/** The type of the member set, null while none is. */
	public CsCValueType_e discriminator() {
		return discriminator;
	}

	/** The member set, whatever its type. */
	public Object value() {
		return value;
	}

	private void set(CsCValueType_e type, Object newValue) {
		discriminator = type;
		value = newValue;
	}

	private Object get(CsCValueType_e type) {
		if (discriminator != type)
			throw new BAD_OPERATION("CsCValue holds " + discriminator + ", not " + type);
		return value;
	}

	@Override
	public String toString() {
		return discriminator == null ? "<unset>" : new CsCorbaValueHelper().toString(discriminator, value);
	}

	public int actionID() {
		return (Integer) get(CSC_ACTION_ID);
	}

	public void actionID(int v) {
		set(CSC_ACTION_ID, v);
	}

	public int[] agentID() {
		return (int[]) get(CSC_AGENT_ID);
	}

	public void agentID(int[] v) {
		set(CSC_AGENT_ID, v);
	}

	public byte[] alarmID() {
		return (byte[]) get(CSC_ALARM_ID);
	}

	public void alarmID(byte[] v) {
		set(CSC_ALARM_ID, v);
	}

	public int attributeID() {
		return (Integer) get(CSC_ATTRIBUTE_ID);
	}

	public void attributeID(int v) {
		set(CSC_ATTRIBUTE_ID, v);
	}

	public int attrGroupID() {
		return (Integer) get(CSC_ATTR_GROUP_ID);
	}

	public void attrGroupID(int v) {
		set(CSC_ATTR_GROUP_ID, v);
	}

	public int attrValID() {
		return (Integer) get(CSC_ATTR_VAL_ID);
	}

	public void attrValID(int v) {
		set(CSC_ATTR_VAL_ID, v);
	}

	public boolean boolValue() {
		return (Boolean) get(CSC_BOOLEAN);
	}

	public void boolValue(boolean v) {
		set(CSC_BOOLEAN, v);
	}

	public long counterValue() {
		return (Long) get(CSC_COUNTER);
	}

	public void counterValue(long v) {
		set(CSC_COUNTER, v);
	}

	public int dateTime() {
		return (Integer) get(CSC_DATE_TIME);
	}

	public void dateTime(int v) {
		set(CSC_DATE_TIME, v);
	}

	public int developerID() {
		return (Integer) get(CSC_DEVELOPER_ID);
	}

	public void developerID(int v) {
		set(CSC_DEVELOPER_ID, v);
	}

	public int enumValue() {
		return (Integer) get(CSC_ENUM);
	}

	public void enumValue(int v) {
		set(CSC_ENUM, v);
	}

	public byte[] eventID() {
		return (byte[]) get(CSC_EVENT_ID);
	}

	public void eventID(byte[] v) {
		set(CSC_EVENT_ID, v);
	}

	public byte[][] eventIDList() {
		return (byte[][]) get(CSC_EVENT_ID_LIST);
	}

	public void eventIDList(byte[][] v) {
		set(CSC_EVENT_ID_LIST, v);
	}

	public int gaugeValue() {
		return (Integer) get(CSC_GAUGE);
	}

	public void gaugeValue(int v) {
		set(CSC_GAUGE, v);
	}

	public int hiddenValue() {
		return (Integer) get(CSC_HIDDEN);
	}

	public void hiddenValue(int v) {
		set(CSC_HIDDEN, v);
	}

	public int intValue() {
		return (Integer) get(CSC_INTEGER);
	}

	public void intValue(int v) {
		set(CSC_INTEGER, v);
	}

	public byte[] ipAddress() {
		return (byte[]) get(CSC_IP_ADDRESS);
	}

	public void ipAddress(byte[] v) {
		set(CSC_IP_ADDRESS, v);
	}

	public int modelID() {
		return (Integer) get(CSC_MODEL_ID);
	}

	public void modelID(int v) {
		set(CSC_MODEL_ID, v);
	}

	public int modelDomainID() {
		return (Integer) get(CSC_MODEL_DOMAIN_ID);
	}

	public void modelDomainID(int v) {
		set(CSC_MODEL_DOMAIN_ID, v);
	}

	public int modelTypeID() {
		return (Integer) get(CSC_MODEL_TYPE_ID);
	}

	public void modelTypeID(int v) {
		set(CSC_MODEL_TYPE_ID, v);
	}

	public int nullValue() {
		return (Integer) get(CSC_NULL);
	}

	public void nullValue(int v) {
		set(CSC_NULL, v);
	}

	public int[] objectID() {
		return (int[]) get(CSC_OBJECT_ID);
	}

	public void objectID(int[] v) {
		set(CSC_OBJECT_ID, v);
	}

	public byte[] octetString() {
		return (byte[]) get(CSC_OCTET_STRING);
	}

	public void octetString(byte[] v) {
		set(CSC_OCTET_STRING, v);
	}

	public CsCOperator_e operatorValue() {
		return (CsCOperator_e) get(CSC_OPERATOR);
	}

	public void operatorValue(CsCOperator_e v) {
		set(CSC_OPERATOR, v);
	}

	public double realValue() {
		return (Double) get(CSC_REAL);
	}

	public void realValue(double v) {
		set(CSC_REAL, v);
	}

	public int relationID() {
		return (Integer) get(CSC_RELATION_ID);
	}

	public void relationID(int v) {
		set(CSC_RELATION_ID, v);
	}

	public byte[] taggedOctetString() {
		return (byte[]) get(CSC_TAGGED_OCTET_STRING);
	}

	public void taggedOctetString(byte[] v) {
		set(CSC_TAGGED_OCTET_STRING, v);
	}

	public String textString() {
		return (String) get(CSC_TEXT_STRING);
	}

	public void textString(String v) {
		set(CSC_TEXT_STRING, v);
	}

	public String tagString() {
		return (String) get(CSC_TAG_STRING);
	}

	public void tagString(String v) {
		set(CSC_TAG_STRING, v);
	}

	public int timeTicks() {
		return (Integer) get(CSC_TIME_TICKS);
	}

	public void timeTicks(int v) {
		set(CSC_TIME_TICKS, v);
	}

	public long uLong64Value() {
		return (Long) get(CSC_ULONG64);
	}

	public void uLong64Value(long v) {
		set(CSC_ULONG64, v);
	}

	public CsCValue[] oidValueList() {
		return (CsCValue[]) get(CSC_OID_VALUE_LIST);
	}

	public void oidValueList(CsCValue[] v) {
		set(CSC_OID_VALUE_LIST, v);
	}

	public String internetAddress() {
		return (String) get(CSC_INTERNET_ADDRESS);
	}

	public void internetAddress(String v) {
		set(CSC_INTERNET_ADDRESS, v);
	}

}

