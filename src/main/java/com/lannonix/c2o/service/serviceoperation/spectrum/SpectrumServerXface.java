package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.aprisma.spectrum.core.idl.CsCAlarmDomain;
import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarm;
import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAlarmList;
import com.aprisma.spectrum.core.idl.CsCAlarmDomainPackage.CsCAttrErrorListOfAlarms;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrError;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrProperties;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrReadMode_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValList;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCAttrValue;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCMTypeAttrGroupNode;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.idl.CsCError.CsCErrorList;
import com.aprisma.spectrum.core.idl.CsCError.CsCError_e;
import com.aprisma.spectrum.core.idl.CsCEventDomain;
import com.aprisma.spectrum.core.idl.CsCEventDomainPackage.CsCEvent;
import com.aprisma.spectrum.core.idl.CsCEventDomainPackage.CsCEventList;
import com.aprisma.spectrum.core.idl.CsCModelDomain;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCAttrErrorListOfModels;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCAttrValListOfModels;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCModelProperties;
import com.aprisma.spectrum.core.idl.CsCModelType;
import com.aprisma.spectrum.core.idl.CsCTypeCatalog;
import com.aprisma.spectrum.core.util.CsCorbaAlarmHelper;
import com.aprisma.spectrum.core.util.CsCorbaAttrFilterHelper;
import com.aprisma.spectrum.core.util.CsCorbaEventHelper;
import com.aprisma.spectrum.core.util.CsCorbaFilterAttrNode;
import com.aprisma.spectrum.core.util.CsCorbaUniqueIDHelper;
import com.aprisma.spectrum.core.util.CsCorbaValueHelper;
import com.aprisma.util.corba.CORBAHelper;
import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OFieldDisplayInformation;
import com.lannonix.c2o.bean.C2OInteger;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueMap;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.omg.CORBA.IntHolder;

/**
 * Base for version-specific connections to one SPECTRUM domain. Subclasses supply getVersion() and
 * connect(). Every server call checks connected(), calls connect() if needed, and then
 * dereferences mDomain, so connect() has to leave mDomain set or throw. Most calls are
 * synchronized on this instance, so one connection object serves one request at a time.
 */
public abstract class SpectrumServerXface implements SpectrumServerConnection {
  // mDomain holds a valid domain object or null.
  // These attributes are shared by all SPECTRUM versions.
  protected Logger logger = org.apache.log4j.Logger.getLogger(this.getClass());
  protected String mDomainId, mUser, mPwd, mPort;
  protected CsCModelDomain mDomain;
  protected CsCAttrProperties[] mAlarmDomainAttributeProps = null;
  protected SpectrumAlarm.SpectrumAlarmAttributes[] mAlarmDomainAttributes = null;
  protected int[] mAlarmDomainAttributeIds = null;
  /**
   * Milliseconds of the last markAsUsed or setAttributes call. isOld compares against this value.
   */
  protected long mLastUsed;

  /**
       * Constructor method to  create a suitable
   * subclass of SpectrumServerXface.
   * @param domainId = Spectrum Domain Name
   * @param user = User name for SPECTRUM Authentication
   * @param pwd = Password for SPECTRUM Authentication
   * @param port = SPECTRUM port, default used when null
   */
  protected SpectrumServerXface(String domainId, String user,
                                String pwd, String port) {
    // The no-argument constructor fills in placeholders first. The call below then overwrites all
    // four values and resets the last-used time.
    this();
    setAttributes(domainId, user, pwd, port);

  }

  protected SpectrumServerXface() {
    setAttributes("nodomain", "nouser", "nopwd", null);
  }

  /**
   * Built from the version and all four connection values, so changing any of them through
   * setAttributes gives this connection a different cache ID.
   */
  public String getCacheId() {
    return SpectrumServerConnectionFactory.buildCacheId(getVersion(),
               mDomainId, mUser, mPwd, mPort);
  }

  public void setAttributes(String domainId, String user, String pwd, String port) {
    mDomainId = domainId;
    mUser = user;
    mPwd = pwd;
    // A null port falls back to "14006". Any non-null value is kept as given.
    mPort = (port == null ? "14006" : port);
    mLastUsed = System.currentTimeMillis();
  }

  /**
   * The order is domain, user, password, port, the same as the constructor arguments.
   */
  public String[] GetServerXfaceParams() {
    return new String[] {mDomainId, mUser, mPwd, mPort};
  }

  public abstract String getVersion();

  public void disconnect() {
    // Only drops the reference. The next caller that checks connected() sees false and calls
    // connect() again.
    mDomain = null;
  }

  protected void markAsUsed() {
    mLastUsed = System.currentTimeMillis();
  }

  public boolean connected() {
    try {
      if (mDomain == null) {
        return false;
      }
      // A cheap remote call used as a liveness probe. Any exception, including a lost CORBA link,
      // is reported as not connected so that callers reconnect. mDomain itself is left as it is.
      mDomain.getModelDomainID();
      return true;
    } catch (Exception e) {
      logger.error("Returned exception for cached ModelDomain -" + e);
      return false;
    }
  }

  public String getID() {
    return mDomainId;
  }

  public String getUser() {
      return mUser;
  }

    /**
     * Return the Domain handle.
     */
    public int getDomainID() {
        // Returns 0 when the domain cannot be reached or the call fails. Callers cannot tell this
        // apart from an ID of 0.
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            return mDomain.getModelDomainID();
        } catch (Exception ex) {
            logger.error("Unbale to retrieve model domain id - ", ex);
            return 0;
        }
    }

    /**
     * Combines a local model handle with the domain ID by bitwise OR, which only yields a distinct
     * handle when the two share no set bits. Example: local handle 0x0000004C with domain ID
     * 0x00100000 gives 0x0010004C.
     */
    protected int calcModelGlobalID(int modelID, int mDomainID) {

        return modelID | mDomainID;
    }

    protected synchronized int[] getAlarmAttributes(boolean extended) {
        markAsUsed();

        // Without extended attributes, or until mAlarmDomainAttributeIds has been set, the
        // standard alarm attribute list is used.
        if (!extended) return Alarm.StdAlarmAttributes;
        if (mAlarmDomainAttributeIds != null) {
            return mAlarmDomainAttributeIds;
        } else {
            return (Alarm.StdAlarmAttributes);
        }
    }

    protected abstract void connect() throws Exception;

    protected synchronized HashMap<Integer, SpectrumValue> getAttributeValues(CsCAttrValList aList, int[] attrs) {
        // Every ID in attrs gets an entry, mapped to null when the list had no value for it. A
        // requested but missing attribute is therefore a present key with a null value. If
        // building the map fails, null is returned instead of an empty map.
        try {
            HashMap<Integer, SpectrumValue> valMap = SpectrumCommon.getSpectrumValueMap(aList);
            HashMap<Integer, SpectrumValue> retMap = new HashMap<Integer, SpectrumValue>();
            for (int attr : attrs) {
                if (valMap.containsKey(attr)) {
                    retMap.put(attr, valMap.get(attr));
                } else {
                    retMap.put(attr, null);
                }
            }
            return retMap;
        } catch (Exception ex) {
            logger.error("Unable to create HashMap with attribute IDs and Attribute Value list passed - ", ex);
            return null;
        }
    }

    protected synchronized HashMap<Integer, SpectrumAttributeValue> getAttributeMap(HashMap<Integer, SpectrumValue> vals, HashMap<Integer, SpectrumAttributeProperty> props) {
        // Each value is wrapped with its property when props knows the ID, and without one
        // otherwise. Keys that are not in vals never appear. Returns null on failure.
        try {
            HashMap<Integer, SpectrumAttributeValue> valMap = new HashMap<Integer, SpectrumAttributeValue>();
            Iterator iter = vals.keySet().iterator();
            while (iter.hasNext()) {
                Integer key = (Integer) iter.next();
                if (props.containsKey(key)) {
                    valMap.put(key, new SpectrumAttributeValue(key.intValue(), vals.get(key), props.get(key)));
                } else {
                    valMap.put(key, new SpectrumAttributeValue(key.intValue(), vals.get(key)));
                }
            }
            return valMap;
        } catch (Exception ex) {
            logger.error("Unable to create HashMap with Attribute Value and Property list passed - ", ex);
            return null;
        }
    }

    public synchronized SpectrumAlarm[] fetchAlarms(boolean retrieveAllAttributes) {
        // Same as passing a null SpectrumFilter.
        return fetchAlarms(new CsCValue[0], retrieveAllAttributes);
    }

    /**
     * Public method to fetch alarms from SPECTRUM Domain.
     * Its a wrapper over the protected method using actual
     * SPECTRUM filters
     * @return Array of SpectrumAlarm objects
     */
    public synchronized SpectrumAlarm[] fetchAlarms(SpectrumFilter filter, boolean retrieveAllAttributes) {
        // A null filter becomes an empty filter array. Any other SpectrumFilter must be a Filter,
        // or the cast throws ClassCastException to the caller, outside any try.
        CsCValue[] fltrVals = ((filter == null) ? new CsCValue[0] : ((Filter)filter).getAttrVals());
        return (fetchAlarms(fltrVals, retrieveAllAttributes));
    }

    /**
     * Protected method to retrieve list of Alarms registered at the Spectrum Server
     * @param filter SPECTRUM Filter to narrow the search of Alarms
     * @param retrieveAllAttributes retrieve the extended alarm attribute list
     * @return List of SPECTRUM Alarms matching Filter specified
     */
    protected synchronized SpectrumAlarm[] fetchAlarms(CsCValue[] filter, boolean retrieveAllAttributes) {
        // Returns null on any failure, never an empty array for an error. Each alarm keeps this
        // connection as its resolver.
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            CsCAlarmDomain ad = mDomain.getAlarmDomain();
            CsCAlarmList al = ad.getAlarmListByAttrFilter(filter,
                    getAlarmAttributes(retrieveAllAttributes));

            int alarmCount = (((al != null) && (al.list != null)) ? al.list.length : 0);
            Alarm[] alarms = new Alarm[alarmCount];
            logger.info("Fetched " + alarmCount + " alarms;" + al.error.toString());
            for (int i = 0; i < al.list.length; i++) {
                CsCAlarm alarm = al.list[i];
                Alarm a = new Alarm(alarm);
                a.setResolver(this);
                logger.debug(a.toString());
                alarms[i] = a;
            }

            return alarms;
        } catch (Exception ex) {
        logger.error("Failed to fetch list of selected alarms -"  , ex);
            return null;
        }
    }

    protected synchronized SpectrumAlarm[] fetchAlarms(CsCValue[] filter, int[] attrs) {
        // Reads only the given attribute IDs and attaches the alarm domain's property to each ID
        // it knows. Properties are fetched once per call, before the alarm query.
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            CsCAlarmDomain ad = mDomain.getAlarmDomain();
            HashMap<Integer, SpectrumAttributeProperty> props = getAlarmAttributesMap();
            CsCAlarmList al = ad.getAlarmListByAttrFilter(filter, attrs);
            CsCAlarm alarm;
            int alarmCount = (((al != null) && (al.list != null)) ? al.list.length : 0);
            Alarm[] alarms = new Alarm[alarmCount];
            logger.info("Fetched " + alarmCount + " alarms;" + al.error.toString());
            for (int i = 0; i < al.list.length; i++) {
                alarm = al.list[i];
                HashMap<Integer, SpectrumValue> vals = getAttributeValues(alarm.attrValList, attrs);
                Alarm a = new Alarm(alarm, getAttributeMap(vals, props));
                // cause and severity are taken from the alarm record itself
                for (int j=0; j<attrs.length; j++) {
                    // The map values for CAUSE_CODE and SEVERITY are replaced with values built from
                    // the alarm record's cause and severity fields, but only when the domain has
                    // properties for those IDs. A failure on one attribute is logged and the loop
                    // moves on, so the alarm is still returned.
                    try {
                        switch (attrs[j]) {
                            case Alarm.CAUSE_CODE :
                                if (props.containsKey(attrs[j])) {
                                    a.setAttributeInList(attrs[j],
                                        new SpectrumAttributeValue(attrs[j],
                                             new SpectrumValue(15,
                                                               11,
                                                               alarm.cause),
                                             props.get(attrs[j])));
                                }
                                break;
                            case Alarm.SEVERITY:
                                if (props.containsKey(attrs[j])) {
                                    a.setAttributeInList(attrs[j],
                                        new SpectrumAttributeValue(attrs[j],
                                             new SpectrumValue(15,
                                                               1,
                                                               alarm.severity),
                                             props.get(attrs[j])));
                                }
                                break;
                        }
                    } catch (Exception e) {
                        this.logger.error("Error setting value of attribute [0x" + Integer.toHexString(attrs[j]) +"] from standard list", e);
                    }
                }
                a.setResolver(this);
                logger.debug(a.toString());
                alarms[i] = a;
            }
            return alarms;
        } catch (Exception ex) {
        logger.error("Failed to fetch list of selected alarms -"  , ex);
            return null;
        }
    }

    protected synchronized CsCAttrProperties[] getAlarmAttributes() {
        // Returns null on any failure, and nothing is logged.
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            CsCAlarmDomain ad = mDomain.getAlarmDomain();
            return (ad.getAlarmSpecificAttrList().list);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Get map of alarm attribute ID with SpectrumAttributeProperty value
     * @return Map of Alarm attribute ID with SpectrumAttributeProperty value
     */
    protected synchronized HashMap<Integer, SpectrumAttributeProperty> getAlarmAttributesMap() {
        markAsUsed();
        // Keyed by attribute ID, so a later entry with the same ID replaces an earlier one.
        // Returns null on failure, and nothing is logged.
        try {
            if (!connected()) {
                connect();
            }
            CsCAlarmDomain ad = mDomain.getAlarmDomain();
            CsCAttrProperties[] aProps = ad.getAlarmSpecificAttrList().list;
            HashMap<Integer, SpectrumAttributeProperty> aMap = new HashMap<Integer, SpectrumAttributeProperty>();
            for (CsCAttrProperties aProp : aProps) {
                aMap.put(aProp.attributeID, SpectrumCommon.getPropertyFromAttrProperties(aProp));
            }
            return aMap;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Get the list of SPECTRUM Alarm Attribute Ids, Types etc
     * based on parameters available in the SPECTRUM Domain.
     */
    public synchronized SpectrumAlarm.SpectrumAlarmAttributes[] getAlarmAttributesList() {
        markAsUsed();
        try {
          // The property list is fetched once and cached in mAlarmDomainAttributeProps. If the
          // fetch fails, the cache stays null, the length read below throws, the method returns
          // null, and the next call tries again. The method also refreshes mAlarmDomainAttributes,
          // which getAlarmAttributeType reads.
          if (mAlarmDomainAttributeProps == null) {
            mAlarmDomainAttributeProps = getAlarmAttributes();
          }
          SpectrumAlarm.SpectrumAlarmAttributes alAttr;
          SpectrumAlarm.SpectrumAlarmAttributes[] aattr = new SpectrumAlarm.SpectrumAlarmAttributes[mAlarmDomainAttributeProps.length];
          int index = 0;
          for (CsCAttrProperties alProp : mAlarmDomainAttributeProps) {
            alAttr = new SpectrumAlarm.SpectrumAlarmAttributes();
            alAttr.alarmAttrID = alProp.attributeID;
            alAttr.alarmAttrName = alProp.name;
            alAttr.alarmAttrGroupID = alProp.attrGroupID;
            alAttr.alarmAttrType = alProp.type.toString();
            alAttr.readable = alProp.flags.readable;
            alAttr.writable = alProp.flags.writable;
            alAttr.isList = alProp.flags.list;
            aattr[index] = alAttr;
            index++;
          }
          mAlarmDomainAttributes = aattr;
          return aattr;
        } catch (Exception ex) {
          logger.error("Failed to fetch Attribute Properties from SPECTROServer Domain - " + mDomainId);
          return null;
        }
    }

    /**
     * Get list of available Alarm Attribute IDs for the specific SPECTRUM Domain
     */
    public synchronized int[] getAlarmAttrIDList() {
        markAsUsed();
        try {
            // Shares the cache with getAlarmAttributesList, but returns an empty array instead of
            // null on failure. IDs come out in the order of the cached property list.
            if (mAlarmDomainAttributeProps == null) {
                mAlarmDomainAttributeProps = getAlarmAttributes();
            }
            int[] retIDList = new int[mAlarmDomainAttributeProps.length];
            int index = 0;
            for (CsCAttrProperties alProp : mAlarmDomainAttributeProps) {
                retIDList[index] = alProp.attributeID;
                index++;
            }
            return retIDList;
        } catch (Exception ex) {
            logger.error("Failed to fetch Attribute IDs from SPECTROServer Domain - " + mDomainId) ;
            return new int[0];
        }
    }

    public void printAlarmData(SpectrumAlarm spectrumAlarm) {
        // Relies on mAlarmDomainAttributeProps already being loaded through connect,
        // getAlarmAttributesList or getAlarmAttrIDList. While the cache is still null, the loop
        // throws. Only attributes the alarm has a value for are printed, each with its own value.
        String strValue="";
        Alarm al = (Alarm)spectrumAlarm;
        CsCorbaValueHelper vh = new CsCorbaValueHelper();
        for (CsCAttrProperties alProp : mAlarmDomainAttributeProps) {
        CsCValue val = al.getAttributeVal(alProp.attributeID);
            if (val!=null) {
                strValue = "";
                switch (val.discriminator().value()) {
                    case 12:
                        byte[][] eventIDArray = val.eventIDList();
                        for (int i=0;i<eventIDArray.length; i++) {
                            strValue = strValue + vh.toStringEventID(eventIDArray[i])+",";
                        }
                        break;
                    case 31 :
                        // list of alternating OID and value entries
                        CsCValue[] oidValueList = val.oidValueList();
                        // As in SpectrumCommon, the first entry is skipped and the rest are read
                        // in pairs as (oid at i, value at i+1), printed as "oid:value,". An oid
                        // with no value after it is left out.
                        for (int i=1;i + 1<oidValueList.length;i = i + 2) {
                        strValue = strValue + SpectrumCommon.getStringValCsCValue(oidValueList[i])+ ":";
                        strValue = strValue + SpectrumCommon.getStringValCsCValue(oidValueList[i + 1]) + ",";
                        }
                        break;
                    default :
                        strValue =   SpectrumCommon.getStringValCsCValue(val);
                        break;
                }
            System.out.println("Attribute Name = "+alProp.name+ ", ID= 0x" +
                          Integer.toHexString(alProp.attributeID)+
                          ", Value = " + strValue +
                          ", Type ="+alProp.type);
            }
        }

    }

    protected synchronized CsCEventDomain getEventDomain() {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            // The helper is initialised on every call with this connection's user and password,
            // and the event domain is looked up by mDomainId. Because Throwable is caught, errors
            // as well as exceptions end in a null return.
            CORBAHelper helper = CORBAHelper.getHelperImpl();
            Properties props = new Properties();
            props.setProperty("user.name", mUser);
            props.setProperty("CORBAHelper.password", mPwd);
            helper.init(null, props);
            CsCEventDomain ed = (CsCEventDomain)helper.getObjectImplementation(CsCEventDomain.class, mDomainId);
            return ed;
        } catch (Throwable ex) {
            logger.error("Event domain could not be retrieved for SPECTRUM domain - " + mDomainId, ex);
            return null;
        }
    }

    /**
     * Public method to fetch events from SPECTRUM Domain.
     * @return Array of SpectrumEvent objects
     */
    public synchronized SpectrumEvent[] fetchEvents() {
        markAsUsed();
      // Same as fetchEvents with a null filter.
      return (fetchEvents(new CsCValue[0]));

    }

    /**
     * Public method to fetch events from SPECTRUM Domain.
     * Its a wrapper over the protected method using actual
     * SPECTRUM filters
     * @return Array of SpectrumEvent objects
     */
    public synchronized SpectrumEvent[] fetchEvents(SpectrumFilter filter) {
        // As with alarms, a SpectrumFilter that is not a Filter throws ClassCastException to the
        // caller.
        CsCValue[] fltrVals = ((filter == null) ? new CsCValue[0] : ((Filter)filter).getAttrVals());
      return fetchEvents(fltrVals);
    }

    /**
     * Protected method to retrieve list of Events registered at the SPECTRUM Server
     * @param filter SPECTRUM Filter to narrow the search of Events
     * @return List of SPECTRUM Events matching Filter specified
     */
    protected synchronized SpectrumEvent[] fetchEvents(CsCValue[] filter) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            // getEventDomain returns null on failure. The query below then throws, and the whole
            // fetch returns null.
            CsCEventDomain ed = getEventDomain();
            IntHolder requestID = new IntHolder();
            CsCEventList el = ed.getEventListByAttrFilter(filter, Event.getAttributes(), requestID);
            int eventCount = (((el != null) && (el.list != null)) ? el.list.length : 0);
            SpectrumEvent[] events = new SpectrumEvent[eventCount];
            logger.info("Fetched " + eventCount + " events;" + el.error.toString());

          for (int i = 0; i < el.list.length; i++) {
              CsCEvent event = el.list[i];
            SpectrumEvent e = new Event(event);
            e.setResolver(this);
            logger.debug(e.toString());
            events[i] = e;
          }

            return events;

        } catch (Throwable e) {
            e.printStackTrace();
          logger.error("Failed to fetch list of selected events - ", e);
          return null;
        }
    }
    
    
    public abstract String getModelInfo(int modelID);

    /**
     * Public method to set the Alarm Acknowledge flag
     * @param alarmID SPECTRUM Alarm ID
     * @param value Boolean value to set Acknowledged attribute to
     * @return boolean = Alarm Acknowledgement successful (true) or not (false)
     */
    public synchronized boolean setAlarmAck(String alarmID, boolean value) {
        // Sent as a boolean in a single-attribute alarm update.
        return updateAlarm(alarmID, Alarm.ACKNOWLEDGED, value);
    }

    /**
     * Public method to set the status of the Alarm in SPECTRUM Repository
     * @param alarmID SPECTRUM Alarm ID
     * @param value
     * @return boolean = Status setting was successful or not (true/false)
     */
    public synchronized boolean setAlarmStatus(String alarmID, String value) {
        // Written as a text string whatever the attribute's declared type. The same holds for the
        // troubleshooter, ticket and URL setters below.
        return updateAlarm(alarmID, Alarm.STATUS, value);
    }

    /**
     * Public method to set the troubleshooter attribute of the Alarm
     * @param alarmID SPECTRUM Alarm ID
     * @param value
     * @return boolean = Status setting was successful or not (true/false)
     */
    public synchronized boolean setAlarmTroubleshooter(String alarmID, String value) {
        return updateAlarm(alarmID, Alarm.TROUBLESHOOTER, value);
    }

    /**
     * Public method to set the Trouble Ticket ID attribute of the Alarm
     * @param alarmID SPECTRUM Alarm ID
     * @param value
     * @return boolean = Status setting was successful or not (true/false)
     */
    public synchronized boolean setAlarmTicketID(String alarmID, String value) {
        return updateAlarm(alarmID, Alarm.TROUBLE_TICKET_ID, value);
    }

    /**
     * Public method to set the Web URL attribute of the Alarm
     * @param alarmID SPECTRUM Alarm ID
     * @param value = Web URL string to set WebURL attribute to
     * @return boolean = Update successful (true) or not (false)
     */
    public synchronized boolean setAlarmWebURL(String alarmID, String value) {
        return updateAlarm(alarmID, Alarm.WEB_URL, value);
    }


    /**
     * Public method to set several attributes of the Alarm at once
     * @param alarmID SPECTRUM Alarm ID
     * @param alarmAttrIdList = Alarm attribute IDs to be changed
     * @param newValList = New values as strings, one per attribute
     * @return boolean = Update successful (true) or not (false)
     */
    public synchronized boolean setAlarmMultipleValues(String alarmID, int[] alarmAttrIdList, String[] newValList) {
        // Each string is converted by the alarm attribute's declared type through
        // convertStringToCsCValue, unlike the single-value setters.
        return updateAlarm(alarmID, alarmAttrIdList, newValList);
    }

    /**
     * Protected method to set a boolean Alarm attribute
     * @param alarmID = SPECTRUM Alarm ID String
     * @param alarmAttributeId = Alarm Attribute that needs to be changed
     * @param value = boolean value
     * @return boolean = Alarm attribute set successful (true) or not (false)
     */
    protected synchronized boolean updateAlarm(String alarmID, int alarmAttributeId, boolean value) {
        markAsUsed();
        CsCValue val = new CsCValue();
        val.boolValue(value);
        return updateAlarm(alarmID, alarmAttributeId, val);
    }

    /**
     *
     * @param alarmID = SPECTRUM Alarm ID
     * @param alarmAttributeId = Alarm Attribute that needs to be changed
     * @param value
     */
    protected synchronized boolean updateAlarm(String alarmID, int alarmAttributeId, String value) {
        markAsUsed();
        CsCValue val = new CsCValue();
        val.textString(value);
        return (updateAlarm(alarmID, alarmAttributeId, val));
    }

    /**
     *
     * @param alarmID = SPECTRUM Alarm ID
     * @param alarmAttributeId = Alarm Attribute that needs to be changed
     * @param value
     */
    protected synchronized boolean updateAlarm(String alarmID, int alarmAttributeId, int value) {
        markAsUsed();
        CsCValue val = new CsCValue();
        val.intValue(value);
        return (updateAlarm(alarmID, alarmAttributeId, val));
    }

    /**
     *
     * @param alarmID = SPECTRUM Alarm ID
     * @param alarmAttributeId = Alarm Attribute that needs to be changed
     * @param value
     */
    protected synchronized boolean updateAlarm(String alarmID, int alarmAttributeId, Date value) {
        markAsUsed();
        CsCValue val = new CsCValue();
        // Converted to whole seconds, with milliseconds dropped, then cast to int. Example:
        // 1700000000123 ms becomes 1700000000. A null date throws NullPointerException here,
        // outside any try.
        val.dateTime((int)(value.getTime()/1000L));
        return (updateAlarm(alarmID, alarmAttributeId, val));
    }

    /**
     * Protected method to set an Alarm attribute
     * @param alarmID = SPECTRUM Alarm ID String
     * @param alarmAttributeId = Alarm Attribute that needs to be changed
     * @param newval new CsCValue to overwrite alarm or event value
     * @return boolean = Alarm attribute set successful (true) or not (false)
     */
    protected synchronized boolean updateAlarm(String alarmID, int alarmAttributeId, CsCValue newval) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            // Any exception from parsing the ID or from the write ends as false.
            byte[] aid = CsCorbaUniqueIDHelper.parse(alarmID, null);
            byte[][] alarms = {aid};
            CsCAttrValue attrVal = new CsCAttrValue(alarmAttributeId, newval, CsCError_e.SUCCESS);
            CsCAttrValue[] attrValArray = {attrVal};
            CsCAttrValList writeValList = new CsCAttrValList(attrValArray, CsCError_e.SUCCESS);
            CsCAttrErrorListOfAlarms ael = mDomain.getAlarmDomain().writeAttrValListOfAlarms(alarms, writeValList);
            // Only the list-level error is checked. Success means the server reported SUCCESS for
            // the request as a whole.
            if (ael.error == CsCError_e.SUCCESS) {
                logger.info("Alarm attributes updated");
                return true;
            } else {
                logger.warn("Failed to update alarm attributes - " + ael.toString());
                return false;
            }
        } catch (Exception ex) {
        logger.error("Failed to update alarm attributes - ID=" + alarmID , ex);
            return false;
        }
    }

    /**
     * Protected method to set several Alarm attributes from string values
     * @param alarmID = SPECTRUM Alarm ID String
     * @param alarmAttrIdList = Alarm Attributes that need to be changed
     * @param newValList = new values as strings, converted to the attribute types
     * @return boolean = Alarm attribute set successful (true) or not (false)
     */
    protected synchronized boolean updateAlarm(String alarmID, int[] alarmAttrIdList, String[] newValList) {
        markAsUsed();
        // The lengths must match. A mismatch is rejected before connecting or converting anything.
        if (alarmAttrIdList.length != newValList.length) {
            logger.error("Unequal number of attributes and values");
            return false;
        } else {
            try {
                CsCValue csv;
                CsCValue[] csVals = new CsCValue[alarmAttrIdList.length];
                int index = 0;
                for (int attrId : alarmAttrIdList) {
                    // Values are paired with IDs by position. A value that fails to convert
                    // becomes null in csVals.
                    csv = convertStringToCsCValue(attrId, newValList[index]);
                    csVals[index++] = csv;
                }
                return updateAlarm(alarmID, alarmAttrIdList, csVals);
            } catch (Exception ex) {
                logger.error("Update alarm failed to convert values to attribute types for alarm - ID="
                        + alarmID, ex);
                return false;
            }
        }
    }
    /**
     * Protected method to set several Alarm attributes
     * @param alarmID = SPECTRUM Alarm ID String
     * @param alarmAttrIdList = Alarm Attributes that need to be changed
     * @param newValList new CsCValues to overwrite alarm values
     * @return boolean = Alarm attribute set successful (true) or not (false)
     */
    protected synchronized boolean updateAlarm(String alarmID, int[] alarmAttrIdList, CsCValue[] newValList) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            byte[] aid = CsCorbaUniqueIDHelper.parse(alarmID, null);
            byte[][] alarms = {aid};
            int index = 0;
            CsCAttrValue attrVal;
            // One entry per ID, taking the value at the same index. newValList must be at least as
            // long as alarmAttrIdList, or the loop throws and false is returned.
            CsCAttrValue[] attrValArray = new CsCAttrValue[alarmAttrIdList.length];
            for (int attr : alarmAttrIdList) {
                attrVal = new CsCAttrValue(attr, newValList[index], CsCError_e.SUCCESS);
                attrValArray[index++] = attrVal;
            }
            CsCAttrValList writeValList = new CsCAttrValList(attrValArray, CsCError_e.SUCCESS);
            CsCAttrErrorListOfAlarms ael = mDomain.getAlarmDomain().writeAttrValListOfAlarms(alarms, writeValList);
            if (ael.error == CsCError_e.SUCCESS) {
                logger.info("Alarm attributes updated");
                return true;
            } else {
                logger.warn("Failed to update alarm attributes - " + ael.toString());
                return false;
            }
        } catch (Exception ex) {
        logger.error("Failed to update alarm attributes - ID=" + alarmID, ex);
            return false;
        }
    }

    /**
     * Public method to clear a SPECTRUM Alarm
     * @param alarmID SPECTRUM Alarm ID
     * @return boolean = Alarm clearance was successful or not (true/false)
     */
    public synchronized boolean clearAlarm(String alarmID) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            byte[] aid = CsCorbaUniqueIDHelper.parse(alarmID, null);
            byte[][] alarms = {aid};
            // Clears a single-alarm list. Returns true only if the server reports SUCCESS.
            CsCErrorList ael = mDomain.getAlarmDomain().clearAlarmList(alarms);
            if (ael.error == CsCError_e.SUCCESS) {
                logger.info("Alarm cleared - ID=" + alarmID);
                return true;
            } else {
        logger.warn("Failed to clear alarm - ID=" + alarmID + " - " + ael.toString());
                return false;
            }

        } catch (Exception ex) {
        logger.error("Failed to clear alarm - ID=" + alarmID, ex);
            return false;
        }
    }

  /**
     * Retrieve an alarm from Spectrum using an alarmID String as the search criteria
     * @param alarmID SPECTRUM Alarm ID String
     * @return SPECTRUM Alarm Object or null if no SPECTRUM alarm exists for given ID
   */
    public synchronized  SpectrumAlarm getAlarm(String alarmID, boolean retrieveAllAttributes) {
        markAsUsed();
        try {
      if (!connected()) {
          connect();
      }
            CsCorbaFilterAttrNode node;
            // Filters on attribute 73628 equal to the parsed alarm ID and returns the first match.
            // Null covers both no match and failure.
            node = CsCorbaAttrFilterHelper.createAlarmIDNode(73628, CsCOperator_e.CSC_EQUALS,
                                                             CsCorbaUniqueIDHelper.parse(alarmID, null));
            SpectrumAlarm[] alarms = fetchAlarms(node.getFilter(), retrieveAllAttributes);

      if (alarms != null && alarms.length > 0) {
          return alarms[0];
      }

      return null;

        } catch (Exception ex) {
        logger.error("Failed to retrieve alarm with ID=" + alarmID , ex);
            return null;
        }
  }

    public synchronized HashMap<Integer, SpectrumAttributeValue> getAlarmAttributes(String alarmID, int[] attrs) {
        markAsUsed();
        try {
      if (!connected()) {
          connect();
      }
            CsCorbaFilterAttrNode node;
            // Same lookup by alarm ID, but reads only attrs and returns that alarm's attribute
            // map, or null.
            node = CsCorbaAttrFilterHelper.createAlarmIDNode(73628, CsCOperator_e.CSC_EQUALS,
                                                             CsCorbaUniqueIDHelper.parse(alarmID, null));

            SpectrumAlarm[] alarms = fetchAlarms(node.getFilter(), attrs);

      if (alarms != null && alarms.length > 0) {
          return alarms[0].getAttributeList();
      }

      return null;

        } catch (Exception ex) {
        logger.error("Failed to retrieve alarm with ID=" + alarmID , ex);
            return null;
        }
  }

  /**
     * Get an Event with specified Event ID
     * @param eventID SPECTRUM EventID
     * @return SPECTRUM Event, null if it doesn't exist or on exception
   */
    public synchronized SpectrumEvent getEvent(String eventID) {
        markAsUsed();
        try {
            // There is no connect here because fetchEvents does it. Filters on EVENT_ID equal to
            // the parsed event ID. Null covers both no match and failure.
            CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper.createEventIDNode(Event.EVENT_ID,
                                                      CsCOperator_e.CSC_EQUALS,
                                                      CsCorbaUniqueIDHelper.parse(eventID, null));
            CsCValue[] nf = node.getFilter();
            SpectrumEvent[] events = fetchEvents(nf);
      if (events != null && events.length > 0) {
          return events[0];
      }
      return null;

        } catch (Exception ex) {
        ex.printStackTrace();
        logger.error("Failed to retrieve alarm with ID=" + eventID , ex);
            return null;
        }
    }

    /**
     * Get CsCValue for the event attribute which is updated
     * @param   attrID = Attribute ID which value is set
     * @param   attrVal = Attribute Value which needs to be set
     * @return  CsCValue
     */
    protected synchronized CsCValue getEventCsCValue (int attrID, String attrVal) {
      markAsUsed();
        try {
          CsCValue val = new CsCValue();
          CsCorbaValueHelper vh = new CsCorbaValueHelper();

          // SEVERITY is parsed as a gauge. TYPE_ATTRIBUTES goes through Boolean.parseBoolean, so
          // anything other than "true" in any letter case reads as false. Every other ID,
          // MODEL_NAME included, is sent as text. A parse failure returns null.
          switch(attrID) {
                case Event.SEVERITY: // event severity
                    val = vh.parseGaugeValue(attrVal, null);
                    break;
                case Event.TYPE_ATTRIBUTES: // additional attributes flag
                    val.boolValue(Boolean.parseBoolean(attrVal));
                    break;
                case Event.MODEL_NAME:
                    val.textString(attrVal);
                    break;
                default:
                    val.textString(attrVal);
                    break;
            }
            return val;
        } catch (Exception ex) {
        logger.error("Conversion for String to CORBA value failed for attribute ["
                + attrID + "] and value [" + attrVal + "]", ex); 
            return null;
        }
    }

  /**
     * Get CsCAttrValList with event attribute values which are updated
     * @param attrID - List of attribute's added
     * @param attrVal - list of attribute values added
     * @return - CsCAttrValList - attribute list to be added after event creation
   */
    protected synchronized  CsCAttrValList getEventAttrValueList(int[] attrID, String[] attrVal) {
      markAsUsed();
        try {
          CsCValue val;
          CsCAttrValue attrV;
          CsCAttrValue[] attrList = new CsCAttrValue[attrID.length];
          // A length mismatch returns null. An attribute whose value fails to convert leaves its
          // slot in the list null.
          if (attrID.length != attrVal.length) {
              return null;
          }
          for (int i=0; i<attrID.length;i++) {
            val = getEventCsCValue(attrID[i], attrVal[i]);
            if (val != null) {
                attrV = new CsCAttrValue(attrID[i], val, CsCError_e.SUCCESS);
                attrList[i] = attrV;
            }
          }
          return (new CsCAttrValList(attrList, CsCError_e.SUCCESS));
        } catch (Exception ex) {
        logger.error("Cannot create event attribute and value pairs", ex);
            return null;
        }
  }

  /**
     * Create an event in Spectrum
     * @param modelID SPECTRUM Model handle for the event
     * @param eventCode SPECTRUM Cause code for the event
     * @param severity severity of the event
     * @return SPECTRUM EventID if successful, null on failure
   */
    public synchronized String createEvent(int modelID, int eventCode, int severity) {
      markAsUsed();
        // The other fields keep the defaults of CreateEventAttributes.
        SpectrumEvent.CreateEventAttributes evAttr = new SpectrumEvent.CreateEventAttributes();
        evAttr.evModelID = modelID;
        evAttr.evCauseID = eventCode;
        evAttr.evSeverity = severity;
        return (createEvent(evAttr));
  }

  /**
     * Create an event in Spectrum
     * @param evAttrs - ITPAM Object containing event attributes to be passed to the Spectrum services
     * @return SPECTRUM EventID if successful, null on failure
   */
    public synchronized String createEvent(SpectrumEvent.CreateEventAttributes evAttrs) {
      markAsUsed();
        try {
          if (!connected()) {
            connect();
          }
          // Mismatched additional ID and value lists give null. This is checked only after the
          // connection check.
          if (evAttrs.evAddAttrIDList.length != evAttrs.evAddAttrValList.length) {
            return null;
          }
          // The first two slots are reserved for the severity and the additional-attributes flag,
          // and the caller's pairs follow from index 2. Example: 3 extra attributes give arrays of
          // length 5, with the caller's entries at 2, 3 and 4.
          int[] attrIDList = new int[evAttrs.evAddAttrIDList.length+2];
          String[] attrValList = new String[evAttrs.evAddAttrIDList.length+2];
          attrIDList[0] = Event.SEVERITY;
          attrIDList[1] = Event.TYPE_ATTRIBUTES;
          // Severity is passed as a decimal string, which getEventCsCValue then parses as a gauge
          // value.
          attrValList[0] = ""+evAttrs.evSeverity;
          attrValList[1] = (new Boolean(evAttrs.evAddAttrs)).toString();
          for (int i=0;i<evAttrs.evAddAttrIDList.length; i++) {
            attrIDList[i+2] = evAttrs.evAddAttrIDList[i];
            attrValList[i+2] = evAttrs.evAddAttrValList[i];
          }
          CsCAttrValList eventAttrValList = getEventAttrValueList(attrIDList, attrValList);
          byte[] eventid = mDomain.createEvent (evAttrs.evModelID, evAttrs.evCauseID, eventAttrValList);
          // The new event's ID is returned in string form, the same form getEvent takes.
          return CsCorbaEventHelper.toString(eventid);
        } catch (Exception ex) {
        logger.error("Failed to create Event - ModelID=" + evAttrs.evModelID +
                                  " - Code=" + evAttrs.evCauseID , ex);
          return null;
        }
    }

  /**
     * Return a printable dump of the given alarm.
     * @param alarm = SPECTRUM Alarm
   */
      protected String dumpAlarm(CsCAlarm alarm) {
          markAsUsed();
        return (CsCorbaAlarmHelper.toString(alarm, "xxx"));

    }

  public boolean isOld() {
      // True once more than 300000 ms (5 minutes) have passed since the last markAsUsed or
      // setAttributes.
      return (System.currentTimeMillis() - mLastUsed > 300000L);
  }

    protected String getAlarmAttributeType(int attrID) {
        markAsUsed();
        try {
            // Loads the alarm attribute list on first use. Returns an empty string when the ID is
            // unknown or the list cannot be loaded.
            if (mAlarmDomainAttributes == null) {
                getAlarmAttributesList();
            }
            if (mAlarmDomainAttributes != null) {
                for (SpectrumAlarm.SpectrumAlarmAttributes saa : mAlarmDomainAttributes) {
                    if (attrID == saa.alarmAttrID) {
                        return saa.alarmAttrType;
                    }
                }
            }
        } catch (Exception ex) {
            logger.error("Cannot get type for alarm attribute ID - " + attrID, ex);
        }
        return (new String(""));
    }

    protected CsCValue convertStringToCsCValue(int attrID, String attrVal) {
        String attrType = "";
        try {
            CsCValue val = new CsCValue();
            CsCorbaValueHelper vh = new CsCorbaValueHelper();
            attrType = getAlarmAttributeType(attrID);
            // Compared against the type name stored by getAlarmAttributesList. A type name with no
            // branch here returns val with no value set. A parse failure returns null.
            if ("CSC_BOOLEAN".equals(attrType)) {
                val.boolValue(SpectrumCommon.getBooleanValue(attrVal).booleanValue());
            } else if ("CSC_TEXT_STRING".equals(attrType)) {
                val.textString(vh.parseTextString(attrVal));
            } else if ("CSC_INTEGER".equals(attrType)) {
                val.intValue(vh.parseIntValue(attrVal));
            } else if ("CSC_DATE_TIME".equals(attrType)) {
                val.dateTime(vh.parseDateTime(attrVal));
            } else if ("CSC_ENUM".equals(attrType)) {
                val.enumValue(vh.parseEnumValue(attrVal));
            } else if ("CSC_GAUGE".equals(attrType)) {
                val.gaugeValue(vh.parseGaugeValue(attrVal));
            } else if ("CSC_MODEL_ID".equals(attrType)) {
                val.modelID(vh.parseModelID(attrVal));
            } else if ("CSC_OCTET_STRING".equals(attrType)) {
                val.octetString(vh.parseOctetString(attrVal));
            }
            return val;
        } catch (Exception ex) {
            logger.error("Failed to convert string value [" + attrVal
                                        +"] to type [" + attrType + "]");
            return null;
        }
    }

  /**
   * Convert SPECTRUM Alarm object to ITPAM Alarm object
   * @param spectrumAlarm SPECTRUM Alarm
   * @param addtnlFields additional fields to add to the map, may be null
   */

    public C2OValueMap toC2OAlarmValueMap(SpectrumAlarm spectrumAlarm, C2OField[] addtnlFields) {

        Alarm alarm = (Alarm) spectrumAlarm;
        // Fetched fresh from the alarm domain on every call, not taken from the cache.
        CsCAttrProperties[] props = this.getAlarmAttributes();
        C2OValueMap vm = new C2OValueMap();

        // A null alarm still yields the fixed fields, filled with empty strings, 0 and false.
        vm.addC2OField(new C2OField("ID", new C2OString((alarm == null ? "" : alarm.getID()))));
        vm.addC2OField(new C2OField("ServerSpecificID", new C2OInteger((alarm == null ? 0 : alarm.getLocalIntID()))));
        vm.addC2OField(new C2OField("Severity", new C2OInteger((alarm == null ? 0 : (int) alarm.getSeverity()))));

        // The cause is shown in hex with a 0x prefix. For example, 65538 becomes "0x10002".
        String alarmCause = "0x" + Integer.toHexString((alarm == null ? 0 : alarm.getCause()));
        vm.addC2OField(new C2OField("Cause", new C2OString((alarm == null ? "" : alarmCause))));
        vm.addC2OField(new C2OField("Preexisting", new C2OBoolean((alarm == null ? false : alarm.isPreexisting()))));
        vm.addC2OField(new C2OField("Priority", new C2OInteger((alarm == null ? 0 : alarm.getPriority()))));
        vm.addC2OField(new C2OField("ModelName", new C2OString((alarm == null ? "" : alarm.getModelName()))));

        if (alarm != null && props != null) {
            for (CsCAttrProperties p : props) {
                CsCValue aav;

                aav = alarm.getAttributeVal(p.attributeID);
                // Only attributes the alarm has a value for get a field, named after the
                // attribute's property name.
                if (aav != null) {
                    C2OValue fv = SpectrumCommon.convertCsValToC2O(aav);

                    vm.addC2OField(new C2OField(p.name, fv));
                }
            }
        }

        // display information shared by all fields, not bound to a schema
        C2OFieldDisplayInformation info = new C2OFieldDisplayInformation();
        info.setPage("Alarm");
        // Additional fields are added before the loop below, so they also get the shared display
        // information.
        if (addtnlFields != null) {
            for (C2OField fld : addtnlFields) {
                vm.addC2OField(fld);
            }
        }

        for (C2OField field : vm.getC2OField()) {
            field.setC2OFieldDisplayInformation(info);
        }

        return (vm);
    }


    public synchronized SpectrumModel.CsCorbaModel getCsCModel(int modelID, boolean getMTypeAttr) {

        try {
            // Returns null when the model's properties cannot be read. mTypeAttr is filled only
            // when getMTypeAttr is true.
            CsCModelProperties mProps = getModelProperties(modelID);

            if (mProps == null) {
                logger.warn("Unable to retrieve SPECTRUM model properties for model - " + Integer.toHexString(modelID));
                return null;
            }
            //ITPAM Model with attribute values
            SpectrumModel.CsCorbaModel mModel = new SpectrumModel.CsCorbaModel(getMTypeAttr);
            mModel.id = mProps.modelID;
            mModel.name = mProps.name;
            mModel.domainID = mProps.modelDomainID;
            mModel.typeID = mProps.modelTypeID;
            mModel.typeName = mProps.mTypeName;
			if (getMTypeAttr) {
				mModel.mTypeAttr = this.getMTypeAttributes(mModel.typeID);
			}
            return mModel;
        } catch (Exception ex) {
            logger.error("Unable to create ITPAM model properties from CsCModelProperties", ex);
            return null;
        }
    }

    protected synchronized CsCModelProperties getModelProperties(int modelID) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            // Returns null on failure.
            return mDomain.getModelProperties(modelID);
        } catch (Exception ex) {
            logger.error("Unable to get model properties for model ID = " + modelID, ex);
            return null;
        }
    }

    protected synchronized HashMap<Integer, SpectrumModel.ModelTypeAttribute> getMTypeAttributes(int mtype) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
			CsCTypeCatalog tc= mDomain.getTypeCatalog();
			CsCModelType mt = tc.getModelType(mtype);
			CsCMTypeAttrGroupNode[]  agn = mt.getAllMTypeAttrGroupForest();
            HashMap<Integer, SpectrumModel.ModelTypeAttribute>mTypeAttr = new HashMap<Integer, SpectrumModel.ModelTypeAttribute>();
            for (CsCMTypeAttrGroupNode gn : agn) {
				try {
					// A node without attribute properties, with a non-zero error, or whose access
					// throws is logged and skipped, and the remaining nodes are still collected.
					// The map is keyed by attribute ID, so a later node with the same ID replaces
					// the earlier one.
					CsCAttrProperties aProps = gn.mTypeAttrProperties().commonProperties;
					if (aProps != null && aProps.error.value()==0) {
						SpectrumModel.ModelTypeAttribute mattr = new SpectrumModel.ModelTypeAttribute();
						mattr.name = aProps.name;
						mattr.typeName = aProps.type.toString();
						mattr.typeId = aProps.type.value();
						mattr.groupId = aProps.attrGroupID;
						mattr.readable = aProps.flags.readable;
						mattr.writable = aProps.flags.writable;
						mattr.isList = aProps.flags.list;
						mTypeAttr.put(aProps.attributeID, mattr);
					}
				} catch (Exception ex) {
					logger.info("Ignored group attribute for CsCMtypeAttrGroupNoe : " + gn);
				}
            }
            return mTypeAttr;
        } catch (Exception ex) {
            logger.error("Failed to retrieve attributes for model type" + mtype, ex);
            return null;
        }
    }

    protected synchronized int[] getModelAttrIDList(int modelID, boolean getMTypeAttr) {
        try {
            // Without model type attributes the standard list is returned and modelID is not used.
            // This is why the batch read passes 0.
            if (!getMTypeAttr) {
                return SpectrumModel.StdModelAttributes;
            }
            SpectrumModel.CsCorbaModel cm = this.getCsCModel(modelID, getMTypeAttr);
            HashMap<Integer, SpectrumModel.ModelTypeAttribute>mTypeAttr = cm.mTypeAttr;
            // IDs come out in HashMap iteration order, not sorted.
            int[] mAttrIDList = new int[mTypeAttr.size()];
            Iterator iter = mTypeAttr.keySet().iterator();
            int index = 0;
            while (iter.hasNext()) {
                Integer key = (Integer)iter.next();
                if (key != null) {
                    mAttrIDList[index++] =  key.intValue();
                }
            }
            return mAttrIDList;
        } catch (Exception ex) {
            logger.error("Unable to retrieve model attribute it list for model - "+modelID, ex);
            return new int[0];
        }
    }

    public synchronized HashMap<Integer, SpectrumModel.ModelTypeAttrValue> getModelAttrValList(int modelID, boolean retrieveAll) {
        try {
            // retrieveAll selects the model type attributes instead of the standard list. A null
            // read gives an empty map here, not null.
            HashMap<Integer, CsCValue> mavl = this.getModelAttrCsValList(modelID, retrieveAll);

            HashMap<Integer, SpectrumModel.ModelTypeAttrValue>mAttrVal = new HashMap<Integer, SpectrumModel.ModelTypeAttrValue>();

            if (mavl != null) {
                Iterator iter = mavl.keySet().iterator();
                while (iter.hasNext()) {
                    Integer key = (Integer)iter.next();
                    if (key != null) {
                        SpectrumModel.ModelTypeAttrValue mtVal = SpectrumCommon.getModelAttrValCsCValue(mavl.get ( key ));
                        mAttrVal.put(key, mtVal);
                    }
                }
            }
            return mAttrVal;
        } catch (Exception ex) {
            logger.error("Unable to retrieve attributes for model id - " +  modelID, ex);
            return null;
        }
    }

    public synchronized HashMap<Integer, SpectrumModel.ModelTypeAttrValue> getModelAttrValList(int modelID, int[] attrIDList) {
        try {
            // This read is all-or-nothing: if any attribute reports an error,
            // getModelAttrCsValList returns null, and so does this method. Requested IDs missing
            // from the read are logged and left out. mTypeAttr is attached only when the model
            // type knows the ID.
            HashMap<Integer, CsCValue> mavl = this.getModelAttrCsValList(modelID, attrIDList);
			SpectrumModel.CsCorbaModel cModel = this.getCsCModel(modelID, true);
			if (cModel == null || cModel.mTypeAttr == null) {
				logger.error("Unable to retrieve attributes for model id [0x" + Integer.toHexString(modelID) + "]");
				return null;
			}
            HashMap<Integer, SpectrumModel.ModelTypeAttribute>mTypeAttr = cModel.mTypeAttr;
            HashMap<Integer, SpectrumModel.ModelTypeAttrValue>mAttrVal = new HashMap<Integer, SpectrumModel.ModelTypeAttrValue>();

            if (mavl != null) {
				for (int i=0; i<attrIDList.length; i++) {
					if (mavl.containsKey(attrIDList[i])) {
                        SpectrumModel.ModelTypeAttrValue mtVal = SpectrumCommon.getModelAttrValCsCValue(mavl.get ( attrIDList[i] ));
						if (mTypeAttr.containsKey(attrIDList[i])) {
							mtVal.mTypeAttr = mTypeAttr.get(attrIDList[i]);
						} else {
							logger.info("Model type attribute not found for attribute [0x"+ Integer.toHexString(attrIDList[i]) +"]");
						}
						mAttrVal.put(attrIDList[i], mtVal);
					} else {
						logger.info("Attribute [0x"+ Integer.toHexString(attrIDList[i]) +"] could not be retrieved for model [0x"
										+ Integer.toHexString(modelID) +"]");
					}
				}
				return mAttrVal;
            }
            logger.error("Unable to retrieve attributes for model id [0x" +  Integer.toHexString(modelID) + "]");
            return null;
        } catch (Exception ex) {
            logger.error("Unable to retrieve attributes for model id - " +  modelID, ex);
            return null;
        }
    }

    protected synchronized HashMap<Integer, CsCValue> getModelAttrCsValList(int modelID, boolean getMTypeAttr) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            int[] attrIDList = this.getModelAttrIDList(modelID, getMTypeAttr);
            CsCAttrReadMode_e[] readModeList = new CsCAttrReadMode_e[attrIDList.length];
            for (int i = 0; i < attrIDList.length; i++) {
                readModeList[i] = CsCAttrReadMode_e.CSC_MOST_CURRENT;
            }
            CsCAttrValListOfModels avml = mDomain.readAttrValListOfModelsByIDs(new int[]{modelID}, attrIDList, readModeList);
            HashMap<Integer, CsCValue> retMap = new HashMap<Integer, CsCValue>();
            // Attributes that report an error are logged and dropped, and the others are kept. An
            // empty map comes back when the server returned no model entry.
            if (avml != null && avml.list.length > 0) {
                CsCAttrValue[] av = avml.list[0].attrValList.list;
                for (CsCAttrValue aVal : av) {
                    if (aVal.error.value() == 0) {
                        retMap.put(aVal.attributeID,  aVal.value);
                    } else {
                        logger.info("Failure to retrieve attribute value for ID - " +
                            aVal.attributeID);
                    }
                }
            }
            return retMap;
        } catch (Exception ex) {
            logger.error("Unable to fetch attributes for model id = " + modelID, ex);
            return null;
        }
    }

    protected synchronized HashMap<Integer, CsCValue> getModelAttrCsValList(int modelID, int[] attrIDList) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
           CsCAttrReadMode_e[] readModeList = new CsCAttrReadMode_e[attrIDList.length];
            for (int i = 0; i < attrIDList.length; i++) {
                readModeList[i] = CsCAttrReadMode_e.CSC_MOST_CURRENT;
            }
            CsCAttrValListOfModels avml = mDomain.readAttrValListOfModelsByIDs(new int[]{modelID}, attrIDList, readModeList);
            HashMap<Integer, CsCValue> retMap = new HashMap<Integer, CsCValue>();
            if (avml != null && avml.list.length > 0) {
                CsCAttrValue[] av = avml.list[0].attrValList.list;
                for (CsCAttrValue aVal : av) {
                    // Unlike the variant above, one failed attribute discards the whole result and
                    // returns null.
                    if (aVal.error.value() == 0) {
                        retMap.put(aVal.attributeID,  aVal.value);
                    } else {
                        logger.error("Failure to retrieve attribute value for ID - " +
                            aVal.attributeID);
                        return null;
                    }
                }
            }
            return retMap;
        } catch (Exception ex) {
            logger.error("Unable to fetch attributes for model id = " + modelID, ex);
            return null;
        }
    }
    public synchronized  List<HashMap<Integer, SpectrumModel.ModelTypeAttrValue>> getModelAttrValList(int[] modelIDList) {
        markAsUsed();
        try {
            // One map per model, in the order the server returned them. A null read gives an empty
            // list here, not null.
            List<HashMap<Integer, CsCValue> >mavlList = this.getModelAttrCsValList(modelIDList);
            List<HashMap<Integer, SpectrumModel.ModelTypeAttrValue> >mAttrValList = new ArrayList<HashMap<Integer, SpectrumModel.ModelTypeAttrValue> >();

            if (mavlList != null) {
                 for (HashMap<Integer, CsCValue> mavl : mavlList) {
                    HashMap<Integer, SpectrumModel.ModelTypeAttrValue>mAttrVal = new HashMap<Integer, SpectrumModel.ModelTypeAttrValue>();
                    Iterator iter = mavl.keySet().iterator();
                    while (iter.hasNext()) {
                        Integer key = (Integer)iter.next();
                        if (key != null) {
                            SpectrumModel.ModelTypeAttrValue mtVal = SpectrumCommon.getModelAttrValCsCValue(mavl.get ( key ));
                            mAttrVal.put(key, mtVal);
                        }
                    }
                    mAttrValList.add(mAttrVal);
                }
            }
            return mAttrValList;
        } catch (Exception ex) {
            logger.error("Unable to retrieve attributes for model ids passed", ex);
            return null;
        }
    }

    protected synchronized  List<HashMap<Integer, CsCValue>> getModelAttrCsValList(int[] modelIDList) {
        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            // Always uses the standard attribute list, for every model in the batch.
            int[] attrIDList = this.getModelAttrIDList(0, false);
            CsCAttrReadMode_e[] readModeList = new CsCAttrReadMode_e[attrIDList.length];
            for (int i = 0; i < attrIDList.length; i++) {
                readModeList[i] = CsCAttrReadMode_e.CSC_MOST_CURRENT;
            }
            CsCAttrValListOfModels avml = mDomain.readAttrValListOfModelsByIDs(modelIDList, attrIDList, readModeList);
            List<HashMap<Integer, CsCValue>> retMap = new ArrayList<HashMap<Integer, CsCValue>>();
            if (avml != null && avml.list.length > 0) {

                for (int i=0; i<avml.list.length; i++){
                    CsCAttrValue[] av = avml.list[i].attrValList.list;
                    HashMap<Integer, CsCValue> hm = new HashMap<Integer,CsCValue>();
                    for (CsCAttrValue aVal : av) {
                        if (aVal.error.value() == 0) {
                            hm.put(aVal.attributeID,  aVal.value);
                        } else {
                            logger.info("Failure to retrieve attribute value for ID - " +aVal.attributeID);
                        }
                    }
                    // A model whose attributes all failed still adds an empty map, so list
                    // positions follow the server's result list.
                    retMap.add(hm);
                }
            }
            return retMap;
        } catch (Exception ex) {
            logger.error("Unable to fetch attributes for model ids passed", ex);
            return null;
        }
    }

    /**
     * Fetch list of Model Handle ID's for given SPECTRUMFilter
     * @param filter SPECTRUM Filter
     * @return integer array of model Handles
     */
    public synchronized int[] fetchModelIDList(SpectrumFilter filter) {

        CsCValue[] fltrVals = ((filter == null) ? new CsCValue[0] :
                               ((Filter)filter).getAttrVals());
        return (fetchModelIDList(fltrVals));
    }

    /**
     * Fetch list of Model Handle ID's for given SPECTRUM Filter
     * @param filter SPECTRUM Filter for acquiring Model Handles
     * @return integer array of model Handles
     */
    private synchronized int[] fetchModelIDList(CsCValue[] filter) {

        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            int[] idList = mDomain.getModelIDListByAttrFilter(filter);

            int mid = getDomainID();

            // handles below the domain ID are local; combine them with the domain ID
            for (int i = 0; i < idList.length; i++) {

                if (idList[i] < mid) {
                    // Example: with domain ID 0x00100000, handle 0x4C becomes 0x0010004C; handles
                    // at or above the domain ID are returned unchanged.
                    idList[i] = calcModelGlobalID(idList[i], mid);
                }

            }
            return idList;
        } catch (Exception ex) {
            logger.error("Unable to retrieve model id list with filter specified", ex);
            return new int[0];
        }
    }

    /**
     * Put a model into MAINTENANCE MODE in SPECTRUM system.
     * @param modelID SPECTRUM Model handle of the model
     * @param setMaintenance Set or Unset Maintenance mode for the Model
     */
    public synchronized boolean setModelMaintenance(int modelID, boolean setMaintenance) {

        CsCValue cval = new CsCValue();
        cval.boolValue(!setMaintenance);   // attribute holds the inverse of the maintenance mode

        return (this.updateModel(modelID,
                                 new int[]{76125},
                                 new CsCValue[]{cval}));
    }

    /**
     * Put a model into Hibernate MODE in SPECTRUM system.
     * @param modelID SPECTRUM Model handle of the model
     * @param setHibernate Set or Unset Hibernate mode for the Model
     */
    public synchronized boolean setModelHibernate(int modelID, boolean setHibernate) {

        CsCValue cval = new CsCValue();
        cval.boolValue(!setHibernate);   // attribute holds the inverse of the hibernate mode

        return (this.updateModel(modelID,
                                 new int[]{76490},
                                 new CsCValue[]{cval}));
    }

    /**
     * Update attributes on a model in SPECTRUM system. Type checking is expected to be
     * performed completely in the calling layer on the right semantics. Values supplied
     * are checked for boolean semantics and cast to that type. Attribute IDs/Value
     * pairs are validated against the corresponding model profile for SPECTRUM.
     * @param modelID SPECTRUM Model handle of the model to be updated
     * @param attrVals Map of model attribute Ids to attribute value strings to be set
     */
    public synchronized boolean updateModelAnyAttrs(int modelID, HashMap<Integer, String> attrVals) {

        // An empty map returns true without contacting the server.
        if (attrVals.size() == 0) {
            logger.info("No attributes to update"); return (true);
        }

        try {
            CsCValue[] cvals = new CsCValue[attrVals.size()];
            int[] attrs = new int[attrVals.size()];
            // The model type attributes are needed to check writability and to pick each value's
            // type.
            SpectrumModel.CsCorbaModel cModel = this.getCsCModel(modelID, true);

            if (cModel == null) {
                logger.error("Unable to retrieve properties for model [0x"
                                + Integer.toHexString(modelID) +"]");
                return false;
            }

            HashMap<Integer, SpectrumModel.ModelTypeAttribute> mTypeAttrs = cModel.mTypeAttr;
            int index = 0 ;

            Iterator iter = attrVals.keySet().iterator();
            while (iter.hasNext()) {

                Integer key = (Integer)iter.next();

                // Unknown, non-writable and list attributes are only logged and left out of the
                // update, and the rest are still written.
                if (!mTypeAttrs.containsKey(key)) {
                    logger.warn("Model [0x" + Integer.toHexString(modelID) + "] has no attribute with ID [0x"
                                + Integer.toHexString(key) + "]");
                } else {
                    if (mTypeAttrs.get(key).writable && !mTypeAttrs.get(key).isList) {
                        attrs[index] = key.intValue();
                        CsCValue cval;

                        // type 6 is boolean
                        if (6 == mTypeAttrs.get(key).typeId) {
                            // An unrecognised boolean spelling aborts the whole update before
                            // anything is written. Accepted values are normalised to "true" or
                            // "false" before conversion.
                            if (SpectrumCommon.getBooleanValue(attrVals.get(key)) == null) {
                                logger.error("Attribute [0x" + Integer.toHexString(
                                                          key) +"] is boolean. Set value to "
                                             + "yes/no, true/false or 1/0.");
                                return false;
                            }

                            if (SpectrumCommon.getBooleanValue(attrVals.get(key))) {
                                cval = SpectrumCommon.getCsCValueFromString("true",
                                                                            mTypeAttrs.get(key).
                                                                            typeId);
                            } else {
                                cval = SpectrumCommon.getCsCValueFromString("false",
                                                                            mTypeAttrs.get(key)
                                                                            .typeId);
                            }
                        } else {
                            cval = SpectrumCommon.getCsCValueFromString(attrVals.get(key),
                                                                        mTypeAttrs.get(key)
                                                                        .typeId);
                        }
                        cvals[index++] = cval;
                    } else {
                        logger.warn("Attribute [0x" + Integer.toHexString(key)
                                    + "] is either a list or non writable parameter");
                    }
                }
            }
            // Only the filled slots are sent. updateModel returns true if any single attribute
            // was written.
            return (this.updateModel(modelID, Arrays.copyOf(attrs, index), Arrays.copyOf(cvals, index)));
        } catch (Exception ex) {
            logger.error("Update model failed for model [0x" + Integer.toHexString(
                                    modelID) +"]. ", ex);
            return false;
        }
    }

    /**
     * Update attributes on a model in SPECTRUM system.  Standard fields have predefined
     * types for attributes. Hence unspecified columns are set to defaults. The attributes
     * should have entries in the Standard Fields list.
     * @param modelID SPECTRUM Model handle of the model to be updated
     * @param attrVals Map of model attribute Ids to attribute value strings to be set
     */
    public synchronized boolean updateModelStdAttrs(int modelID, HashMap<Integer, String> attrVals) {

        if (attrVals.size() == 0) {
            logger.info("No attributes to update"); return (true);
        }

        try {
            CsCValue[] cvals = new CsCValue[attrVals.size()];
            int[] attrs = new int[attrVals.size()];
            SpectrumModel.CsCorbaModel cModel = this.getCsCModel(modelID, true);

            if (cModel == null) {
                logger.error("Unable to retrieve properties for model [0x"
                                + Integer.toHexString(modelID) +"]");
                return false;
            }

            HashMap<Integer, SpectrumModel.ModelTypeAttribute> mTypeAttrs = cModel.mTypeAttr;

            Iterator iter = attrVals.keySet().iterator();
            int index = 0 ;

            while (iter.hasNext()) {

                Integer key = (Integer)iter.next();

                if (!mTypeAttrs.containsKey(key)) {
                    logger.warn("Model [0x" + Integer.toHexString(modelID) + "] has no attribute with ID [0x"
                                + Integer.toHexString(key) + "]");
                } else {
                    if (mTypeAttrs.get(key).writable && !mTypeAttrs.get(key).isList) {

                        // Besides being writable and single-valued on the model type, the
                        // attribute must be in the standard fields list. One that is not aborts
                        // the whole update with false.
                        if (SpectrumModel.ModelAttributesEnum.exists(key)) {
                            CsCValue cval;
                            attrs[index] = key;
                            SpectrumModel.ModelAttributesEnum mae = SpectrumModel.ModelAttributesEnum.get(key);

                            // Converted using the type declared in the standard fields list, not
                            // the model type's own type.
                            cval = SpectrumCommon.getCsCValueBySvcOpType(attrVals.get(key), mae.type());
                            cvals[index++] = cval;
                        } else {
                            logger.error("Cannot find attribute id [0x" + Integer.toHexString(
                                                      key) +"] in the standard fields list");
                            return false;
                        }
                    } else {
                        logger.warn("Attribute [0x" + Integer.toHexString(key)
                                    + "] is either a list or non writable parameter");
                    }
                }
            }
            return (this.updateModel(modelID, Arrays.copyOf(attrs, index), Arrays.copyOf(cvals, index)));
        } catch (Exception ex) {
            logger.error("Update model failed for model [0x" + Integer.toHexString(
                                    modelID) +"]. ", ex);
            return false;
        }
    }

    /**
     * Internal method to perform Model updates
     * @param modelID SPECTRUM Model handle of the model to be updated
     * @param attrs Array of destination model attribute Ids to be set
     * @param cval Array of attribute values to be set
     * @return true if at least one attribute was updated
     */
    protected synchronized boolean updateModel(int modelID, int[] attrs, CsCValue[] cval) {

        markAsUsed();
        try {
            if (!connected()) {
                connect();
            }
            CsCError_e error = CsCError_e.OPERATION_FAILURE;

            // The arrays must be the same length. This is checked after connecting.
            if (attrs.length != cval.length) {
                logger.error("Attribute IDs and Values arrays for model update are not equal");
                return false;
            }

            CsCAttrValue[] attrVals = new CsCAttrValue[attrs.length];

            for (int i = 0; i < attrs.length; i++) {
                attrVals[i] = new CsCAttrValue(attrs[i], cval[i], error);
            }

            CsCAttrValList attrValList = new CsCAttrValList(attrVals, error);
            CsCAttrErrorListOfModels errList = mDomain.writeAttrValListOfModelsByIDs(new int[]{
                modelID
            }, attrValList);

            // Only one model was written, so only the first entry of the result is read.
            CsCAttrError[] aErrList = errList.list[0].attrErrorList.list;


            // Returns true as soon as any attribute reports error value 0, so a partial write
            // counts as success even if the other attributes failed.
            for (int i = 0; i < aErrList.length; i++) {
                if (aErrList[i].error.value() == 0)
                    return true;
            }
            logger.error("None of the attributes could be updated for model - 0x" + Integer.toHexString(modelID));
            return false;

        } catch (Exception ex) {
            logger.error("Update model failed for model - " + Integer.toHexString(modelID) , ex);
            return false;
        }
    }

    /**
     * Manual test driver. Positional arguments are domain (the local host name when absent), user,
     * password, port, model handle, and version ("v9" when absent). Port and model handle go
     * through Integer.decode, so 0x-prefixed hex is accepted. Each section runs only when its flag
     * is set.
     */
    public static void main(String[] args) {

        try {

 

            String domainName = ((args.length > 0) ? args[0] : InetAddress.getLocalHost()
                    .getHostName());
            Integer uport = (args.length > 3 ? Integer.decode(args[3]) : null);
            Integer modelID = (args.length > 4  ? Integer.decode(args[4]).intValue() : 0);
            String uname =  (args.length > 1 ? args[1] : "");
            String upwd = (args.length > 2 ? args[2] : "");
            String version = (args.length > 5 ? args[5] : "v9");
            boolean clearFirst = false;
            boolean updateAlarm = false;
            boolean filterAlarm = false;
            boolean updateURI = false;
            boolean filterEvent = false;
            boolean getAlarmEvents = false;
            boolean listAttributes = false;
            boolean updateMultiple = false;
            boolean createEvent = false;
            boolean getEvent = false;
            boolean fetchModel = false;
            boolean filterModel = false;
            boolean updateModel = false;

            boolean listAlarmAttr = true;
            SpectrumServerConnectionFactory ssf = new SpectrumServerConnectionFactory();
            SpectrumServerConnection xface = ssf.getServerXface(version, 
                domainName, uname, upwd, uport);

            if (listAlarmAttr) {
                String alarmID = "49ea4b6a-03f9-1000-0070-005056b05efd";
                int[] attrs = {Alarm.CAUSE_CODE, Alarm.SEVERITY};
                HashMap<Integer, SpectrumAttributeValue> aval = xface.getAlarmAttributes(alarmID, attrs);
                System.out.println("Number of attributes returned = " + aval.size());
            }

            if (fetchModel) {
                int getModel = 0x00100000;
                Model m = new Model(xface.getCsCModel(getModel, true));
                System.out.println(m.toString());
                SpectrumModel.CsCorbaModel cModel = xface.getCsCModel(getModel, true);
                HashMap<Integer, SpectrumModel.ModelTypeAttrValue>mAttrVal = xface.getModelAttrValList(getModel, true);
                System.out.println("Size of attributes returned - " + mAttrVal.size());
                System.out.println("Size of attributes returned - " + cModel.mTypeAttr.size());
            }

            if (filterModel) {
                SpectrumFilter mFilter = null;
                SpectrumFilterFactory mFilterFactory = ssf.getFilterFactory(version);
                mFilter = mFilterFactory.createModelNameFilter(3, "");
                int[] models = xface.fetchModelIDList(mFilter);
                System.out.println("Models fetched - " + models.length);
                List<HashMap<Integer, SpectrumModel.ModelTypeAttrValue>> mProperties =
                          xface.getModelAttrValList(models);
                System.out.println("Models fetched - " + mProperties.size());
            }

            if (updateModel) {
                int updModel = 0x0010004C;
                boolean aet = xface.setModelMaintenance(updModel, false);
                System.out.println("End of model update - " + aet);
                // Ends the process right after the model update, so no later section runs.
                System.exit(0);
            }

            if (listAttributes) {
                SpectrumAlarm.SpectrumAlarmAttributes[] aAttr =
                    xface.getAlarmAttributesList();
                for (int i = 0; i < aAttr.length; i++) {
                    System.out.println("Attribute " + (i + 1) + ": " + aAttr[i].alarmAttrID + ", " +
                        aAttr[i].alarmAttrName + ", " + aAttr[i].alarmAttrType + ", " +
                        aAttr[i].alarmAttrGroupID);
                }
            }

            if (updateMultiple) {
                String aID = "49f55499-01e3-1000-0070-005056b05efd";
                String ticketURL = "<a href=\"http://www.google.com\">HD3000123</a>";
                String[] attrVal = {"http://www.google.com", ticketURL};
                int[] attrID = {Alarm.WEB_URL, Alarm.TROUBLE_TICKET_ID};
                if (xface.setAlarmMultipleValues(aID,
                                                attrID,
                                                attrVal)) {
                    System.out.println("Update OK\n");
                } else {
                    System.out.println("Update failed\n");
                }
            }

            SpectrumFilter filter = null;
            SpectrumFilterFactory filterFactory =  ssf.getFilterFactory(version);
            // A model handle of 0 means no filter, so all alarms are fetched.
            if (modelID != 0) {
                filter = filterFactory.createModelHandleFilter(modelID);
            }
            SpectrumAlarm [] alarms = xface.fetchAlarms(filter, true);


            for (SpectrumAlarm a:alarms) {
                System.out.println(a.toString());
                String[] eventList = a.getEventIDList();
                if (eventList.length > 0 && getAlarmEvents) {
                    for (int i=0;i<eventList.length; i++) {
                        System.out.println("Event "+ i + " ID: "+eventList[i] );
                    }
                }
                if (eventList.length > 0 && filterEvent) {
                    SpectrumEvent retEvent = xface.getEvent(eventList[0]);
                    System.out.println (retEvent.toString());
                }
            }

            if (clearFirst && alarms.length > 0) {
                System.out.println("Clearing first alarm ID=" + alarms[0].getID());
                xface.clearAlarm(alarms[0].getID());
            }

            if (alarms.length > 0 && updateAlarm) {
                System.out.println("Updating Trouble Ticket,  Status and URL of first alarm ID=" +
                    alarms[0].getID());
                if (updateURI) xface.setAlarmWebURL(alarms[0].getID(), "http://alarms.example");
                xface.setAlarmTicketID(alarms[0].getID(), "HD0000999111");
                xface.setAlarmStatus(alarms[0].getID(), "TicketCreated");
                 System.out.println("WebURL= " +xface.getAlarm(alarms[0].getID(), false).getWebUrl());
                 System.out.println("Trouble Ticket= " +xface.getAlarm(alarms[0].getID(), false).getTroubleTicketID());
                 System.out.println("Status= " +xface.getAlarm(alarms[0].getID(), false).getStatus());

            }
            if (filterAlarm) {

                int minSev = 1;
                int maxSev = 2;
                SpectrumFilter nodeMin = filterFactory.createAlarmSeverityFilter(2, minSev);
                SpectrumFilter nodeMax = filterFactory.createAlarmSeverityFilter(1, maxSev);

                SpectrumFilter range = filterFactory.combineFilters(4, nodeMin, nodeMax);
                System.out.println("\n\nList of alarms with severity in range:" + minSev + ".." + maxSev);
                SpectrumAlarm[] someAlarms = xface.fetchAlarms(range, true);
                for (SpectrumAlarm sa : someAlarms) {
                    System.out.println(sa.toString());
                }
                
                CsCValue dtvmin = new CsCValue();
                CsCValue dtvmax = new CsCValue();

            int dayCount = 10;
            Date endDate = new Date();
            Calendar cal = Calendar.getInstance();

            cal.setTime(endDate);
            // The date range starts ten days before now.
            cal.add(Calendar.DAY_OF_MONTH, - dayCount);
            Date startDate = cal.getTime();
            dtvmin.dateTime((int)(startDate.getTime() / 1000L));

            SpectrumFilter dateMin = filterFactory.createAlarmCreationDateFilter(2, startDate);

                dtvmax.dateTime((int)(endDate.getTime() / 1000L));
                SpectrumFilter dateMax = filterFactory.createAlarmCreationDateFilter(1, endDate);


                SpectrumFilter dateRange = filterFactory.combineFilters(4, dateMin, dateMax);
                System.out.println("\n\nList of alarms created between: " + startDate + " (" + (int)(startDate.getTime() / 1000L) + ") " + " and "
                                   + endDate + " ("+ (int)(endDate.getTime() / 1000L) + ") " );
                SpectrumAlarm[] otherAlarms = xface.fetchAlarms(dateRange, false);
                for (SpectrumAlarm sa : otherAlarms) {
                    System.out.println(sa.toString());
                }
            }
            if (createEvent) {

                int[] attrIDList = {1, 2};
                String[] attrValList = {(new Date()).toString(), "ITPAM test event created"};
                SpectrumEvent.CreateEventAttributes evAttr =  new SpectrumEvent.CreateEventAttributes(attrIDList, attrValList);
                evAttr.evModelID = 0x0010004D;
                evAttr.evCauseID = 0xffff0003;
                evAttr.evSeverity = 20;
                String evtId = xface.createEvent(evAttr);
                System.out.println("Created event with ID=" + evtId);
                if (getEvent) {
                    System.out.println("Trying to get event - " + evtId + " ...");
                    SpectrumEvent retEvent = null;
                    // Calls getEvent repeatedly, with no delay, until it returns the new event.
                    while (retEvent == null){
                        retEvent = xface.getEvent(evtId);
                    }
                    System.out.println (retEvent.toString());
                }
            }
            System.out.println("***********END OF TEST*************");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
