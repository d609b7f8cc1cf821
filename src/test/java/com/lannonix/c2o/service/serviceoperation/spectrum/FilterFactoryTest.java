/*
 * Checks the filter factory that the connection factory hands out, by casting each filter to
 * Filter and reading its flat CsCValue array. A single filter is three values: the operator, the
 * attribute ID and the value as text. A combined filter puts its own operator first, then the
 * first filter's values, then the second's.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import static com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e.*;
import static org.junit.Assert.assertEquals;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;

import java.util.Date;

import org.junit.Test;

public class FilterFactoryTest {

	/**
	 * getFilterFactory ignores its version argument and returns a new FilterFactory.
	 */
	private final SpectrumFilterFactory factory = new SpectrumServerConnectionFactory().getFilterFactory("v9");

	/** The filter's encoding: operator, attribute ID and value. */
	private static void assertFilter(SpectrumFilter filter, int attr, CsCOperator_e op, String value) {
		CsCValue[] vals = ((Filter) filter).getAttrVals();
		assertEquals(3, vals.length);
		assertEquals(op, vals[0].operatorValue());
		assertEquals(attr, vals[1].attributeID());
		// Values are compared as text, so the model handle is expected in lowercase hex and
		// booleans as true or false.
		assertEquals(value, vals[2].toString());
	}

	@Test
	public void eachFilterCarriesItsAttributeOperatorAndValue() throws Exception {
		String eventID = "49ea4b60-03f9-1000-0070-005056b05efd";
		// The date is 1700000000123 ms; the date filters keep whole seconds, so the expected text
		// drops the last three digits.
		Date date = new Date(1700000000123L);
		assertFilter(factory.createModelHandleFilter(0x10004c), 73555, CSC_EQUALS, "0x10004c");
		assertFilter(factory.createAlarmSeverityFilter(2, 3), 73558, CSC_GREATER_THAN_OR_EQUALS, "3");
		assertFilter(factory.createAlarmCreationDateFilter(1, date), 73550, CSC_LESS_THAN_OR_EQUALS, "1700000000");
		assertFilter(factory.createTroubleshooterFilter(3, "smith"), 73559, CSC_HAS_SUBSTRING_IGNORE_CASE, "smith");
		assertFilter(factory.createTicketIDFilter(6, "HD1"), 73762, CSC_DOES_NOT_EQUAL_IGNORE_CASE, "HD1");
		assertFilter(factory.createAlarmStatusFilter(7, "Op"), 73551, CSC_HAS_PREFIX_IGNORE_CASE, "Op");
		// Operator 8, a suffix match, is accepted even on a boolean attribute, so the factory does
		// not limit operators by attribute type.
		assertFilter(factory.createAlarmAckFilter(8, true), 73549, CSC_HAS_SUFFIX_IGNORE_CASE, "true");
		assertFilter(factory.createAlarmUserClearableFilter(0, false), 73627, CSC_EQUALS, "false");
		assertFilter(factory.createEventIDFilter(eventID), 73660, CSC_EQUALS, eventID);
		assertFilter(factory.createEventSeverityFilter(1, 2), 73653, CSC_LESS_THAN_OR_EQUALS, "2");
		// The alarm and event creation date filters share attribute 73550.
		assertFilter(factory.createEventCreationDateFilter(2, date), 73550, CSC_GREATER_THAN_OR_EQUALS, "1700000000");
		assertFilter(factory.createEventCreatorFilter(0, "admin"), 73657, CSC_EQUALS, "admin");
		// The event model name and model name filters share 65646, and both type-name filters use
		// 65536.
		assertFilter(factory.createEventModelNameFilter(3, "core"), 65646, CSC_HAS_SUBSTRING_IGNORE_CASE, "core");
		assertFilter(factory.createEventModelTypeFilter(0, "Router"), 65536, CSC_EQUALS, "Router");
		assertFilter(factory.createModelNameFilter(7, "edge"), 65646, CSC_HAS_PREFIX_IGNORE_CASE, "edge");
		assertFilter(factory.createModelTypeNameFilter(8, "ter"), 65536, CSC_HAS_SUFFIX_IGNORE_CASE, "ter");
		assertFilter(factory.createModelNetworkAddressFilter(7, "10.20."), 77183, CSC_HAS_PREFIX_IGNORE_CASE, "10.20.");
		assertFilter(factory.createModelMaintenanceFilter(0, true), 76125, CSC_EQUALS, "true");
		assertFilter(factory.createModelHibernateFilter(6, false), 76490, CSC_DOES_NOT_EQUAL_IGNORE_CASE, "false");
	}

	@Test
	public void combineFiltersJoinsBothTreesByTheOperator() throws Exception {
		SpectrumFilter low = factory.createAlarmSeverityFilter(2, 1);
		SpectrumFilter high = factory.createAlarmSeverityFilter(1, 2);
		// and has 1 operator plus 3 values for low plus 3 for high, which is 7. low's operator
		// sits at index 1 and high's at 1 + 3 = 4.
		CsCValue[] and = ((Filter) factory.combineFilters(4, low, high)).getAttrVals();
		assertEquals(7, and.length);
		assertEquals(CSC_AND, and[0].operatorValue());
		assertEquals(CSC_GREATER_THAN_OR_EQUALS, and[1].operatorValue());
		assertEquals(CSC_LESS_THAN_OR_EQUALS, and[4].operatorValue());
		// Nesting gives 1 or plus the 7 values of the and tree plus low's 3, which is 11, with the
		// inner and just after the or.
		SpectrumFilter either = factory.combineFilters(5, factory.combineFilters(4, low, high), low);
		CsCValue[] or = ((Filter) either).getAttrVals();
		assertEquals(11, or.length);
		assertEquals(CSC_OR, or[0].operatorValue());
		assertEquals(CSC_AND, or[1].operatorValue());
	}

	@Test
	public void anUnknownOperatorCodeGivesEquals() throws Exception {
		// 42 lies outside codes 0 to 8 and falls back to equals instead of throwing.
		assertFilter(factory.createAlarmStatusFilter(42, "Open"), 73551, CSC_EQUALS, "Open");
	}

	@Test(expected = IllegalArgumentException.class)
	public void aMalformedEventIDThrows() throws Exception {
		// This is the full event ID above without its last group; the factory rejects it instead
		// of building a filter.
		factory.createEventIDFilter("49ea4b60-03f9-1000-0070");
	}
}
