/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.util;

import static com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e.*;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

/**
 * Parses each CsCValue member from text and writes it back as the same text: IDs as 0x hex,
 * numbers and dates (seconds) in decimal, booleans as true or false, unique IDs as 8-4-4-4-12 hex,
 * lists of them with commas, object IDs and IP addresses dotted, octet strings as Latin-1 text,
 * operators by name, and an OID value list as its entries with commas: the first an object ID,
 * then object ID and text pairs.
 */
public class CsCorbaValueHelper {

	public Object parse(CsCValueType_e type, String text) {
		switch (type) {
		case CSC_ACTION_ID: case CSC_ATTRIBUTE_ID: case CSC_ATTR_GROUP_ID: case CSC_ATTR_VAL_ID:
		case CSC_DEVELOPER_ID: case CSC_MODEL_ID: case CSC_MODEL_DOMAIN_ID: case CSC_MODEL_TYPE_ID:
		case CSC_RELATION_ID:
			return (int) Long.decode(text).longValue();
		case CSC_DATE_TIME: case CSC_ENUM: case CSC_GAUGE: case CSC_HIDDEN: case CSC_INTEGER:
		case CSC_TIME_TICKS:
			return Integer.valueOf(text);
		case CSC_NULL:
			if (!text.isEmpty())
				throw new IllegalArgumentException("A null value has no text: " + text);
			return 0;
		case CSC_COUNTER:
			return Long.valueOf(text);
		case CSC_ULONG64:
			return Long.parseUnsignedLong(text);
		case CSC_REAL:
			return Double.valueOf(text);
		case CSC_BOOLEAN:
			if (!text.equals("true") && !text.equals("false"))
				throw new IllegalArgumentException("Not a boolean: " + text);
			return Boolean.valueOf(text);
		case CSC_ALARM_ID: case CSC_EVENT_ID:
			return CsCorbaUniqueIDHelper.parse(text, null);
		case CSC_EVENT_ID_LIST:
			String[] ids = text.isEmpty() ? new String[0] : text.split(",");
			byte[][] idList = new byte[ids.length][];
			for (int i = 0; i < ids.length; i++)
				idList[i] = CsCorbaUniqueIDHelper.parse(ids[i], null);
			return idList;
		case CSC_AGENT_ID: case CSC_OBJECT_ID:
			String[] arcs = text.split("\\.");
			int[] oid = new int[arcs.length];
			for (int i = 0; i < arcs.length; i++)
				oid[i] = Integer.parseInt(arcs[i]);
			return oid;
		case CSC_IP_ADDRESS:
			String[] parts = text.split("\\.");
			if (parts.length != 4)
				throw new IllegalArgumentException("Not an IP address: " + text);
			byte[] address = new byte[4];
			for (int i = 0; i < 4; i++) {
				int part = Integer.parseInt(parts[i]);
				if (part < 0 || part > 255)
					throw new IllegalArgumentException("Not an IP address: " + text);
				address[i] = (byte) part;
			}
			return address;
		case CSC_OCTET_STRING: case CSC_TAGGED_OCTET_STRING:
			return text.getBytes(StandardCharsets.ISO_8859_1);
		case CSC_OPERATOR:
			return CsCOperator_e.valueOf(text);
		case CSC_OID_VALUE_LIST:
			String[] entries = text.split(",");
			CsCValue[] list = new CsCValue[entries.length];
			for (int i = 0; i < entries.length; i++)
				list[i] = (i == 0 || i % 2 == 1) ? new CsCValue(CSC_OBJECT_ID, parse(CSC_OBJECT_ID, entries[i]))
						: new CsCValue(CSC_TEXT_STRING, entries[i]);
			return list;
		default:
			return text;
		}
	}

	public String toString(CsCValueType_e type, Object value) {
		StringJoiner list = new StringJoiner(",");
		switch (type) {
		case CSC_ACTION_ID: case CSC_ATTRIBUTE_ID: case CSC_ATTR_GROUP_ID: case CSC_ATTR_VAL_ID:
		case CSC_DEVELOPER_ID: case CSC_MODEL_ID: case CSC_MODEL_DOMAIN_ID: case CSC_MODEL_TYPE_ID:
		case CSC_RELATION_ID:
			return "0x" + Integer.toHexString((Integer) value);
		case CSC_NULL:
			return "";
		case CSC_ULONG64:
			return Long.toUnsignedString((Long) value);
		case CSC_ALARM_ID: case CSC_EVENT_ID:
			return CsCorbaUniqueIDHelper.toString((byte[]) value);
		case CSC_EVENT_ID_LIST:
			for (byte[] id : (byte[][]) value)
				list.add(CsCorbaUniqueIDHelper.toString(id));
			return list.toString();
		case CSC_AGENT_ID: case CSC_OBJECT_ID:
			StringJoiner arcs = new StringJoiner(".");
			for (int arc : (int[]) value)
				arcs.add(Integer.toString(arc));
			return arcs.toString();
		case CSC_IP_ADDRESS:
			StringJoiner parts = new StringJoiner(".");
			for (byte part : (byte[]) value)
				parts.add(Integer.toString(part & 0xff));
			return parts.toString();
		case CSC_OCTET_STRING: case CSC_TAGGED_OCTET_STRING:
			return new String((byte[]) value, StandardCharsets.ISO_8859_1);
		case CSC_OID_VALUE_LIST:
			for (CsCValue entry : (CsCValue[]) value)
				list.add(entry.toString());
			return list.toString();
		default:
			return String.valueOf(value);
		}
	}

	/** Parses a gauge into value, or into a new CsCValue when value is null, and returns it. */
	public CsCValue parseGaugeValue(String text, CsCValue value) {
		CsCValue gauge = (value == null ? new CsCValue() : value);
		gauge.gaugeValue(parseGaugeValue(text));
		return gauge;
	}

	public int parseActionID(String text) {
		return (Integer) parse(CSC_ACTION_ID, text);
	}

	public String toStringActionID(int value) {
		return toString(CSC_ACTION_ID, value);
	}

	public int[] parseAgentID(String text) {
		return (int[]) parse(CSC_AGENT_ID, text);
	}

	public String toStringAgentID(int[] value) {
		return toString(CSC_AGENT_ID, value);
	}

	public byte[] parseAlarmID(String text) {
		return (byte[]) parse(CSC_ALARM_ID, text);
	}

	public String toStringAlarmID(byte[] value) {
		return toString(CSC_ALARM_ID, value);
	}

	public int parseAttributeID(String text) {
		return (Integer) parse(CSC_ATTRIBUTE_ID, text);
	}

	public String toStringAttributeID(int value) {
		return toString(CSC_ATTRIBUTE_ID, value);
	}

	public int parseAttrGroupID(String text) {
		return (Integer) parse(CSC_ATTR_GROUP_ID, text);
	}

	public String toStringAttrGroupID(int value) {
		return toString(CSC_ATTR_GROUP_ID, value);
	}

	public int parseAttrValID(String text) {
		return (Integer) parse(CSC_ATTR_VAL_ID, text);
	}

	public String toStringAttrValID(int value) {
		return toString(CSC_ATTR_VAL_ID, value);
	}

	public boolean parseBoolValue(String text) {
		return (Boolean) parse(CSC_BOOLEAN, text);
	}

	public String toStringBoolValue(boolean value) {
		return toString(CSC_BOOLEAN, value);
	}

	public long parseCounterValue(String text) {
		return (Long) parse(CSC_COUNTER, text);
	}

	public String toStringCounterValue(long value) {
		return toString(CSC_COUNTER, value);
	}

	public int parseDateTime(String text) {
		return (Integer) parse(CSC_DATE_TIME, text);
	}

	public String toStringDateTime(int value) {
		return toString(CSC_DATE_TIME, value);
	}

	public int parseDeveloperID(String text) {
		return (Integer) parse(CSC_DEVELOPER_ID, text);
	}

	public String toStringDeveloperID(int value) {
		return toString(CSC_DEVELOPER_ID, value);
	}

	public int parseEnumValue(String text) {
		return (Integer) parse(CSC_ENUM, text);
	}

	public String toStringEnumValue(int value) {
		return toString(CSC_ENUM, value);
	}

	public byte[] parseEventID(String text) {
		return (byte[]) parse(CSC_EVENT_ID, text);
	}

	public String toStringEventID(byte[] value) {
		return toString(CSC_EVENT_ID, value);
	}

	public byte[][] parseEventIDList(String text) {
		return (byte[][]) parse(CSC_EVENT_ID_LIST, text);
	}

	public String toStringEventIDList(byte[][] value) {
		return toString(CSC_EVENT_ID_LIST, value);
	}

	public int parseGaugeValue(String text) {
		return (Integer) parse(CSC_GAUGE, text);
	}

	public String toStringGaugeValue(int value) {
		return toString(CSC_GAUGE, value);
	}

	public int parseHiddenValue(String text) {
		return (Integer) parse(CSC_HIDDEN, text);
	}

	public String toStringHiddenValue(int value) {
		return toString(CSC_HIDDEN, value);
	}

	public int parseIntValue(String text) {
		return (Integer) parse(CSC_INTEGER, text);
	}

	public String toStringIntValue(int value) {
		return toString(CSC_INTEGER, value);
	}

	public byte[] parseIPAddress(String text) {
		return (byte[]) parse(CSC_IP_ADDRESS, text);
	}

	public String toStringIPAddress(byte[] value) {
		return toString(CSC_IP_ADDRESS, value);
	}

	public int parseModelID(String text) {
		return (Integer) parse(CSC_MODEL_ID, text);
	}

	public String toStringModelID(int value) {
		return toString(CSC_MODEL_ID, value);
	}

	public int parseModelDomainID(String text) {
		return (Integer) parse(CSC_MODEL_DOMAIN_ID, text);
	}

	public String toStringModelDomainID(int value) {
		return toString(CSC_MODEL_DOMAIN_ID, value);
	}

	public int parseModelTypeID(String text) {
		return (Integer) parse(CSC_MODEL_TYPE_ID, text);
	}

	public String toStringModelTypeID(int value) {
		return toString(CSC_MODEL_TYPE_ID, value);
	}

	public int parseNullValue(String text) {
		return (Integer) parse(CSC_NULL, text);
	}

	public int[] parseObjectID(String text) {
		return (int[]) parse(CSC_OBJECT_ID, text);
	}

	public String toStringObjectID(int[] value) {
		return toString(CSC_OBJECT_ID, value);
	}

	public byte[] parseOctetString(String text) {
		return (byte[]) parse(CSC_OCTET_STRING, text);
	}

	public String toStringOctetString(byte[] value) {
		return toString(CSC_OCTET_STRING, value);
	}

	public CsCOperator_e parseOperatorValue(String text) {
		return (CsCOperator_e) parse(CSC_OPERATOR, text);
	}

	public String toStringOperatorValue(CsCOperator_e value) {
		return toString(CSC_OPERATOR, value);
	}

	public double parseRealValue(String text) {
		return (Double) parse(CSC_REAL, text);
	}

	public String toStringRealValue(double value) {
		return toString(CSC_REAL, value);
	}

	public int parseRelationID(String text) {
		return (Integer) parse(CSC_RELATION_ID, text);
	}

	public String toStringRelationID(int value) {
		return toString(CSC_RELATION_ID, value);
	}

	public byte[] parseTaggedOctetString(String text) {
		return (byte[]) parse(CSC_TAGGED_OCTET_STRING, text);
	}

	public String toStringTaggedOctetString(byte[] value) {
		return toString(CSC_TAGGED_OCTET_STRING, value);
	}

	public String parseTextString(String text) {
		return (String) parse(CSC_TEXT_STRING, text);
	}

	public String toStringTextString(String value) {
		return toString(CSC_TEXT_STRING, value);
	}

	public String parseTagString(String text) {
		return (String) parse(CSC_TAG_STRING, text);
	}

	public String toStringTagString(String value) {
		return toString(CSC_TAG_STRING, value);
	}

	public int parseTimeTicks(String text) {
		return (Integer) parse(CSC_TIME_TICKS, text);
	}

	public String toStringTimeTicks(int value) {
		return toString(CSC_TIME_TICKS, value);
	}

	public long parseULong64Value(String text) {
		return (Long) parse(CSC_ULONG64, text);
	}

	public String toStringULong64Value(long value) {
		return toString(CSC_ULONG64, value);
	}

	public String toStringOIDValueList(CsCValue[] value) {
		return toString(CSC_OID_VALUE_LIST, value);
	}

	public String toStringInternetAddressValue(String value) {
		return toString(CSC_INTERNET_ADDRESS, value);
	}
}
