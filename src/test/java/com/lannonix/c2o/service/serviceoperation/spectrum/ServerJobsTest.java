/*
 * Runs the jobs of the v9 connection end to end through SpectrumServerConnectionFactory against
 * fixed test data: three alarms, four models and a domain name that cannot be found. The tests
 * cover alarm fetches with and without filters, reads of one alarm and of its attributes, the
 * alarm attribute list, model reads and searches, and the C2O conversion of an alarm. They also
 * cover connection caching and how the jobs answer when the domain lookup fails.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2ODate;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueMap;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** The jobs that read the domain, each from the factory through the v9 connection and the stand-in. */
public class ServerJobsTest {

	/**
	 * Alarm IDs. ids sorts what it fetches, so expected arrays list them in string order A1, A2,
	 * A3.
	 */
	static final String A1 = "49ea4b6a-03f9-1000-0070-005056b05efd";
	static final String A2 = "49f55499-01e3-1000-0070-005056b05efd";
	static final String A3 = "4a012345-0a10-1000-0070-005056b05efd";
	/**
	 * Model handles. fetchModelIDList(null) finds these three and 0x100000.
	 */
	static final int ROUTER = 0x10004c, SWITCH = 0x10004d, EDGE = 0x10004e;

	/**
	 * The factory's cache is static, so every test here shares one connection for these values
	 * until it counts as old.
	 */
	static SpectrumServerConnection connect() {
		return new SpectrumServerConnectionFactory().getServerXface("v9", "spectrum-lab", "admin", "secret", null);
	}

	/**
	 * Sorting a copy makes the checks independent of fetch order, and the fetched array itself is
	 * left unsorted.
	 */
	static String[] ids(SpectrumAlarm[] alarms) {
		String[] ids = new String[alarms.length];
		for (int i = 0; i < alarms.length; i++)
			ids[i] = alarms[i].getID();
		Arrays.sort(ids);
		return ids;
	}

	private final SpectrumServerConnection xface = connect();
	private final SpectrumFilterFactory filters = new SpectrumServerConnectionFactory().getFilterFactory("v9");

	@Test
	public void fetchAlarmsReadsStandardOrAllAttributes() {
		// true reads every attribute, so the event list and model name are filled.
		SpectrumAlarm[] all = xface.fetchAlarms(true);
		assertArrayEquals(new String[] { A1, A2, A3 }, ids(all));
		assertEquals(2, all[0].getEventIDList().length);
		assertEquals("core-router-1", all[0].getModelName());
		SpectrumAlarm[] std = xface.fetchAlarms(false);
		assertEquals(3, std.length);
		assertEquals("Open", std[0].getStatus());
		// false reads only the standard attributes, so the event list stays null.
		assertNull(std[0].getEventIDList());
	}

	@Test
	public void fetchAlarmsByCombinedFilters() throws Exception {
		// Severity from 2 to 3 inclusive: 2 is greater than or equals, 1 is less than or equals,
		// and 4 joins them with and.
		SpectrumFilter severity = filters.combineFilters(4, filters.createAlarmSeverityFilter(2, 2),
				filters.createAlarmSeverityFilter(1, 3));
		assertArrayEquals(new String[] { A1, A3 }, ids(xface.fetchAlarms(severity, false)));
		// Both bounds are given in milliseconds, and only A2 was created inside this window.
		SpectrumFilter created = filters.combineFilters(4,
				filters.createAlarmCreationDateFilter(2, new Date(1765400000000L)),
				filters.createAlarmCreationDateFilter(1, new Date(1765900000000L)));
		assertArrayEquals(new String[] { A2 }, ids(xface.fetchAlarms(created, false)));
		// An or of a status prefix match and an exact troubleshooter match; A2 and A3 each meet at
		// least one of them.
		SpectrumFilter either = filters.combineFilters(5, filters.createAlarmStatusFilter(7, "ticket"),
				filters.createTroubleshooterFilter(0, "jsmith"));
		assertArrayEquals(new String[] { A2, A3 }, ids(xface.fetchAlarms(either, false)));
		// A1's status is Open and operator 6 ignores case, so OPEN excludes only A1.
		assertArrayEquals(new String[] { A2, A3 }, ids(xface.fetchAlarms(filters.createAlarmStatusFilter(6, "OPEN"), false)));
		// an alarm without the attribute does not match
		assertArrayEquals(new String[] { A2 }, ids(xface.fetchAlarms(filters.createTicketIDFilter(6, "HD1"), false)));
		// No status holds closed, and the result is an empty array, not null.
		assertEquals(0, xface.fetchAlarms(filters.createAlarmStatusFilter(3, "closed"), false).length);
	}

	@Test
	public void fetchAlarmsByModelHandle() throws Exception {
		// Only A3 carries the EDGE handle, so the fetch returns it alone.
		assertArrayEquals(new String[] { A3 }, ids(xface.fetchAlarms(filters.createModelHandleFilter(EDGE), true)));
	}

	@Test
	public void getAlarmAndItsAttributes() {
		// The ticket ID is there even though only the standard attributes were asked for.
		SpectrumAlarm alarm = xface.getAlarm(A2, false);
		assertEquals(A2, alarm.getID());
		assertEquals("HD3000122", alarm.getTroubleTicketID());
		// Both an unknown ID and a malformed one give null instead of throwing.
		assertNull(xface.getAlarm("00000000-0000-0000-0000-000000000000", false));
		assertNull(xface.getAlarm("no-such-id", false));
		// Only the three requested IDs come back, keyed by ID. Each value keeps its raw kind
		// (73552 has valueType 11, an ID), and property is filled from the attribute list.
		HashMap<Integer, SpectrumAttributeValue> attrs = xface.getAlarmAttributes(A1, new int[] { 73552, 73558, 73551 });
		assertEquals(3, attrs.size());
		assertEquals(0x10009, attrs.get(73552).value.value);
		assertEquals(11, attrs.get(73552).value.valueType);
		// Severity is a Short, so the expected 3 needs the cast; an Integer would not equal it.
		assertEquals((short) 3, attrs.get(73558).value.value);
		assertEquals("Severity", attrs.get(73558).property.name);
		assertEquals("Open", attrs.get(73551).value.value);
	}

	@Test
	public void alarmAttributeListAndIDs() {
		SpectrumAlarm.SpectrumAlarmAttributes[] list = xface.getAlarmAttributesList();
		int[] ids = xface.getAlarmAttrIDList();
		// The test expects 18 rows, with the ID array matching the row IDs index by index.
		assertEquals(18, list.length);
		assertEquals(list.length, ids.length);
		assertEquals(73549, list[3].alarmAttrID);
		assertEquals(ids[3], list[3].alarmAttrID);
		assertEquals("Acknowledged", list[3].alarmAttrName);
		assertEquals("CSC_BOOLEAN", list[3].alarmAttrType);
		assertTrue(list[3].writable && list[3].readable && !list[3].isList);
		assertEquals(11, list[3].alarmAttrGroupID);
	}

	@Test
	public void modelWithItsTypeAttributes() {
		// true fills mTypeAttr with the router type's nine attributes. false leaves it null, and
		// an unknown handle gives null for the whole model.
		SpectrumModel.CsCorbaModel model = xface.getCsCModel(ROUTER, true);
		assertEquals("core-router-1", model.name);
		assertEquals("Router", model.typeName);
		assertEquals(0x100000, model.domainID);
		assertEquals(9, model.mTypeAttr.size());
		assertTrue(model.mTypeAttr.get(76125).writable);
		assertFalse(model.mTypeAttr.get(65537).writable);
		assertTrue(model.mTypeAttr.get(0x11002).isList);
		assertEquals("CSC_INTERNET_ADDRESS", model.mTypeAttr.get(77183).typeName);
		assertNull(xface.getCsCModel(SWITCH, false).mTypeAttr);
		assertNull(xface.getCsCModel(0x10ffff, false));
	}

	@Test
	public void modelAttributeValuesInEachForm() {
		// The full list holds the same nine attributes as text; numbers come as decimal strings
		// such as 300.
		HashMap<Integer, SpectrumModel.ModelTypeAttrValue> all = xface.getModelAttrValList(ROUTER, true);
		assertEquals(9, all.size());
		assertEquals("300", all.get(0x11001).value);
		HashMap<Integer, SpectrumModel.ModelTypeAttrValue> std = xface.getModelAttrValList(SWITCH, false);
		// false reads the six IDs of SpectrumModel.StdModelAttributes; the model type comes back
		// as hex text.
		assertEquals(6, std.size());
		assertEquals("10.20.0.2", std.get(77183).value);
		assertEquals("0x3d0003", std.get(65537).value);
		// Asking by ID also attaches each attribute's description, such as the name of 76125.
		HashMap<Integer, SpectrumModel.ModelTypeAttrValue> some = xface.getModelAttrValList(EDGE, new int[] { 65646, 76125 });
		assertEquals("edge-router-3", some.get(65646).value);
		assertEquals("false", some.get(76125).value);
		assertEquals("Not_In_Maintenance", some.get(76125).mTypeAttr.name);
		// one attribute the model lacks fails the whole read
		assertNull(xface.getModelAttrValList(SWITCH, new int[] { 65646, 0x11001 }));
		// The maps come back in the order of the handles given, so index 1 is EDGE.
		List<HashMap<Integer, SpectrumModel.ModelTypeAttrValue>> many = xface.getModelAttrValList(new int[] { ROUTER, EDGE });
		assertEquals(2, many.size());
		// 0x11000 is not in the standard list, yet it reads fine when named by ID.
		assertEquals("Rack A1", xface.getModelAttrValList(ROUTER, new int[] { 0x11000 }).get(0x11000).value);
		assertEquals("edge-router-3", many.get(1).get(65646).value);
	}

	@Test
	public void fetchModelIDListByFilters() throws Exception {
		// Operator 3 ignores case, so ROUTER matches both router names; the result is sorted
		// before the comparison.
		int[] routers = xface.fetchModelIDList(filters.createModelNameFilter(3, "ROUTER"));
		Arrays.sort(routers);
		assertArrayEquals(new int[] { ROUTER, EDGE }, routers);
		// The suffix itch on the type name matches 0x100000 and SWITCH, expected in that returned
		// order.
		assertArrayEquals(new int[] { 0x100000, SWITCH }, xface.fetchModelIDList(filters.createModelTypeNameFilter(8, "itch")));
		assertArrayEquals(new int[] { EDGE }, xface.fetchModelIDList(filters.createModelNetworkAddressFilter(7, "10.30")));
		// EDGE alone holds false in attribute 76125, just as the EDGE read above shows.
		assertArrayEquals(new int[] { EDGE }, xface.fetchModelIDList(filters.createModelMaintenanceFilter(0, false)));
		assertEquals(4, xface.fetchModelIDList(null).length);
	}

	@Test
	public void alarmBecomesC2OValueMap() {
		SpectrumAlarm alarm = xface.getAlarm(A1, true);
		C2OField extra = new C2OField("Ticket", new C2OString("HD9"));
		// The loop shows that the conversion also sets page Alarm on the caller's extra field,
		// which comes back as the same object.
		C2OValueMap map = xface.toC2OAlarmValueMap(alarm, new C2OField[] { extra });
		HashMap<String, C2OField> fields = new HashMap<String, C2OField>();
		for (C2OField field : map.getC2OField()) {
			fields.put(field.getName(), field);
			assertEquals("Alarm", field.getC2OFieldDisplayInformation().getPage());
		}
		assertEquals(A1, fields.get("ID").getValue().getValue());
		// ServerSpecificID holds an Integer, while Cause and Model_Handle become hex strings.
		assertEquals(1017, fields.get("ServerSpecificID").getValue().getValue());
		assertEquals("0x10009", fields.get("Cause").getValue().getValue());
		assertEquals("core-router-1", fields.get("ModelName").getValue().getValue());
		assertEquals(new Date(1765000000000L), ((C2ODate) fields.get("Creation_Date").getValue()).getValue());
		assertEquals(Boolean.FALSE, ((C2OBoolean) fields.get("Acknowledged").getValue()).getValue());
		assertEquals(2, ((C2OValueArray) fields.get("Event_List").getValue()).getValue().length);
		assertEquals("0x10004c", fields.get("Model_Handle").getValue().getValue());
		assertSame(extra, fields.get("Ticket"));
		// A null alarm with null extras still yields seven fields, and the first holds empty text.
		C2OValueMap empty = xface.toC2OAlarmValueMap(null, null);
		assertEquals(7, empty.getC2OField().size());
		assertEquals("", empty.getC2OField().get(0).getValue().getValue());
		// with the domain out of reach the alarm still yields its fixed fields
		SpectrumServerConnection away = new SpectrumServerConnectionFactory().getServerXface("v9", "nowhere", "admin", "secret", null);
		// When the domain cannot be reached, the same seven fixed fields still come through.
		assertEquals(7, away.toC2OAlarmValueMap(alarm, null).getC2OField().size());
	}

	@Test
	public void theFactoryKeepsOneConnectionForTheSameValues() {
		SpectrumServerConnectionFactory factory = new SpectrumServerConnectionFactory();
		// The port appears in the cache ID as text.
		SpectrumServerConnection first = factory.getServerXface("v9", "spectrum-lab", "cache", "pw", 14006);
		assertEquals("v9|spectrum-lab|cache|pw|14006", first.getCacheId());
		assertSame(first, factory.getServerXface("v9", "spectrum-lab", "cache", "pw", 14006));
		// A null port reaches the same cached object, so the connection's default port gives the
		// same cache ID as 14006.
		assertSame(first, new SpectrumServerConnectionFactory().getServerXface("v9", "spectrum-lab", "cache", "pw", null));
		// A different password changes the key, so a new connection is made.
		assertNotSame(first, factory.getServerXface("v9", "spectrum-lab", "cache", "other", 14006));
		assertEquals(0x100000, first.getDomainID());
		((SpectrumServerXface) first).mLastUsed -= 300001L;
		SpectrumServerConnection next = factory.getServerXface("v9", "spectrum-lab", "cache", "pw", 14006);
		assertNotSame(first, next);
		assertFalse(first.connected());
		assertSame(next, factory.getServerXface("v9", "spectrum-lab", "cache", "pw", 14006));
		// Only v9 is known; v8 logs an error and gives null.
		assertNull(factory.getServerXface("v8", "spectrum-lab", "cache", "pw", 14006));
	}

	@Test
	public void aWrongDomainNameFailsEachJob() throws Exception {
		SpectrumServerConnection wrong = new SpectrumServerConnectionFactory().getServerXface("v9", "no-domain",
				"admin", "secret", null);
		// Each job below answers the failed domain lookup with a failure value instead of an
		// exception.
		assertNull(wrong.fetchAlarms(true));
		assertNull(wrong.getAlarm(A1, false));
		assertNull(wrong.fetchEvents());
		assertNull(wrong.getCsCModel(ROUTER, true));
		assertNull(wrong.createEvent(ROUTER, 1, 1));
		// getDomainID gives 0, and the list jobs give empty arrays, not null.
		assertEquals(0, wrong.getDomainID());
		assertEquals(0, wrong.getAlarmAttrIDList().length);
		assertEquals(0, wrong.fetchModelIDList(null).length);
		assertFalse(wrong.clearAlarm(A1));
		assertFalse(wrong.setAlarmStatus(A1, "x"));
		assertFalse(wrong.setModelMaintenance(ROUTER, true));
		assertFalse(wrong.connected());
		// getModelInfo gives * when the model's properties cannot be read.
		assertEquals("*", wrong.getModelInfo(ROUTER));
	}
}
