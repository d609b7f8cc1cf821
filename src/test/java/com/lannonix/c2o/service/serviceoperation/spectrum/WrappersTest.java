/*
 * Checks the Alarm, Event and Model wrappers over the CORBA structs. The structs are built from
 * attribute values made from text through SpectrumCommon.getCsCValueFromString. The tests check
 * which attribute each getter reads, the defaults given for absent or wrongly typed attributes,
 * and the text each toString produces. Values such as cause, severity and the pre-existing flag
 * come from the struct's own fields, not from the attribute list.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarm;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;
import com.aprisma.spectrum.core.idl.CsCEventDomainPackage.CsCEvent;
import com.aprisma.spectrum.core.util.CsCorbaUniqueIDHelper;

import java.util.Date;

import org.junit.Test;

public class WrappersTest {

	static final String ALARM_ID = "49ea4b6a-03f9-1000-0070-005056b05efd";

	/** Values given as attribute ID, CsCValue type number, text. */
	static CsCAttrValList attrs(Object... idTypeText) {
		// Integer division means any trailing group of fewer than three items is dropped.
		CsCAttrValue[] vals = new CsCAttrValue[idTypeText.length / 3];
		// Each triple must be an Integer, an Integer and a String in that order, or the casts
		// throw ClassCastException; each value is marked SUCCESS.
		for (int i = 0; i < vals.length; i++)
			vals[i] = new CsCAttrValue((Integer) idTypeText[3 * i], SpectrumCommon.getCsCValueFromString(
					(String) idTypeText[3 * i + 2], (Integer) idTypeText[3 * i + 1]), CsCError_e.SUCCESS);
		return new CsCAttrValList(vals, CsCError_e.SUCCESS);
	}

	static Alarm alarm(String id, CsCAttrValList attrs) {
		// The struct is fixed at cause 0x10009, severity 3, priority 1 and pre-existing true; only
		// the ID and the attributes vary.
		return new Alarm(new CsCAlarm(CsCorbaUniqueIDHelper.parse(id, null), 0x10009, (short) 3, 1, true, attrs));
	}

	@Test
	public void alarmReadsItsAttributes() {
		// 73550 is creation seconds, 73555 the model ID, 73669 the occurrence count, and 73554 the
		// event ID list. 73556 and 73627 are the two booleans behind isPrimary and
		// isUserClearable.
		Alarm alarm = alarm(ALARM_ID, attrs(73551, 27, "Open", 73549, 6, "true", 73550, 8, "1765000000",
				73555, 17, "0x10004c", 73669, 15, "4", 73556, 6, "true", 73559, 27, "jsmith", 73762, 27, "HD1",
				73627, 6, "true", 76387, 27, "http://t", 76620, 27, "Down", 73553, 27, "ops",
				73554, 12, SpectrumCommonTest.EVENT_1 + "," + SpectrumCommonTest.EVENT_2));
		assertEquals(ALARM_ID, alarm.getID());
		// The local integer ID is the hex group after the first dash of the ID text, 0x03f9, which
		// toString prints as 1017.
		assertEquals(0x03f9, alarm.getLocalIntID());
		assertEquals("Open", alarm.getStatus());
		assertTrue(alarm.isAcknowledged() && alarm.isPrimary() && alarm.isUserClearable() && alarm.isPreexisting());
		// 1765000000 seconds is multiplied by 1000 to give 1765000000000 ms.
		assertEquals(new Date(1765000000000L), alarm.getCreationDate());
		assertEquals(0x10004c, alarm.getModelID());
		assertEquals(4, alarm.getOccurences());
		assertEquals("jsmith", alarm.getTroubleshooter());
		assertEquals("HD1", alarm.getTroubleTicketID());
		assertEquals("http://t", alarm.getWebUrl());
		assertEquals("Down", alarm.getTitle());
		assertEquals("ops", alarm.getClearedBy());
		assertEquals(0x10009, alarm.getCause());
		assertEquals(3, alarm.getSeverity());
		assertArrayEquals(new String[] { SpectrumCommonTest.EVENT_1, SpectrumCommonTest.EVENT_2 }, alarm.getEventIDList());
		String text = alarm.toString();
		// In toString, Cause prints as "x10009", with an x but no 0, and ModelName prints "*"
		// because no name attribute was given.
		assertTrue(text, text.contains("ID=" + ALARM_ID + " ,IntegerID=1017 ,Severity=3"));
		assertTrue(text, text.contains("Cause=x10009 ,Status=Open ,Pre-existing=yes"));
		assertTrue(text, text.contains("ModelID=x10004c ,ModelName=* ,"));
	}

	@Test
	public void alarmGivesDefaultsForAbsentAttributes() {
		// With an empty list, the defaults are "*" for status, troubleshooter and model name, ""
		// for title and web URL, 1 for occurrences and null for the event list.
		Alarm alarm = alarm("00000000-0000-0000-0000-000000000000", attrs());
		assertEquals(0, alarm.getLocalIntID());
		assertEquals("*", alarm.getStatus());
		assertEquals("*", alarm.getTroubleshooter());
		assertEquals("", alarm.getTitle());
		assertEquals("", alarm.getWebUrl());
		assertFalse(alarm.isAcknowledged() || alarm.isPrimary() || alarm.isUserClearable());
		assertEquals(1, alarm.getOccurences());
		assertEquals(0, alarm.getModelID());
		assertNull(alarm.getEventIDList());
		// A missing creation date falls back to the current time.
		assertTrue(Math.abs(alarm.getCreationDate().getTime() - System.currentTimeMillis()) < 60000);
		assertEquals("*", alarm.getModelName());
		assertNull(alarm.getAttributeList());
		// a value of another type than the attribute's reads as absent where the getter catches
		alarm = alarm(ALARM_ID, attrs(73549, 27, "yes", 73669, 27, "many"));
		// A text union under 73549 or 73669 makes the typed read fail, so the getters return false
		// and 1.
		assertFalse(alarm.isAcknowledged());
		assertEquals(1, alarm.getOccurences());
	}

	@Test
	public void eventReadsItsAttributes() {
		// 65537 is given as a type-19 value and severity 73653 as a type-13 value; creator, model
		// name and type name are text.
		CsCEvent ev = new CsCEvent(CsCorbaUniqueIDHelper.parse(SpectrumCommonTest.EVENT_1, null), 0x10009,
				attrs(73550, 8, "1765000000", 73657, 27, "admin", 73555, 17, "0x10004c", 65646, 27, "core-router-1",
						65537, 19, "0x3d0002", 65536, 27, "Router", 73653, 13, "3"));
		Event event = new Event(ev);
		assertEquals(SpectrumCommonTest.EVENT_1, event.getID());
		assertEquals(0x03f9, event.getLocalIntID());
		assertEquals(new Date(1765000000000L), event.getCreationDate());
		assertEquals("admin", event.getCreator());
		assertEquals(0x10004c, event.getModelHandle());
		assertEquals("core-router-1", event.getModelName());
		// The model type is returned as decimal text: 0x3d0002 is "3997698", not hex.
		assertEquals(String.valueOf(0x3d0002), event.getModelType());
		assertEquals("Router", event.getModelTypeName());
		assertEquals(3, event.getSeverity());
		// Unlike Alarm's "x10009", Event prints the type with a full 0x prefix.
		assertTrue(event.toString(), event.toString().contains("Event Type=0x10009\n"));
	}

	@Test
	public void eventWithoutHandleBuildsItFromDomainParts() {
		// Without 73555, the handle is built from 76204 and 76202: 1048576 is 0x100000 and 76 is
		// 0x4C, which gives 0x10004C.
		Event event = new Event(new CsCEvent(CsCorbaUniqueIDHelper.parse(SpectrumCommonTest.EVENT_2, null), 1,
				attrs(76202, 15, "76", 76204, 15, "1048576")));
		assertEquals(0x0010004C, event.getModelHandle());
		assertEquals("*", event.getCreator());
		assertEquals("*", event.getModelType());
		assertEquals(0, event.getSeverity());
		// With neither part present, the handle is 0; mEvent is read directly as a package-visible
		// field.
		assertEquals(0, new Event(new CsCEvent(event.mEvent.eventID, 1, attrs())).getModelHandle());
	}

	@Test
	public void modelPrintsItsIDsInHex() {
		// Each ID is printed in hex with 0x, one field per line after the "Model Data: " header.
		SpectrumModel.CsCorbaModel cm = new SpectrumModel.CsCorbaModel(false);
		cm.id = 0x10004c;
		cm.name = "core-router-1";
		cm.domainID = 0x100000;
		cm.typeID = 0x3d0002;
		cm.typeName = "Router";
		assertEquals("Model Data: \nID=0x10004c\nName=core-router-1\nDomainID=0x100000\nTypeID=0x3d0002\nTypeName=Router\n",
				new Model(cm).toString());
	}
}
