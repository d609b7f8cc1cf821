/*
 * Checks that printAlarmData writes one line to standard output for each attribute of the alarm,
 * in list order, giving the name, the hex ID, the value and the CsCValue type name. List values
 * print each item followed by a comma. System.out is captured and restored in a finally block, so
 * output keeps working even when the print fails.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import static org.junit.Assert.assertEquals;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PrintAlarmDataTest {

	@Test
	public void eachAttributeLineHoldsItsOwnValue() {
		SpectrumServerConnection xface = ServerJobsTest.connect();
		xface.getAlarmAttrIDList();
		CsCAttrValList attrs = WrappersTest.attrs(73551, 27, "Open",
				73554, 12, SpectrumCommonTest.EVENT_1 + "," + SpectrumCommonTest.EVENT_2, 73762, 27, "HD1", 76800, 27, "");
		// The fourth attribute, built with empty text, gets an OID list instead, which prints as
		// comma-ended oid:value pairs.
		attrs.list[3].value = SpectrumCommonTest.oidList();
		Alarm alarm = WrappersTest.alarm(ServerJobsTest.A1, attrs);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			xface.printAlarmData(alarm);
		} finally {
			System.setOut(out);
		}
		// The line count must be exactly 4, so an extra or missing attribute line fails the test.
		String[] lines = printed.toString().split("\n");
		assertEquals(4, lines.length);
		assertEquals("Attribute Name = Status, ID= 0x11f4f, Value = Open, Type =CSC_TEXT_STRING", lines[0]);
		assertEquals("Attribute Name = Event_List, ID= 0x11f52, Value = " + SpectrumCommonTest.EVENT_1 + ","
				+ SpectrumCommonTest.EVENT_2 + ",, Type =CSC_EVENT_ID_LIST", lines[1]);
		assertEquals("Attribute Name = Trouble_Ticket_ID, ID= 0x12022, Value = HD1, Type =CSC_TEXT_STRING", lines[2]);
		assertEquals("Attribute Name = Trap_Varbinds, ID= 0x12c00, Value = 1.3.6.1.2.1.2.2.1.2.3:eth2,"
				+ "1.3.6.1.2.1.2.2.1.8.3:down,, Type =CSC_OID_VALUE_LIST", lines[3]);
	}
}
