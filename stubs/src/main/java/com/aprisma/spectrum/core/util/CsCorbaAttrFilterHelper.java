/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.util;

import static com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e.*;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e;

public class CsCorbaAttrFilterHelper {

	/** Joins two trees by AND or OR; any other operator throws IllegalArgumentException. */
	public static CsCorbaFilterNode createBinaryNode(CsCorbaFilterNode left, CsCOperator_e operator,
			CsCorbaFilterNode right) {
		if (operator != CsCOperator_e.CSC_AND && operator != CsCOperator_e.CSC_OR)
			throw new IllegalArgumentException("Filter nodes are joined by AND or OR, not " + operator);
		CsCValue[] l = left.getFilter(), r = right.getFilter();
		CsCValue[] both = new CsCValue[1 + l.length + r.length];
		both[0] = new CsCValue(CSC_OPERATOR, operator);
		System.arraycopy(l, 0, both, 1, l.length);
		System.arraycopy(r, 0, both, 1 + l.length, r.length);
		return new CsCorbaFilterNode(both);
	}

	public static CsCorbaFilterAttrNode createModelIDNode(int attr, CsCOperator_e op, int value) {
		return node(attr, op, CSC_MODEL_ID, value);
	}

	public static CsCorbaFilterAttrNode createAlarmIDNode(int attr, CsCOperator_e op, byte[] value) {
		return node(attr, op, CSC_ALARM_ID, value);
	}

	public static CsCorbaFilterAttrNode createEventIDNode(int attr, CsCOperator_e op, byte[] value) {
		return node(attr, op, CSC_EVENT_ID, value);
	}

	public static CsCorbaFilterAttrNode createInternetAddressNode(int attr, CsCOperator_e op, String value) {
		return node(attr, op, CSC_INTERNET_ADDRESS, value);
	}

	public static CsCorbaFilterAttrNode createTextStringNode(int attr, CsCOperator_e op, String value) {
		return node(attr, op, CSC_TEXT_STRING, value);
	}

	public static CsCorbaFilterAttrNode createBoolValueNode(int attr, CsCOperator_e op, boolean value) {
		return node(attr, op, CSC_BOOLEAN, value);
	}

	public static CsCorbaFilterAttrNode createIntValueNode(int attr, CsCOperator_e op, int value) {
		return node(attr, op, CSC_INTEGER, value);
	}

	public static CsCorbaFilterAttrNode createDateTimeNode(int attr, CsCOperator_e op, int value) {
		return node(attr, op, CSC_DATE_TIME, value);
	}

	private static CsCorbaFilterAttrNode node(int attr, CsCOperator_e op, CsCValueType_e type, Object value) {
		return new CsCorbaFilterAttrNode(attr, op, new CsCValue(type, value));
	}
}
