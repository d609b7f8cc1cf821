/*
 * Checks the static conversions in SpectrumCommon between text, CsCValue unions, C2O bean values,
 * SpectrumValue maps and attribute properties. Value types are given as the integer value() of the
 * union's discriminator. For example, 27 is used for text, 6 for boolean, 17 for a model ID and 12
 * for an event ID list. The shared helpers oidList() and the two event IDs are also used by
 * WrappersTest.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import static com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrFlags;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrProperties;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;
import com.aprisma.spectrum.core.util.CsCorbaValueHelper;
import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2ODate;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OLong;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValueArray;

import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

public class SpectrumCommonTest {

	static final String EVENT_1 = "49ea4b60-03f9-1000-0070-005056b05efd";
	static final String EVENT_2 = "49ea4b61-03f9-1000-0070-005056b05efd";
	/**
	 * Once converted, this text gives two "oid:value" entries, the one ending .2.3 with eth2 and
	 * the one ending .8.3 with down, so the leading OID forms no entry of its own.
	 */
	static final String VARBINDS = "1.3.6.1.2.1.2.2.1,1.3.6.1.2.1.2.2.1.2.3,eth2,1.3.6.1.2.1.2.2.1.8.3,down";

	/**
	 * Builds a new OID value-list union on each call by parsing VARBINDS with CsCorbaValueHelper,
	 * so the tests never share one instance.
	 */
	static CsCValue oidList() {
		return new CsCValue(CSC_OID_VALUE_LIST, new CsCorbaValueHelper().parse(CSC_OID_VALUE_LIST, VARBINDS));
	}

	@Test
	public void textConvertsToEachTypeAndBack() {
		// Each pair is a type number and text that must survive the round trip unchanged. For
		// example, type 17 with "0x10004c" comes back as the same hex text, and type 12 with two
		// comma-joined IDs comes back with both.
		String[][] cases = { { "27", "Open" }, { "15", "-42" }, { "6", "true" }, { "8", "1765000000" },
				{ "17", "0x10004c" }, { "12", EVENT_1 + "," + EVENT_2 }, { "22", "abc" }, { "24", "2.5" } };
		for (String[] c : cases) {
			CsCValue val = SpectrumCommon.getCsCValueFromString(c[1], Integer.parseInt(c[0]));
			// The union built must carry the type that was asked for.
			assertEquals(Integer.parseInt(c[0]), val.discriminator().value());
			assertEquals(c[1], SpectrumCommon.getStringValCsCValue(val));
		}
		// lists, addresses and unknown types are parsed as text
		assertEquals(27, SpectrumCommon.getCsCValueFromString("10.0.0.1", 32).discriminator().value());
		assertEquals(27, SpectrumCommon.getCsCValueFromString("x", 99).discriminator().value());
		// Text that cannot be parsed for type 15 gives null rather than an exception.
		assertNull(SpectrumCommon.getCsCValueFromString("forty", 15));
		assertEquals(VARBINDS, SpectrumCommon.getStringValCsCValue(oidList()));
	}

	@Test
	public void serviceOperationTypesPickTheValueType() {
		// Service-operation type 2 produces a boolean union, whose discriminator value is 6.
		assertEquals(6, SpectrumCommon.getCsCValueBySvcOpType("false", 2).discriminator().value());
		// Entry 6 of the table is type 32, which getCsCValueFromString turns into text of type 27.
		assertEquals(32, SpectrumCommon.SVCOP_CSCVAL_TYPE[6]);
		assertNull(SpectrumCommon.getCsCValueBySvcOpType("1", 11));
	}

	@Test
	public void booleanWordsIgnoreCase() {
		for (String yes : new String[] { "yes", "True", "1" })
			assertTrue(SpectrumCommon.getBooleanValue(yes));
		// getBooleanValue returns a Boolean, so false is checked as a value distinct from the null
		// given to unknown words.
		for (String no : new String[] { "NO", "false", "0" })
			assertEquals(Boolean.FALSE, SpectrumCommon.getBooleanValue(no));
		assertNull(SpectrumCommon.getBooleanValue("maybe"));
	}

	@Test
	public void valuesConvertToC2OBeans() {
		// One union is reused; each setter replaces both the member and the discriminator, so
		// every conversion sees only the last value set.
		CsCValue val = new CsCValue();
		val.boolValue(true);
		assertEquals(Boolean.TRUE, ((C2OBoolean) SpectrumCommon.convertCsValToC2O(val)).getValue());
		// Date-time values are seconds: 86400 becomes a Date of 86,400,000 ms.
		val.dateTime(86400);
		assertEquals(new Date(86400000L), ((C2ODate) SpectrumCommon.convertCsValToC2O(val)).getValue());
		val.intValue(7);
		// A CSC_INTEGER value widens to C2OLong, while a gauge stays a C2OInteger.
		assertEquals(Long.valueOf(7), ((C2OLong) SpectrumCommon.convertCsValToC2O(val)).getValue());
		val.gaugeValue(3);
		assertEquals(Integer.valueOf(3), ((C2OInteger) SpectrumCommon.convertCsValToC2O(val)).getValue());
		val.modelID(0x10004c);
		// A model ID becomes hex text, and a real value becomes its decimal text.
		assertEquals("0x10004c", ((C2OString) SpectrumCommon.convertCsValToC2O(val)).getValue());
		val.textString("Open");
		assertEquals("Open", ((C2OString) SpectrumCommon.convertCsValToC2O(val)).getValue());
		val.realValue(2.5);
		assertEquals("2.5", ((C2OString) SpectrumCommon.convertCsValToC2O(val)).getValue());
		// An event ID list becomes a C2OValueArray holding one ID string per element.
		val = SpectrumCommon.getCsCValueFromString(EVENT_1 + "," + EVENT_2, 12);
		assertArrayEquals(new String[] { EVENT_1, EVENT_2 },
				((C2OValueArray) SpectrumCommon.convertCsValToC2O(val)).getValue());
		assertArrayEquals(new String[] { "1.3.6.1.2.1.2.2.1.2.3:eth2", "1.3.6.1.2.1.2.2.1.8.3:down" },
				((C2OValueArray) SpectrumCommon.convertCsValToC2O(oidList())).getValue());
	}

	@Test
	public void attributeListsBecomeSpectrumValueMaps() {
		CsCValue none = SpectrumCommon.getCsCValueFromString("", 20);
		CsCAttrValue[] vals = { new CsCAttrValue(73551, SpectrumCommon.getCsCValueFromString("Open", 27), CsCError_e.SUCCESS),
				new CsCAttrValue(73555, SpectrumCommon.getCsCValueFromString("0x10004c", 17), CsCError_e.SUCCESS),
				new CsCAttrValue(73554, SpectrumCommon.getCsCValueFromString(EVENT_1, 12), CsCError_e.SUCCESS),
				new CsCAttrValue(76800, oidList(), CsCError_e.SUCCESS),
				new CsCAttrValue(99, none, CsCError_e.SUCCESS) };
		// The map is keyed by attribute ID and holds a SpectrumValue with a value and a valueType
		// code.
		HashMap<Integer, SpectrumValue> map = SpectrumCommon.getSpectrumValueMap(new CsCAttrValList(vals, CsCError_e.SUCCESS));
		assertEquals(5, map.size());
		assertEquals("Open", map.get(73551).value);
		assertEquals(0, map.get(73551).valueType);
		// Unlike convertCsValToC2O, a model ID is kept here as the integer 0x10004c, with
		// valueType 4, while text has valueType 0.
		assertEquals(0x10004c, map.get(73555).value);
		assertEquals(4, map.get(73555).valueType);
		// A single event ID is still given as a String array.
		assertArrayEquals(new String[] { EVENT_1 }, (String[]) map.get(73554).value);
		assertEquals(2, ((String[]) map.get(76800).value).length);
		assertTrue(map.containsKey(99));
		// Attribute 99 is present as a key but maps to null instead of a SpectrumValue.
		assertNull(map.get(99));
	}

	@Test
	public void modelValuesKeepListsAsLists() {
		// List unions fill the values array of the result, while scalars such as an internet
		// address fill its single value as text.
		SpectrumModel.ModelTypeAttrValue list = SpectrumCommon.getModelAttrValCsCValue(oidList());
		assertArrayEquals(new String[] { "1.3.6.1.2.1.2.2.1.2.3:eth2", "1.3.6.1.2.1.2.2.1.8.3:down" }, list.values);
		assertEquals("10.0.0.1", SpectrumCommon.getModelAttrValCsCValue(new CsCValue(CSC_INTERNET_ADDRESS, "10.0.0.1")).value);
	}

	@Test
	public void propertiesAreCopied() {
		// The arguments are attribute 73549, its name, attribute group 11, type CSC_BOOLEAN, and
		// flags for readable, writable and not a list.
		CsCAttrProperties props = new CsCAttrProperties(73549, "Acknowledged", 11, CSC_BOOLEAN,
				new CsCAttrFlags(true, true, false), CsCError_e.SUCCESS);
		SpectrumAttributeProperty prop = SpectrumCommon.getPropertyFromAttrProperties(props);
		// typeId is the discriminator number of CSC_BOOLEAN, 6, and typeName is the enum
		// constant's name.
		assertEquals(6, prop.typeId);
		assertEquals("CSC_BOOLEAN", prop.typeName);
		assertTrue(prop.writable);
		// A null properties object gives null, not an exception.
		assertNull(SpectrumCommon.getPropertyFromAttrProperties(null));
	}
}
