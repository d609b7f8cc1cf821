/*
 * Stand-in for one SPECTRUM server domain, which cannot be had here: its models, model types,
 * alarms and events live in memory, read from a plain text data file (see spectrum-domain.txt).
 */
package spectrum.standin;

import static com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e.*;
import static com.aprisma.spectrum.core.idl.CsCError.CsCError_e.OPERATION_FAILURE;
import static com.aprisma.spectrum.core.idl.CsCError.CsCError_e.SUCCESS;

import com.aprisma.spectrum.core.idl.CsCAlarmDomain;
import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarm;
import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarmList;
import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAttrErrorListOfAlarms;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrError;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrErrorList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrFlags;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrProperties;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrPropertiesList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrReadMode_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCMTypeAttrGroupNode;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCMTypeAttrProperties;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValueType_e;
import com.aprisma.spectrum.core.idl.CsCError.CsCErrorList;
import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;
import com.aprisma.spectrum.core.idl.CsCEventDomain;
import com.aprisma.spectrum.core.idl.CsCEventDomainPackage.CsCEvent;
import com.aprisma.spectrum.core.idl.CsCEventDomainPackage.CsCEventList;
import com.aprisma.spectrum.core.idl.CsCModelDomain;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCAttrErrorListOfModels;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCAttrValListOfModels;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCModelAttrErrorList;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCModelAttrValList;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCModelProperties;
import com.aprisma.spectrum.core.idl.CsCModelType;
import com.aprisma.spectrum.core.idl.CsCTypeCatalog;
import com.aprisma.spectrum.core.util.CsCorbaUniqueIDHelper;
import com.aprisma.spectrum.core.util.CsCorbaValueHelper;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * One SPECTRUM domain as the connection sees it: model domain, alarm domain, event domain and type
 * catalog, acting for one user. The data is read once for each data file, from the file that the
 * system property spectrum.data names, else from spectrum-domain.txt on the class path, and is
 * shared by every lookup of the domain.
 */
public class SpectrumDomainStandIn implements CsCModelDomain, CsCAlarmDomain, CsCEventDomain, CsCTypeCatalog {

	/** A model, alarm or event: its attribute values by ID, those that its own fields answer among them. */
	static class Record {
		byte[] uid;
		int handle, type, cause, priority;
		short severity;
		boolean preexisting;
		final Map<Integer, CsCValue> attrs = new HashMap<Integer, CsCValue>();
	}

	static class ModelType {
		final String name;
		final Map<Integer, CsCAttrProperties> attrs = new LinkedHashMap<Integer, CsCAttrProperties>();

		ModelType(String name) {
			this.name = name;
		}
	}

	static class Domain {
		String name;
		int id, requests;
		final Map<Integer, ModelType> types = new HashMap<Integer, ModelType>();
		final Map<Integer, Record> models = new LinkedHashMap<Integer, Record>();
		final Map<Integer, CsCAttrProperties> alarmAttrs = new LinkedHashMap<Integer, CsCAttrProperties>();
		final Map<String, Record> alarms = new LinkedHashMap<String, Record>();
		final Map<String, Record> events = new LinkedHashMap<String, Record>();
	}

	private static final Map<String, Domain> loaded = new HashMap<String, Domain>();
	private final Domain domain;
	private final String user;

	private SpectrumDomainStandIn(Domain domain, String user) {
		this.domain = domain;
		this.user = user;
	}

	/** The domain named name, acting for user; a name with no data throws OBJECT_NOT_EXIST. */
	public static synchronized SpectrumDomainStandIn lookup(String name, String user) {
		String file = System.getProperty("spectrum.data", "");
		Domain domain = loaded.get(file);
		if (domain == null) {
			domain = load(file);
			loaded.put(file, domain);
		}
		if (!domain.name.equals(name))
			throw new OBJECT_NOT_EXIST("No SPECTRUM domain named " + name);
		return new SpectrumDomainStandIn(domain, user);
	}

	// MODEL DOMAIN

	public int getModelDomainID() {
		return domain.id;
	}

	public CsCAlarmDomain getAlarmDomain() {
		return this;
	}

	public CsCTypeCatalog getTypeCatalog() {
		return this;
	}

	public CsCModelProperties getModelProperties(int modelID) {
		Record model = model(modelID);
		return new CsCModelProperties(modelID, text(model.attrs.get(65646)), domain.id, model.type,
				domain.types.get(model.type).name);
	}

	/** Each model's value of each attribute, and an error for each that the model lacks. */
	public CsCAttrValListOfModels readAttrValListOfModelsByIDs(int[] modelIDs, int[] attrIDs,
			CsCAttrReadMode_e[] modes) {
		CsCModelAttrValList[] lists = new CsCModelAttrValList[modelIDs.length];
		for (int i = 0; i < modelIDs.length; i++) {
			Record model = domain.models.get(modelIDs[i]);
			CsCAttrValue[] vals = new CsCAttrValue[attrIDs.length];
			for (int j = 0; j < attrIDs.length; j++) {
				CsCValue val = (model == null ? null : model.attrs.get(attrIDs[j]));
				vals[j] = new CsCAttrValue(attrIDs[j], val, (val == null ? OPERATION_FAILURE : SUCCESS));
			}
			lists[i] = new CsCModelAttrValList(modelIDs[i], new CsCAttrValList(vals, SUCCESS));
		}
		return new CsCAttrValListOfModels(lists, SUCCESS);
	}

	public CsCAttrErrorListOfModels writeAttrValListOfModelsByIDs(int[] modelIDs, CsCAttrValList values) {
		CsCModelAttrErrorList[] lists = new CsCModelAttrErrorList[modelIDs.length];
		CsCError_e all = SUCCESS;
		for (int i = 0; i < modelIDs.length; i++) {
			Record model = domain.models.get(modelIDs[i]);
			CsCAttrErrorList errors = write(model, (model == null ? null : domain.types.get(model.type).attrs), values);
			lists[i] = new CsCModelAttrErrorList(modelIDs[i], errors);
			all = (errors.error == SUCCESS ? all : OPERATION_FAILURE);
		}
		return new CsCAttrErrorListOfModels(lists, all);
	}

	public int[] getModelIDListByAttrFilter(CsCValue[] filter) {
		List<Record> found = select(domain.models, filter);
		int[] handles = new int[found.size()];
		for (int i = 0; i < handles.length; i++)
			handles[i] = found.get(i).handle;
		return handles;
	}

	/** A new event on the model, by the user, with the model's name and type and the values given. */
	public byte[] createEvent(int modelID, int eventType, CsCAttrValList values) {
		Record model = model(modelID);
		Record event = new Record();
		event.uid = CsCorbaUniqueIDHelper.parse(UUID.randomUUID().toString(), null);
		event.type = eventType;
		event.attrs.put(73660, new CsCValue(CSC_EVENT_ID, event.uid));
		event.attrs.put(73550, new CsCValue(CSC_DATE_TIME, (int) (System.currentTimeMillis() / 1000L)));
		event.attrs.put(73657, new CsCValue(CSC_TEXT_STRING, user));
		event.attrs.put(73555, new CsCValue(CSC_MODEL_ID, modelID));
		for (int attr : new int[] { 65646, 65536, 65537 })
			event.attrs.put(attr, model.attrs.get(attr));
		for (CsCAttrValue val : (values == null ? new CsCAttrValue[0] : values.list)) {
			if (val != null)
				event.attrs.put(val.attributeID, val.value);
		}
		domain.events.put(CsCorbaUniqueIDHelper.toString(event.uid), event);
		return event.uid;
	}

	// TYPE CATALOG

	public CsCModelType getModelType(int modelTypeID) {
		ModelType type = domain.types.get(modelTypeID);
		if (type == null)
			throw new BAD_PARAM("No model type 0x" + Integer.toHexString(modelTypeID));
		CsCMTypeAttrGroupNode[] forest = new CsCMTypeAttrGroupNode[type.attrs.size()];
		int i = 0;
		for (CsCAttrProperties attr : type.attrs.values())
			forest[i++] = new CsCMTypeAttrGroupNode(new CsCMTypeAttrProperties(attr));
		return () -> forest.clone();
	}

	// ALARM DOMAIN

	public CsCAlarmList getAlarmListByAttrFilter(CsCValue[] filter, int[] attrIDs) {
		List<CsCAlarm> found = new ArrayList<CsCAlarm>();
		for (Record alarm : select(domain.alarms, filter))
			found.add(new CsCAlarm(alarm.uid, alarm.cause, alarm.severity, alarm.priority, alarm.preexisting,
					values(alarm, attrIDs)));
		return new CsCAlarmList(found.toArray(new CsCAlarm[0]), SUCCESS);
	}

	public CsCAttrPropertiesList getAlarmSpecificAttrList() {
		return new CsCAttrPropertiesList(domain.alarmAttrs.values().toArray(new CsCAttrProperties[0]), SUCCESS);
	}

	public CsCAttrErrorListOfAlarms writeAttrValListOfAlarms(byte[][] alarmIDs, CsCAttrValList values) {
		CsCAttrErrorList[] lists = new CsCAttrErrorList[alarmIDs.length];
		CsCError_e all = SUCCESS;
		for (int i = 0; i < alarmIDs.length; i++) {
			lists[i] = write(domain.alarms.get(CsCorbaUniqueIDHelper.toString(alarmIDs[i])), domain.alarmAttrs, values);
			all = (lists[i].error == SUCCESS ? all : OPERATION_FAILURE);
		}
		return new CsCAttrErrorListOfAlarms(lists, all);
	}

	public CsCErrorList clearAlarmList(byte[][] alarmIDs) {
		CsCError_e[] errors = new CsCError_e[alarmIDs.length];
		CsCError_e all = SUCCESS;
		for (int i = 0; i < alarmIDs.length; i++) {
			errors[i] = (domain.alarms.remove(CsCorbaUniqueIDHelper.toString(alarmIDs[i])) == null
					? OPERATION_FAILURE : SUCCESS);
			all = (errors[i] == SUCCESS ? all : OPERATION_FAILURE);
		}
		return new CsCErrorList(errors, all);
	}

	// EVENT DOMAIN

	public CsCEventList getEventListByAttrFilter(CsCValue[] filter, int[] attrIDs, IntHolder requestID) {
		requestID.value = ++domain.requests;
		List<CsCEvent> found = new ArrayList<CsCEvent>();
		for (Record event : select(domain.events, filter))
			found.add(new CsCEvent(event.uid, event.type, values(event, attrIDs)));
		return new CsCEventList(found.toArray(new CsCEvent[0]), SUCCESS);
	}

	// RECORDS

	private Record model(int modelID) {
		Record model = domain.models.get(modelID);
		if (model == null)
			throw new BAD_PARAM("No model 0x" + Integer.toHexString(modelID));
		return model;
	}

	private static String text(CsCValue val) {
		return (val == null ? "" : val.toString());
	}

	/** The record's values of those attributes that it has. */
	private static CsCAttrValList values(Record record, int[] attrIDs) {
		List<CsCAttrValue> vals = new ArrayList<CsCAttrValue>();
		for (int attr : attrIDs) {
			CsCValue val = record.attrs.get(attr);
			if (val != null)
				vals.add(new CsCAttrValue(attr, val, SUCCESS));
		}
		return new CsCAttrValList(vals.toArray(new CsCAttrValue[0]), SUCCESS);
	}

	/**
	 * Stores each set value whose attribute the record's properties name as writable; every other
	 * value, and every value for a missing record, is an error. A null value throws BAD_PARAM, as
	 * CORBA cannot marshal one.
	 */
	private static CsCAttrErrorList write(Record record, Map<Integer, CsCAttrProperties> props, CsCAttrValList values) {
		CsCAttrError[] errors = new CsCAttrError[values.list.length];
		CsCError_e all = SUCCESS;
		for (int i = 0; i < errors.length; i++) {
			CsCAttrValue val = values.list[i];
			if (val.value == null)
				throw new BAD_PARAM("A null value cannot be marshalled");
			CsCAttrProperties prop = (record == null ? null : props.get(val.attributeID));
			boolean ok = (prop != null && prop.flags.writable && val.value.discriminator() != null);
			if (ok)
				record.attrs.put(val.attributeID, val.value);
			errors[i] = new CsCAttrError(val.attributeID, (ok ? SUCCESS : OPERATION_FAILURE));
			all = (ok ? all : OPERATION_FAILURE);
		}
		return new CsCAttrErrorList(errors, all);
	}

	// FILTERS

	private static List<Record> select(Map<?, Record> records, CsCValue[] filter) {
		List<Record> found = new ArrayList<Record>();
		for (Record record : records.values()) {
			if (filter.length == 0 || matches(filter, new int[1], record))
				found.add(record);
		}
		return found;
	}

	/**
	 * Evaluates the tree that starts at filter[at[0]], in the prefix order of CsCorbaFilterNode, and
	 * moves at[0] past it. A record without the attribute does not match.
	 */
	private static boolean matches(CsCValue[] filter, int[] at, Record record) {
		CsCOperator_e op = filter[at[0]++].operatorValue();
		if (op == CsCOperator_e.CSC_AND || op == CsCOperator_e.CSC_OR) {
			boolean left = matches(filter, at, record);
			boolean right = matches(filter, at, record);
			return (op == CsCOperator_e.CSC_AND ? left && right : left || right);
		}
		CsCValue have = record.attrs.get(filter[at[0]++].attributeID());
		CsCValue want = filter[at[0]++];
		if (have == null)
			return false;
		boolean numbers = (have.value() instanceof Number && want.value() instanceof Number);
		String h = have.toString().toLowerCase(), w = want.toString().toLowerCase();
		switch (op) {
		case CSC_EQUALS:
			return have.toString().equals(want.toString());
		case CSC_LESS_THAN_OR_EQUALS:
			return numbers && ((Number) have.value()).doubleValue() <= ((Number) want.value()).doubleValue();
		case CSC_GREATER_THAN_OR_EQUALS:
			return numbers && ((Number) have.value()).doubleValue() >= ((Number) want.value()).doubleValue();
		case CSC_HAS_SUBSTRING_IGNORE_CASE:
			return h.contains(w);
		case CSC_DOES_NOT_EQUAL_IGNORE_CASE:
			return !h.equals(w);
		case CSC_HAS_PREFIX_IGNORE_CASE:
			return h.startsWith(w);
		case CSC_HAS_SUFFIX_IGNORE_CASE:
			return h.endsWith(w);
		default:
			return false;
		}
	}

	// DATA FILE

	private static int id(String text) {
		return (int) Long.decode(text).longValue();
	}

	/** attr or alarmattr ID GROUP TYPE FLAGS NAME, where FLAGS is r, w and l or - in that order. */
	private static CsCAttrProperties props(String[] w) {
		return new CsCAttrProperties(id(w[1]), w[5], id(w[2]), CsCValueType_e.valueOf(w[3]),
				new CsCAttrFlags(w[4].charAt(0) == 'r', w[4].charAt(1) == 'w', w[4].charAt(2) == 'l'), SUCCESS);
	}

	private static Domain load(String file) {
		Domain domain = new Domain();
		CsCorbaValueHelper vh = new CsCorbaValueHelper();
		try (InputStream data = (file.isEmpty() ? SpectrumDomainStandIn.class.getResourceAsStream("/spectrum-domain.txt")
				: new FileInputStream(file));
				BufferedReader in = new BufferedReader(new InputStreamReader(data, StandardCharsets.UTF_8))) {
			ModelType type = null;
			Record record = null;
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] w = line.split("\\s+");
				switch (w[0]) {
				case "domain":
					domain.name = w[1];
					domain.id = id(w[2]);
					break;
				case "type":
					type = new ModelType(w[2]);
					domain.types.put(id(w[1]), type);
					break;
				case "attr":
					type.attrs.put(id(w[1]), props(w));
					break;
				case "alarmattr":
					domain.alarmAttrs.put(id(w[1]), props(w));
					break;
				case "model":
					record = new Record();
					record.handle = id(w[1]);
					record.type = id(w[2]);
					record.attrs.put(65537, new CsCValue(CSC_MODEL_TYPE_ID, record.type));
					record.attrs.put(65536, new CsCValue(CSC_TEXT_STRING, domain.types.get(record.type).name));
					domain.models.put(record.handle, record);
					break;
				case "alarm":
					record = new Record();
					record.uid = CsCorbaUniqueIDHelper.parse(w[1], null);
					record.cause = id(w[2]);
					record.severity = Short.parseShort(w[3]);
					record.priority = Integer.parseInt(w[4]);
					record.preexisting = Boolean.parseBoolean(w[5]);
					record.attrs.put(73628, new CsCValue(CSC_ALARM_ID, record.uid));
					record.attrs.put(73552, new CsCValue(CSC_INTEGER, record.cause));
					record.attrs.put(73558, new CsCValue(CSC_INTEGER, (int) record.severity));
					domain.alarms.put(CsCorbaUniqueIDHelper.toString(record.uid), record);
					break;
				case "event":
					record = new Record();
					record.uid = CsCorbaUniqueIDHelper.parse(w[1], null);
					record.type = id(w[2]);
					record.attrs.put(73660, new CsCValue(CSC_EVENT_ID, record.uid));
					domain.events.put(CsCorbaUniqueIDHelper.toString(record.uid), record);
					break;
				case "val":
					String[] v = line.split("\\s+", 4);
					CsCValueType_e valType = CsCValueType_e.valueOf(v[2]);
					record.attrs.put(id(v[1]), new CsCValue(valType, vh.parse(valType, (v.length > 3 ? v[3] : ""))));
					break;
				default:
					throw new IllegalArgumentException("Unknown line in SPECTRUM domain data: " + line);
				}
			}
			return domain;
		} catch (IOException ex) {
			throw new UncheckedIOException("Cannot read SPECTRUM domain data " + file, ex);
		}
	}
}
