/*
 * Exercises the write operations of SpectrumServerConnection: alarm setters, alarm clearing, event
 * creation, model maintenance and hibernate flags, and model attribute updates. Each test writes
 * through the connection and reads the result back through the same connection's getters or
 * through fetches built from the "v9" filter factory. Because JUnit 4 builds a new instance for
 * each test method, every test gets its own connection from connect(). The fixed counts asserted
 * here (alarms left, events fetched) assume each test starts from the same data.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import static com.lannonix.c2o.service.serviceoperation.spectrum.ServerJobsTest.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

/** The jobs that change the domain, each from the factory through the v9 connection and the stand-in. */
public class ServerUpdatesTest {

	/**
	 * connect() and the IDs A1, A2, A3, SWITCH, ROUTER and EDGE come from the static import of
	 * ServerJobsTest.
	 */
	private final SpectrumServerConnection xface = connect();
	private final SpectrumFilterFactory filters = new SpectrumServerConnectionFactory().getFilterFactory("v9");

	/**
	 * Asks for a one-element attribute array and takes the value of that attribute's entry in the
	 * returned result.
	 */
	private String modelValue(int model, int attr) {
		return xface.getModelAttrValList(model, new int[] { attr }).get(attr).value;
	}

	@Test
	public void eachAlarmSetterIsReadBack() {
		// Each setter returns true on success; the values are then checked through a fresh
		// getAlarm read.
		assertTrue(xface.setAlarmAck(A1, true));
		assertTrue(xface.setAlarmStatus(A1, "TicketCreated"));
		assertTrue(xface.setAlarmTroubleshooter(A1, "ops"));
		assertTrue(xface.setAlarmTicketID(A1, "HD0000999111"));
		assertTrue(xface.setAlarmWebURL(A1, "http://alarms.example"));
		SpectrumAlarm alarm = xface.getAlarm(A1, false);
		assertTrue(alarm.isAcknowledged());
		assertEquals("TicketCreated", alarm.getStatus());
		assertEquals("ops", alarm.getTroubleshooter());
		assertEquals("HD0000999111", alarm.getTroubleTicketID());
		assertEquals("http://alarms.example", alarm.getWebUrl());
		// a read-only attribute and an unknown alarm are refused
		assertFalse(xface.setAlarmMultipleValues(A1, new int[] { 73669 }, new String[] { "9" }));
		// Turning each 'a' of A1 into 'b' gives a different ID string; the call must return false
		// rather than throw.
		assertFalse(xface.setAlarmAck(A1.replace('a', 'b'), true));
		assertFalse(xface.setAlarmStatus("bad id", "x"));
	}

	@Test
	public void multipleValuesAreTypedByTheAttributes() {
		// 76387 is the attribute getWebUrl reads and 73549 the one isAcknowledged reads. The text
		// values are converted by each attribute's type, so "no" is accepted as boolean false.
		assertTrue(xface.setAlarmMultipleValues(A2, new int[] { 76387, 73549 }, new String[] { "http://t.example", "no" }));
		SpectrumAlarm alarm = xface.getAlarm(A2, false);
		assertEquals("http://t.example", alarm.getWebUrl());
		assertFalse(alarm.isAcknowledged());
		// "maybe" is not a boolean word (SpectrumCommon.getBooleanValue gives null for it), so the
		// write is refused.
		assertFalse(xface.setAlarmMultipleValues(A2, new int[] { 73549 }, new String[] { "maybe" }));
		// Two attribute IDs with one value is refused, even though the first pair alone would be
		// valid.
		assertFalse(xface.setAlarmMultipleValues(A2, new int[] { 73549, 73551 }, new String[] { "yes" }));
		// Acknowledged is still false after the "yes" in the mismatched call, so a refused call
		// writes none of its pairs.
		assertFalse(xface.getAlarm(A2, false).isAcknowledged());
	}

	@Test
	public void clearAlarmRemovesIt() {
		assertTrue(xface.clearAlarm(A3));
		assertNull(xface.getAlarm(A3, false));
		// After one alarm is cleared, two remain in the full fetch.
		assertEquals(2, xface.fetchAlarms(false).length);
		assertFalse(xface.clearAlarm(A3));
	}

	@Test
	public void createdEventsAreFetched() throws Exception {
		// The creator, the model name and the model type name come from the connection and the
		// model, not from the arguments.
		String id = xface.createEvent(SWITCH, 0xffff0003, 20);
		SpectrumEvent event = xface.getEvent(id);
		assertEquals(id, event.getID());
		assertEquals(0xffff0003, event.getEventType());
		assertEquals("admin", event.getCreator());
		assertEquals(SWITCH, event.getModelHandle());
		assertEquals("access-switch-2", event.getModelName());
		assertEquals("Switch", event.getModelTypeName());
		assertEquals(20, event.getSeverity());
		// The creation date is stamped from the current clock, within five seconds.
		assertTrue(Math.abs(event.getCreationDate().getTime() - System.currentTimeMillis()) < 5000);
		// 65646 is the attribute Event.getModelName reads, so this event carries its own model
		// name regardless of the model's.
		SpectrumEvent.CreateEventAttributes more = new SpectrumEvent.CreateEventAttributes(new int[] { 65646 },
				new String[] { "renamed" });
		more.evModelID = SWITCH;
		String second = xface.createEvent(more);
		assertEquals("renamed", xface.getEvent(second).getModelName());
		SpectrumEvent[] mine = xface.fetchEvents(filters.createEventCreatorFilter(0, "admin"));
		assertEquals(2, mine.length);
		// Six events in all, of which the two above are the only ones by "admin".
		assertEquals(6, xface.fetchEvents().length);
		assertEquals(1, xface.fetchEvents(filters.createEventIDFilter(id)).length);
		assertEquals(id, xface.fetchEvents(filters.createEventSeverityFilter(2, 20))[0].getID());
		// An unknown model handle yields null, not an exception.
		assertNull(xface.createEvent(0x10ffff, 1, 1));
		// With evAddAttrValList emptied, creation fails with null.
		more.evAddAttrValList = new String[0];
		assertNull(xface.createEvent(more));
	}

	@Test
	public void maintenanceAndHibernateHoldTheInverse() {
		// Each flag is stored inverted: maintenance on writes "false" to 76125, and hibernate on
		// writes "false" to 76490.
		assertTrue(xface.setModelMaintenance(ROUTER, true));
		assertEquals("false", modelValue(ROUTER, 76125));
		assertTrue(xface.setModelHibernate(ROUTER, true));
		assertEquals("false", modelValue(ROUTER, 76490));
		assertTrue(xface.setModelMaintenance(ROUTER, false));
		assertEquals("true", modelValue(ROUTER, 76125));
		assertFalse(xface.setModelHibernate(0x10ffff, false));
	}

	@Test
	public void updateModelAnyAttrsWritesWhatTheTypeAllows() {
		HashMap<Integer, String> vals = new HashMap<Integer, String>();
		// The entries at 0x11000 to 0x11002 are written only if EDGE's type allows them; 0x99999
		// and the change to 65537 are skipped without failing the call.
		vals.put(0x11000, "Rack C3");
		vals.put(0x11001, "120");
		vals.put(76490, "NO");
		vals.put(0x99999, "unknown");
		vals.put(65537, "0x3d0003");
		vals.put(0x11002, "eth9");
		assertTrue(xface.updateModelAnyAttrs(EDGE, vals));
		assertEquals("Rack C3", modelValue(EDGE, 0x11000));
		assertEquals("120", modelValue(EDGE, 0x11001));
		// "NO" is stored as the boolean word "false".
		assertEquals("false", modelValue(EDGE, 76490));
		// The model type ID keeps 0x3d0002; the write to 65537 did not take.
		assertEquals("0x3d0002", modelValue(EDGE, 65537));
		HashMap<Integer, String> none = new HashMap<Integer, String>();
		none.put(65537, "0x3d0003");
		// A map whose only entry is refused returns false, as does one with the unparseable
		// "perhaps" added, while an empty map returns true.
		assertFalse(xface.updateModelAnyAttrs(EDGE, none));
		none.put(76125, "perhaps");
		assertFalse(xface.updateModelAnyAttrs(EDGE, none));
		assertTrue(xface.updateModelAnyAttrs(EDGE, new HashMap<Integer, String>()));
	}

	@Test
	public void updateModelStdAttrsTakesTheStandardFieldsOnly() throws Exception {
		HashMap<Integer, String> vals = new HashMap<Integer, String>();
		vals.put(65646, "edge-router-9");
		vals.put(77183, "10.20.0.9");
		vals.put(65537, "0x3d0002");
		vals.put(0x99999, "unknown");
		assertTrue(xface.updateModelStdAttrs(EDGE, vals));
		assertEquals("edge-router-9", xface.getModelInfo(EDGE));
		assertArrayEquals(new int[] { EDGE }, xface.fetchModelIDList(filters.createModelNetworkAddressFilter(0, "10.20.0.9")));
		// A known attribute outside the standard fields makes the call return false, unlike the
		// unknown 0x99999 above.
		vals.put(0x11000, "off the list");
		assertFalse(xface.updateModelStdAttrs(EDGE, vals));
	}
}
