/*
 * Declares the work one connection does against a domain: reading and changing alarms, reading and
 * creating events, reading and searching models, and turning an alarm into a C2O value map. The
 * factory caches a connection under getCacheId, asks isOld before handing it out again, and calls
 * disconnect on an old one. In the tests, jobs on a domain that cannot be found return null, empty
 * arrays, zero or false instead of throwing.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OValueMap;

import java.util.HashMap;
import java.util.List;

/**
 * A connection to one SPECTRUM domain, as SpectrumServerConnectionFactory hands it out.
 */
public interface SpectrumServerConnection {

	/**
	 * This is the key from buildCacheId: version, domain, user, password and port joined by bars,
	 * so changing any one of them gives a separate cached connection.
	 */
	String getCacheId();

	void setAttributes(String domainId, String user, String pwd, String port);

	String[] GetServerXfaceParams();

	String getVersion();

	void disconnect();

	boolean connected();

	String getID();

	String getUser();

	int getDomainID();

	/**
	 * With false only the standard attributes are read; the tests then find getEventIDList null.
	 */
	SpectrumAlarm[] fetchAlarms(boolean retrieveAllAttributes);

	SpectrumAlarm[] fetchAlarms(SpectrumFilter filter, boolean retrieveAllAttributes);

	SpectrumAlarm.SpectrumAlarmAttributes[] getAlarmAttributesList();

	int[] getAlarmAttrIDList();

	void printAlarmData(SpectrumAlarm spectrumAlarm);

	SpectrumEvent[] fetchEvents();

	SpectrumEvent[] fetchEvents(SpectrumFilter filter);

	String getModelInfo(int modelID);

	boolean setAlarmAck(String alarmID, boolean value);

	boolean setAlarmStatus(String alarmID, String value);

	boolean setAlarmTroubleshooter(String alarmID, String value);

	boolean setAlarmTicketID(String alarmID, String value);

	boolean setAlarmWebURL(String alarmID, String value);

	boolean setAlarmMultipleValues(String alarmID, int[] alarmAttrIdList, String[] newValList);

	boolean clearAlarm(String alarmID);

	SpectrumAlarm getAlarm(String alarmID, boolean retrieveAllAttributes);

	HashMap<Integer, SpectrumAttributeValue> getAlarmAttributes(String alarmID, int[] attrs);

	SpectrumEvent getEvent(String eventID);

	String createEvent(int modelID, int eventCode, int severity);

	String createEvent(SpectrumEvent.CreateEventAttributes evAttrs);

	boolean isOld();

	C2OValueMap toC2OAlarmValueMap(SpectrumAlarm spectrumAlarm, C2OField[] addtnlFields);

	SpectrumModel.CsCorbaModel getCsCModel(int modelID, boolean getMTypeAttr);

	HashMap<Integer, SpectrumModel.ModelTypeAttrValue> getModelAttrValList(int modelID, boolean retrieveAll);

	/**
	 * Returns null, not a partial map, when the model lacks any one of the listed attributes.
	 */
	HashMap<Integer, SpectrumModel.ModelTypeAttrValue> getModelAttrValList(int modelID, int[] attrIDList);

	List<HashMap<Integer, SpectrumModel.ModelTypeAttrValue>> getModelAttrValList(int[] modelIDList);

	/**
	 * A null filter matches every model in the domain, four in the tests.
	 */
	int[] fetchModelIDList(SpectrumFilter filter);

	boolean setModelMaintenance(int modelID, boolean setMaintenance);

	boolean setModelHibernate(int modelID, boolean setHibernate);

	boolean updateModelAnyAttrs(int modelID, HashMap<Integer, String> attrVals);

	boolean updateModelStdAttrs(int modelID, HashMap<Integer, String> attrVals);
}
