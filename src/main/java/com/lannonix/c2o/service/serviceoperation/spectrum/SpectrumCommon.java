/*
 * Converts values between Spectrum's CORBA union CsCValue and the program's own forms. Strings are
 * parsed into a CsCValue by a numeric type code, and a CsCValue is turned into a string, a
 * ModelTypeAttrValue, a C2OValue bean or a SpectrumValue by switching on the union's discriminator
 * value; the codes 0 to 32 pick the same member in every switch. Attribute value lists and
 * attribute property records are also mapped into SpectrumValue maps and SpectrumAttributeProperty
 * objects. All methods are static, each builds its own CsCorbaValueHelper, and they share only the
 * logger and the constant tables; failures are mostly logged and returned as null.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrProperties;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.util.CsCorbaValueHelper;
import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2ODate;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OLong;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.service.serviceoperation.spectrum.SpectrumModel.ModelTypeAttrValue;
import com.lannonix.c2o.util.DateUtil;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class SpectrumCommon {

	private static Logger logger = Logger.getLogger(SpectrumCommon.class);

	// CsCValue type for each service operation type (indexed by service operation type)
	public static final int[] SVCOP_CSCVAL_TYPE = {27, 15, 6, 8, 17, 19, 32, 22, 29, 24, 30};

	/**
	 * The accepted spellings are compared against the upper-cased input, so they must be stored in
	 * upper case; "yes", "Yes" and "YES" all match "YES".
	 */
	private static String[] trueValues = {"TRUE","YES","1"};
	private static String[] falseValues = {"FALSE","NO","0"};
		
	
	/**
	 * Returns TRUE for TRUE, YES or 1 and FALSE for FALSE, NO or 0, in any letter case, and null
	 * for anything else, e.g. "y" or " yes" with a leading space. val must not be null because
	 * toUpperCase is called on it directly.
	 */
	public static Boolean getBooleanValue(String val)
	{
		for(int i=0;i<trueValues.length;i++)
		{
			if(val.toUpperCase().equals(trueValues[i]))
				return new Boolean(true);
		}
		for(int i=0;i<falseValues.length;i++)
		{
			if(val.toUpperCase().equals(falseValues[i]))
				return new Boolean(false);
		}
		return null;
	}
	
	/**
	 * Looks up the CsCValue type code for a service operation type in SVCOP_CSCVAL_TYPE and parses
	 * with it. For example, svcopType 1 maps to 15, which parses an int value, and 4 maps to 17,
	 * which parses a model ID. A svcopType at or past the table length (11 or more) gives null
	 * without parsing, and a parse failure also gives null.
	 */
	public static CsCValue getCsCValueBySvcOpType(String strValue, int svcopType) {
		if(SVCOP_CSCVAL_TYPE.length > svcopType) {
			return getCsCValueFromString(strValue, SVCOP_CSCVAL_TYPE[svcopType]);
		} else {
			return null;
		}
	}

	/**
	 * Builds an empty CsCValue union and sets the one member chosen by valType, parsing strValue
	 * with the helper's matching parse method. If the parse throws, the error is logged and null
	 * is returned. An unknown type code is not an error; it is stored as text.
	 */
	public static CsCValue getCsCValueFromString(String strValue, int valType) {
		CsCValue retValue = new CsCValue();
		CsCorbaValueHelper vh = new CsCorbaValueHelper();

		try {
			switch (valType) {
			case 0:
				retValue.actionID(vh.parseActionID(strValue));
				break;
			case 1:
				retValue.agentID(vh.parseAgentID(strValue));
				break;
			case 2:
				retValue.alarmID(vh.parseAlarmID(strValue));
				break;
			case 3:
				retValue.attributeID(vh.parseAttributeID(strValue));
				break;
			case 4:
				retValue.attrGroupID(vh.parseAttrGroupID(strValue));
				break;
			case 5:
				retValue.attrValID(vh.parseAttrValID(strValue));
				break;
			case 6:
				retValue.boolValue(vh.parseBoolValue(strValue));
				break;
			case 7:
				retValue.counterValue(vh.parseCounterValue(strValue));
				break;
			case 8:
				retValue.dateTime(vh.parseDateTime(strValue));
				break;
			case 9:
				retValue.developerID(vh.parseDeveloperID(strValue));
				break;
			case 10:
				retValue.enumValue(vh.parseEnumValue(strValue));
				break;
			case 11:
				retValue.eventID(vh.parseEventID(strValue));
				break;
			case 12:
				retValue.eventIDList(vh.parseEventIDList(strValue));
				break;
			case 13:
				retValue.gaugeValue(vh.parseGaugeValue(strValue));
				break;
			case 14:
				retValue.hiddenValue(vh.parseHiddenValue(strValue));
				break;
			case 15:
				retValue.intValue(vh.parseIntValue(strValue));
				break;
			case 16:
				retValue.ipAddress(vh.parseIPAddress(strValue));
				break;
			case 17:
				retValue.modelID(vh.parseModelID(strValue));
				break;
			case 18:
				retValue.modelDomainID(vh.parseModelDomainID(strValue));
				break;
			case 19:
				retValue.modelTypeID(vh.parseModelTypeID(strValue));
				break;
			case 20:
				retValue.nullValue(vh.parseNullValue(strValue));
				break;
			case 21:
				retValue.objectID(vh.parseObjectID(strValue));
				break;
			case 22:
				retValue.octetString(vh.parseOctetString(strValue));
				break;
			case 23:
				retValue.operatorValue(vh.parseOperatorValue(strValue));
				break;
			case 24:
				retValue.realValue(vh.parseRealValue(strValue));
				break;
			case 25:
				retValue.relationID(vh.parseRelationID(strValue));
				break;
			case 26:
				retValue.taggedOctetString(vh.parseTaggedOctetString(strValue));
				break;
			case 27:
				retValue.textString(vh.parseTextString(strValue));
				break;
			case 28:
				retValue.tagString(vh.parseTagString(strValue));
				break;
			case 29:
				retValue.timeTicks(vh.parseTimeTicks(strValue));
				break;
			case 30:
				retValue.uLong64Value(vh.parseULong64Value(strValue));
				break;
			// Codes 31 and 32 have no parse branch here and, like any code outside 0 to 32, store
			// strValue as a text string. So svcop index 6, which maps to 32, is parsed as text.
			case 31:
			case 32:
			default: // use text by default
				retValue.textString(vh.parseTextString(strValue));
			}
			return retValue;
		} catch (Exception ex) {
			logger.error("Cannot parse CsCValue from string value [" + strValue + "] of type [" + valType + "]", ex);
			return null;
		}
	}

	/**
	 * Prints the member selected by the discriminator with the helper's toString counterpart of
	 * each parse method. It also prints the OID value list (31) and internet address (32) members
	 * that the parser never sets. Any exception is logged and gives null.
	 */
	public static String getStringValCsCValue(CsCValue val) {
		try {
			String strValue = "";
			CsCorbaValueHelper vh = new CsCorbaValueHelper();

			// Under the Java CORBA union mapping, reading a member other than the active one
			// throws. So each branch reads only the member its discriminator value names.
			switch (val.discriminator().value()) {
			case 0:
				strValue = vh.toStringActionID(val.actionID());
				break;
			case 1:
				strValue = vh.toStringAgentID(val.agentID());
				break;
			case 2:
				strValue = vh.toStringAlarmID(val.alarmID());
				break;
			case 3:
				strValue = vh.toStringAttributeID(val.attributeID());
				break;
			case 4:
				strValue = vh.toStringAttrGroupID(val.attrGroupID());
				break;
			case 5:
				strValue = vh.toStringAttrValID(val.attrValID());
				break;
			case 6:
				strValue = vh.toStringBoolValue(val.boolValue());
				break;
			case 7:
				strValue = vh.toStringCounterValue(val.counterValue());
				break;
			case 8:
				strValue = vh.toStringDateTime(val.dateTime());
				break;
			case 9:
				strValue = vh.toStringDeveloperID(val.developerID());
				break;
			case 10:
				strValue = vh.toStringEnumValue(val.enumValue());
				break;
			case 11:
				strValue = vh.toStringEventID(val.eventID());
				break;
			case 12:
				strValue = vh.toStringEventIDList(val.eventIDList());
				break;
			case 13:
				strValue = vh.toStringGaugeValue(val.gaugeValue());
				break;
			case 14:
				strValue = vh.toStringHiddenValue(val.hiddenValue());
				break;
			case 15:
				strValue = vh.toStringIntValue(val.intValue());
				break;
			case 16:
				strValue = vh.toStringIPAddress(val.ipAddress());
				break;
			case 17:
				// A model ID that fails to print is reported as "0" instead of failing the whole
				// call.
				try {
					strValue = vh.toStringModelID(val.modelID());
				}
				catch(Exception ex) {
					strValue = "0";
				}
				break;
			case 18:
				strValue = vh.toStringModelDomainID(val.modelDomainID());
				break;
			case 19:
				strValue = vh.toStringModelTypeID(val.modelTypeID());
				break;
			case 20:
				// The null member prints as an empty string without asking the helper.
				strValue = "";
				break;
			case 21:
				strValue = vh.toStringObjectID(val.objectID());
				break;
			case 22:
				strValue = vh.toStringOctetString(val.octetString());
				break;
			case 23:
				strValue = vh.toStringOperatorValue(val.operatorValue());
				break;
			case 24:
				strValue = vh.toStringRealValue(val.realValue());
				break;
			case 25:
				strValue = vh.toStringRelationID(val.relationID());
				break;
			case 26:
				strValue = vh.toStringTaggedOctetString(val.taggedOctetString());
				break;
			case 27:
				strValue = vh.toStringTextString(val.textString());
				break;
			case 28:
				strValue = vh.toStringTagString(val.tagString());
				break;
			case 29:
				strValue = vh.toStringTimeTicks(val.timeTicks());
				break;
			case 30:
				strValue = vh.toStringULong64Value(val.uLong64Value());
				break;
			case 31:
				strValue = vh.toStringOIDValueList(val.oidValueList());
				break;
			case 32:
				strValue = vh.toStringInternetAddressValue(val.internetAddress());
				break;
			default:
				// Unknown discriminators fall back to the union's own toString.
				strValue = val.toString();
			}
			return strValue;
		} catch (Exception ex) {
			logger.error("Cannot parse string from CsCValue [" + val.toString() + "] of type ["
					+ val.discriminator().value() + "]", ex);
			return null;
		}
	}
	// get the model attribute value of a type
	public static SpectrumModel.ModelTypeAttrValue getModelAttrValCsCValue(CsCValue val) {
		// Wraps the printed value in a ModelTypeAttrValue, printing single members the same way as
		// getStringValCsCValue. The two list members, event ID lists (12) and OID value lists
		// (31), are built into a string array instead.
		try {
			ModelTypeAttrValue retValue;
			CsCorbaValueHelper vh = new CsCorbaValueHelper();

			switch (val.discriminator().value()) {
			case 0:
				retValue = new ModelTypeAttrValue(vh.toStringActionID(val.actionID()));
				break;
			case 1:
				retValue = new ModelTypeAttrValue(vh.toStringAgentID(val.agentID()));
				break;
			case 2:
				retValue = new ModelTypeAttrValue(vh.toStringAlarmID(val.alarmID()));
				break;
			case 3:
				retValue = new ModelTypeAttrValue(vh.toStringAttributeID(val.attributeID()));
				break;
			case 4:
				retValue = new ModelTypeAttrValue(vh.toStringAttrGroupID(val.attrGroupID()));
				break;
			case 5:
				retValue = new ModelTypeAttrValue(vh.toStringAttrValID(val.attrValID()));
				break;
			case 6:
				retValue = new ModelTypeAttrValue(vh.toStringBoolValue(val.boolValue()));
				break;
			case 7:
				retValue = new ModelTypeAttrValue(vh.toStringCounterValue(val.counterValue()));
				break;
			case 8:
				retValue = new ModelTypeAttrValue(vh.toStringDateTime(val.dateTime()));
				break;
			case 9:
				retValue = new ModelTypeAttrValue(vh.toStringDeveloperID(val.developerID()));
				break;
			case 10:
				retValue = new ModelTypeAttrValue(vh.toStringEnumValue(val.enumValue()));
				break;
			case 11:
				retValue = new ModelTypeAttrValue(vh.toStringEventID(val.eventID()));
				break;
			case 12:
				try {
					// Each event ID in the list is printed separately. If any one fails, the whole
					// value becomes an empty array rather than a partial one.
					byte[][] eventIDArray = val.eventIDList();
					String[] returnList = new String[eventIDArray.length];
					for(int i=0;i< eventIDArray.length;i++)
					{
					  returnList[i] = vh.toStringEventID(eventIDArray[i]);
					}
					retValue = new ModelTypeAttrValue(returnList);
				}
				catch(Exception ex)
				{
                  retValue = new ModelTypeAttrValue(new String[0]);
				}
				break;
			case 13:
				retValue = new ModelTypeAttrValue(vh.toStringGaugeValue(val.gaugeValue()));
				break;
			case 14:
				retValue = new ModelTypeAttrValue(vh.toStringHiddenValue(val.hiddenValue()));
				break;
			case 15:
				retValue = new ModelTypeAttrValue(vh.toStringIntValue(val.intValue()));
				break;
			case 16:
				retValue = new ModelTypeAttrValue(vh.toStringIPAddress(val.ipAddress()));
				break;
			case 17:
				try {
				    retValue = new ModelTypeAttrValue(vh.toStringModelID(val.modelID()));
				}
				catch(Exception ex) {
				    // Same "0" fallback for an unprintable model ID as in getStringValCsCValue.
				    retValue = new ModelTypeAttrValue("0");					
				}
				break;
			case 18:
				retValue = new ModelTypeAttrValue(vh.toStringModelDomainID(val.modelDomainID()));
				break;
			case 19:
				retValue = new ModelTypeAttrValue(vh.toStringModelTypeID(val.modelTypeID()));
				break;
			case 20:
				retValue = new ModelTypeAttrValue(new String(""));
				break;
			case 21:
				retValue = new ModelTypeAttrValue(vh.toStringObjectID(val.objectID()));
				break;
			case 22:
				retValue = new ModelTypeAttrValue(vh.toStringOctetString(val.octetString()));
				break;
			case 23:
				retValue = new ModelTypeAttrValue(vh.toStringOperatorValue(val.operatorValue()));
				break;
			case 24:
				retValue = new ModelTypeAttrValue(vh.toStringRealValue(val.realValue()));
				break;
			case 25:
				retValue = new ModelTypeAttrValue(vh.toStringRelationID(val.relationID()));
				break;
			case 26:
				retValue = new ModelTypeAttrValue(vh.toStringTaggedOctetString(val.taggedOctetString()));
				break;
			case 27:
				retValue = new ModelTypeAttrValue(vh.toStringTextString(val.textString()));
				break;
			case 28:
				retValue = new ModelTypeAttrValue(vh.toStringTagString(val.tagString()));
				break;
			case 29:
				retValue = new ModelTypeAttrValue(vh.toStringTimeTicks(val.timeTicks()));
				break;
			case 30:
				retValue = new ModelTypeAttrValue(vh.toStringULong64Value(val.uLong64Value()));
				break;
			case 31:
				try {
					CsCValue[] oidValueList = val.oidValueList();
					
					// entries after the first come in oid/value pairs
					String[] returnList = new String[(oidValueList.length-1)/2];
					// Element 0 is skipped and the rest is read as oid/value pairs, so the array
					// size is (length-1)/2. For example, 5 entries give 2 strings, built from
					// entries 1:2 and 3:4, with each side printed through getStringValCsCValue and
					// joined by a colon. An even length such as 4 runs past the end on the last
					// pair, and the catch then yields an empty array.
					int inx=0;
					for(int i=1;i<oidValueList.length;i += 2)
					{
					  returnList[inx++] = getStringValCsCValue(oidValueList[i])+":"+getStringValCsCValue(oidValueList[i+1]);
					}
					retValue = new ModelTypeAttrValue(returnList);
				}
				catch(Exception ex)
				{
                  retValue = new ModelTypeAttrValue(new String[0]);
				}
				break;
			case 32:
				retValue = new ModelTypeAttrValue(vh.toStringInternetAddressValue(val.internetAddress()));
				break;
			default:
				retValue = new ModelTypeAttrValue(val.toString());
			}
			return retValue;
		} catch (Exception ex) {
			logger.error("Cannot parse ModelTypeAttributeValue from CsCValue [" + val.toString() + "] of type ["
					+ val.discriminator().value() + "]", ex);
			return null;
		}
	}
	
	/**
	 * Maps a CsCValue to a C2O bean: booleans to C2OBoolean, dates to C2ODate, gauges to
	 * C2OInteger, ints to C2OLong, the two list members to C2OValueArray of strings, and
	 * everything else to C2OString. Each setter sits in its own try whose exception is dropped, so
	 * a failing member leaves the bean in place without that value being set.
	 */
	public static C2OValue convertCsValToC2O(CsCValue val) {
		Object o = null;
		CsCorbaValueHelper vh = new CsCorbaValueHelper();
		// Reassigned only by the event ID list and OID value list branches.
		String[] returnList = new String[0];

		try {
			switch (val.discriminator().value()) {
			case 2:
				o = new C2OString();
				try {
					((C2OString)o).setValue(vh.toStringAlarmID(val.alarmID()));
				}
				catch(Exception ex) {}
				break;
			case 6:
				o = new C2OBoolean();
				try {
					((C2OBoolean)o).setValue(val.boolValue());
				}
				catch(Exception ex) {}
				break;
			case 8:
				// This plain C2ODate is what is returned only if building the formatted one below
				// throws.
				o = new C2ODate();
				try {
					// The date member is treated as seconds and scaled to milliseconds for
					// java.util.Date; for example, 90 becomes 90000 ms. The same Date is passed as
					// both of C2ODate's first two arguments, together with DateUtil's long
					// date-time format.
					Date dtCreated = new Date(val.dateTime()*1000L);
					o = new C2ODate(dtCreated,dtCreated,DateUtil.getLongDateTimeFormat());				
				}
				catch(Exception ex) {}
				break;
			case 10:
				o = new C2OString();
				try {
					((C2OString)o).setValue(vh.toStringEnumValue(val.enumValue()));
				}
				catch(Exception ex) {}
				break;
			case 12:
				// If printing any event ID throws, o stays null. The fallback after the switch
				// then stores the union's toString as a C2OString instead of an array.
				try
				{
					byte[][] eventIDArray = val.eventIDList();
					returnList = new String[eventIDArray.length];
					for(int i=0;i< eventIDArray.length;i++)
					{
					  returnList[i] = vh.toStringEventID(eventIDArray[i]);
					}
					o = new C2OValueArray(returnList);
				}
				catch(Exception ex)
				{}
				break;
			case 13:
				o = new C2OInteger();
				try {
					((C2OInteger)o).setValue(val.gaugeValue());
				}
				catch(Exception ex) {}
				break;
			case 15:
				o = new C2OLong();
				try {
					((C2OLong)o).setValue(val.intValue());
				}
				catch(Exception ex) {}
				break;
			case 17:
				o = new C2OString();
				// The model ID is shown in lower-case hex with a 0x prefix; for example, 255 gives
				// "0xff". If reading it throws, "0x0" is stored.
				try { 
					((C2OString)o).setValue("0x"+Integer.toHexString(val.modelID()));
				}
				catch(Exception ex) {
					((C2OString)o).setValue("0x"+"0");
				}
				break;
			case 20:
				o = new C2OString();
				try {
					((C2OString)o).setValue("");
				}
				catch(Exception ex) {}
				break;
			case 21:
				o = new C2OString();
				try {
					((C2OString)o).setValue(vh.toStringObjectID(val.objectID()));
				} catch (Exception ex) {}
				break;
			case 22:
				try {
					o = new C2OString();
				    ((C2OString)o).setValue(vh.toStringOctetString(val.octetString()));
				}
				catch(Exception ex) {}
				break;
			case 27:
				o = new C2OString();
				try {
					((C2OString)o).setValue(val.textString());					
				}
				catch(Exception ex) {}
				break;
			case 31:
				try
				{
					CsCValue[] oidValueList = val.oidValueList();
					
					// Uses the same pairing as getModelAttrValCsCValue, skipping element 0. A
					// failure leaves o null, so the text fallback below applies.
					returnList = new String[(oidValueList.length-1)/2];
					int inx=0;
					for(int i=1;i<oidValueList.length;i += 2)
					{
					  returnList[inx++] = getStringValCsCValue(oidValueList[i])+":"+getStringValCsCValue(oidValueList[i+1]);
					}
					o = new C2OValueArray(returnList);
				}
				catch(Exception ex)
				{}
				break;
			default:
				// Discriminators without a branch here, such as 0 or 24, become a C2OString
				// holding the union's toString.
				o = new C2OString();
				try {
				   ((C2OString)o).setValue(val.toString());
				}
				catch(Exception ex) {}
			}
		} catch (Exception ex) {
			// This catch sees only exceptions that escape the inner try blocks, e.g. from reading
			// the discriminator or constructing a bean.
			logger.error("Cannot convert to C2OValue from CsCValue [" + val.toString() + "] of type ["
					+ val.discriminator().value() + "]", ex);
			return null;
		}
		
		// Reached when a list branch failed before assigning o. The value is then kept as text, so
		// a null is returned only from the catch above.
		if (o == null) {
			o = new C2OString();
			((C2OString)o).setValue(val.toString());
		}
		return (C2OValue)o;
	}
	
	/**
	 * Keys each attribute value in the list by its attribute ID, converting the value with
	 * getValueFromCsCValue. A later entry with the same ID replaces an earlier one, and a
	 * null-member value is stored as a null mapping. Any exception, such as from a null list
	 * array, is logged and the whole map is returned as null.
	 */
	public static HashMap<Integer,SpectrumValue> getSpectrumValueMap(CsCAttrValList aList) {
	  try {
	    HashMap<Integer,SpectrumValue> valMap = new HashMap<Integer,SpectrumValue>();
	    CsCAttrValue[] aVals = aList.list;
	    for(CsCAttrValue aVal : aVals) {
	      valMap.put(aVal.attributeID, getValueFromCsCValue(aVal.value));
	    }
	    return valMap;
	  }
	  catch(Exception ex) {
	    logger.error("Error creating map with attribute id and spectrum value class - ", ex);
	    return null;
	  }
	}
	
	/**
	 * Wraps each member in a SpectrumValue, passing the discriminator as the first argument and a
	 * second code chosen per member. Every list-shaped result (agent IDs, event ID list, object
	 * IDs, OID value list) uses code 12 with a String array, and most members printed to text by
	 * the helper use code 0. Returns null for the null member (20) and, after logging, for any
	 * exception that escapes the branches.
	 */
	public static SpectrumValue getValueFromCsCValue(CsCValue val) {
	    try {
			SpectrumValue retValue;
			CsCorbaValueHelper vh = new CsCorbaValueHelper();

			// Kept in a local so every SpectrumValue records which union member it came from.
			int specType = val.discriminator().value();
			
			switch (specType) {
			case 0:
				retValue = new SpectrumValue(specType,1,val.actionID());
				break;
			case 1:
				try {
					// Agent ID integers become decimal strings, one per element. If that fails, an
					// empty array is used with the same code 12.
					int[] aid = val.agentID();
					String[] ids = new String[aid.length];
					for(int i=0;i<aid.length;i++) {
						ids[i] = Integer.toString(aid[i]);
					}
					retValue = new SpectrumValue(specType,12,ids);
				}
				catch(Exception ex) {
					logger.error("List parsing error for Agent ID - " + vh.toStringAgentID(val.agentID()),ex);
					retValue = new SpectrumValue(specType,12,new String[0]);
				}
				break;
			case 2:
				retValue = new SpectrumValue(specType,0,vh.toStringAlarmID(val.alarmID()));
				break;
			case 3:
				retValue = new SpectrumValue(specType,11,val.attributeID());
				break;
			case 4:
				retValue = new SpectrumValue(specType,11,val.attrGroupID());
				break;
			case 5:
				retValue = new SpectrumValue(specType,11,val.attrValID());
				break;
			case 6:
				retValue = new SpectrumValue(specType,2,val.boolValue());
				break;
			case 7:
				retValue = new SpectrumValue(specType,1,val.counterValue());
				break;
			case 8:
				try {
					// Seconds are scaled to milliseconds as in convertCsValToC2O. If that throws,
					// the helper's printed date is stored as text with code 0 instead of code 3.
					Date dt = new Date(val.dateTime()*1000L);
					retValue = new SpectrumValue(specType,3,dt);
				}
				catch (Exception ex) {
					logger.error("Parsing error for date value - " + val.toString(),ex);
					retValue = new SpectrumValue(specType,0,vh.toStringDateTime(val.dateTime()));
				}
				break;
			case 9:
				retValue = new SpectrumValue(specType,11,val.developerID());
				break;
			case 10:
				retValue = new SpectrumValue(specType,1,val.enumValue());
				break;
			case 11:
				retValue = new SpectrumValue(specType,0,vh.toStringEventID(val.eventID()));
				break;
			case 12:
				try
				{
					byte[][] eventIDArray = val.eventIDList();
					String[] returnList = new String[eventIDArray.length];
					for(int i=0;i< eventIDArray.length;i++)
					{
					  returnList[i] = vh.toStringEventID(eventIDArray[i]);
					}
					retValue = new SpectrumValue(specType,12,returnList);
				}
				catch(Exception ex)
				{
					logger.error("List parsing error for Event ID List - " + val.toString(),ex);
	                retValue = new SpectrumValue(specType,12,new String[0]);
				}
				break;
			case 13:
				retValue = new SpectrumValue(specType,1,val.gaugeValue());
				break;
			case 14:
				retValue = new SpectrumValue(specType,1,val.hiddenValue());
				break;
			case 15:
				retValue = new SpectrumValue(specType,1,val.intValue());
				break;
			case 16:
				retValue = new SpectrumValue(specType,6,vh.toStringIPAddress(val.ipAddress()));
				break;
			case 17:
				try {
					// If reading the model ID throws, the value becomes 0 with code 11 rather than
					// code 4.
					retValue = new SpectrumValue(specType,4,val.modelID());
				}
				catch(Exception ex) {
					logger.error("Parsing error for model ID - " + val.toString(),ex);
				    retValue = new SpectrumValue(specType,11,0);
				}
				break;
			case 18:
				retValue = new SpectrumValue(specType,11,val.modelDomainID());
				break;
			case 19:
				retValue = new SpectrumValue(specType,5,val.modelTypeID());
				break;
			case 20:
				// The null member yields a null SpectrumValue, which getSpectrumValueMap stores as
				// a null map entry.
				logger.info("Null CsCValue found; set SpectrumValue to null");
				retValue = null;
				break;
			case 21:
				try {
					// Object ID integers are printed the same way as agent IDs, with an empty
					// array on failure.
					int[] oid = val.objectID();
					String[] ids = new String[oid.length];
					for(int i=0;i<oid.length;i++) {
						ids[i] = Integer.toString(oid[i]);
					}
					retValue = new SpectrumValue(specType,12,ids);
				}
				catch(Exception ex) {
					logger.error("List parsing error for Object ID - " + vh.toStringAgentID(val.objectID()),ex);
					retValue = new SpectrumValue(specType,12,new String[0]);
				}
				break;
			case 22:
				retValue = new SpectrumValue(specType,7,vh.toStringOctetString(val.octetString()));
				break;
			case 23:
				// The operator enum is stored as its int value.
				retValue = new SpectrumValue(specType,1,val.operatorValue().value());
				break;
			case 24:
				retValue = new SpectrumValue(specType,9,val.realValue());
				break;
			case 25:
				retValue = new SpectrumValue(specType,11,val.relationID());
				break;
			case 26:
				retValue = new SpectrumValue(specType,0,vh.toStringTaggedOctetString(val.taggedOctetString()));
				break;
			case 27:
				retValue = new SpectrumValue(specType,0,vh.toStringTextString(val.textString()));
				break;
			case 28:
				retValue = new SpectrumValue(specType,0,val.tagString());
				break;
			case 29:
				retValue = new SpectrumValue(specType,8,val.timeTicks());
				break;
			case 30:
				retValue = new SpectrumValue(specType,10,val.uLong64Value());
				break;
			case 31:
				try
				{
					// Uses the same oid/value pairing as the other two converters, skipping
					// element 0. On failure it logs and stores an empty array with code 12.
					CsCValue[] oidValueList = val.oidValueList();
					
					String[] returnList = new String[(oidValueList.length-1)/2];
					int inx=0;
					for(int i=1;i<oidValueList.length;i += 2)
					{
					  returnList[inx++] = getStringValCsCValue(oidValueList[i])+":"+getStringValCsCValue(oidValueList[i+1]);
					}
					retValue = new SpectrumValue(specType,12,returnList);
				}
				catch(Exception ex)
				{
					logger.error("List parsing error for OID Value List - " + vh.toStringOIDValueList(val.oidValueList()),ex);
					retValue = new SpectrumValue(specType,12,new String[0]);
				}
				break;
			case 32:
				retValue = new SpectrumValue(specType,6,vh.toStringInternetAddressValue(val.internetAddress()));
				break;
			default:
				retValue = new SpectrumValue(specType,0,val.toString());
			}
			return retValue;
		} catch (Exception ex) {
			logger.error("Cannot parse ModelTypeAttributeValue from CsCValue [" + val.toString() + "] of type ["
					+ val.discriminator().value() + "]", ex);
			return null;
		}
	  }

	/**
	 * Copies an attribute's ID, name, type code and type name, and its readable, writable and list
	 * flags, into a new SpectrumAttributeProperty; typeId is the type enum's int value and
	 * typeName its toString. A null argument, type or flags throws inside the try, is logged, and
	 * gives null.
	 */
	public static SpectrumAttributeProperty getPropertyFromAttrProperties(CsCAttrProperties aProp) {
	  try {
	    SpectrumAttributeProperty sProp = new SpectrumAttributeProperty();
	    sProp.id = aProp.attributeID;
	    sProp.name = aProp.name;
	    sProp.typeId = aProp.type.value();
	    sProp.typeName = aProp.type.toString();
	    sProp.readable = aProp.flags.readable;
	    sProp.writable = aProp.flags.writable;
	    sProp.isList = aProp.flags.list;
	    
	    return sProp;
	  }
	  catch(Exception ex) {
	    logger.error("Unable to create SpectrumAttributeProperty from CsCAttrProperties - ",ex);
	    return null;
	  }
	}
	
}
