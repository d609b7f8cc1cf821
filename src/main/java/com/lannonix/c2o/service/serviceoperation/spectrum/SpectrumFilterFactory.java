/*
 * Declares the builders for the filters that the connection's fetch methods take. Each builder
 * covers one alarm, event or model attribute and pairs a relation operator code with a value.
 * combineFilters joins two filters into a tree, and any of these methods may throw.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import java.util.Date;

/**
 * Makes the filters of one SPECTRUM version. Relation operators: 0 equals, 1 less than or equals,
 * 2 greater than or equals, 3 has substring, 4 and, 5 or, 6 does not equal, 7 has prefix, 8 has
 * suffix; the text ones ignore case.
 */
public interface SpectrumFilterFactory {

	/**
	 * The operation takes the and or codes, 4 or 5; the result can itself be passed in again to
	 * nest trees.
	 */
	SpectrumFilter combineFilters(int operation, SpectrumFilter filter1, SpectrumFilter filter2) throws Exception;

	/**
	 * There is no operator argument, and the tests show the handle is matched with equals.
	 */
	SpectrumFilter createModelHandleFilter(int value) throws Exception;

	SpectrumFilter createAlarmSeverityFilter(int relationOperator, int value) throws Exception;

	/**
	 * The date is compared in whole seconds; the tests turn 1700000000123 ms into 1700000000.
	 */
	SpectrumFilter createAlarmCreationDateFilter(int relationOperator, Date dateValue) throws Exception;

	SpectrumFilter createTroubleshooterFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createTicketIDFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createAlarmStatusFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createAlarmAckFilter(int relationOperator, boolean boolValue) throws Exception;

	SpectrumFilter createAlarmUserClearableFilter(int relationOperator, boolean boolValue) throws Exception;

	/**
	 * There is no operator argument. In the tests a full event ID matches with equals, while the
	 * same ID cut short after its fourth dash-separated group throws IllegalArgumentException.
	 */
	SpectrumFilter createEventIDFilter(String strValue) throws Exception;

	SpectrumFilter createEventSeverityFilter(int relationOperator, int value) throws Exception;

	SpectrumFilter createEventCreationDateFilter(int relationOperator, Date dateValue) throws Exception;

	SpectrumFilter createEventCreatorFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createEventModelNameFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createEventModelTypeFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createModelNameFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createModelTypeNameFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createModelNetworkAddressFilter(int relationOperator, String strValue) throws Exception;

	SpectrumFilter createModelMaintenanceFilter(int relationOperator, boolean boolValue) throws Exception;

	SpectrumFilter createModelHibernateFilter(int relationOperator, boolean boolValue) throws Exception;
}
