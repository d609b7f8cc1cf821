package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCOperator_e;
import com.aprisma.spectrum.core.util.CsCorbaAttrFilterHelper;
import com.aprisma.spectrum.core.util.CsCorbaFilterAttrNode;
import com.aprisma.spectrum.core.util.CsCorbaFilterNode;
import com.aprisma.spectrum.core.util.CsCorbaUniqueIDHelper;

import java.util.Date;

/**
 * Creates Spectrum filter objects
 */
public class FilterFactory implements SpectrumFilterFactory {

	/**
	 * Combines two filters into a binary node using the given operator
	 * 
	 * @param operation
	 * @param filter1
	 * @param filter2
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter combineFilters(int operation, SpectrumFilter filter1,
			SpectrumFilter filter2) throws Exception {
		Filter corbaFltr1 = (Filter) filter1;
		Filter corbaFltr2 = (Filter) filter2;
		CsCorbaFilterNode andNode = CsCorbaAttrFilterHelper.createBinaryNode(
				corbaFltr1.getCorbaFilterNode(), getCorbaOperator(operation),
				corbaFltr2.getCorbaFilterNode());
		return new Filter(andNode);
	}//end method

	/**
	 * Creates filter using model handle
	 * 
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createModelHandleFilter(int value) throws Exception {
		// Always tests equality, whatever operator a caller has in mind. Alarm.MODEL_HANDLE equals
		// Event.MODEL_HANDLE, so the same node fits both.
		CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper.createModelIDNode(
				Alarm.MODEL_HANDLE, CsCOperator_e.CSC_EQUALS, value);
		return new Filter(node);
	}//end method

	/**
	 * Creates alarm severity filter
	 * 
	 * @param relationOperator
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createAlarmSeverityFilter(int relationOperator,
			int value) throws Exception {
		return createIntFilter(Alarm.SEVERITY, relationOperator, value);
	}//end method

	/**
	 * Creates alarm creation date filter
	 * 
	 * @param relationOperator
	 * @param dateValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createAlarmCreationDateFilter(int relationOperator,
			Date dateValue) throws Exception {
		return createDateTimeFilter(Alarm.CREATION_DATE, relationOperator,
				dateValue);
	}//end method

	/**
	 * Creates trouble shooter filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createTroubleshooterFilter(int relationOperator,
			String strValue) throws Exception {
		return createTextFilter(Alarm.TROUBLESHOOTER, relationOperator,
				strValue);
	}//end method

	/**
	 * Creates ticket id filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createTicketIDFilter(int relationOperator,
			String strValue) throws Exception {
		return createTextFilter(Alarm.TROUBLE_TICKET_ID, relationOperator,
				strValue);
	}//end method

	/**
	 * Creates status filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createAlarmStatusFilter(int relationOperator,
			String strValue) throws Exception {
		return createTextFilter(Alarm.STATUS, relationOperator, strValue);
	}//end method

	/**
	 * Creates alarm ack filter
	 * 
	 * @param relationOperator
	 * @param boolValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createAlarmAckFilter(int relationOperator,
			boolean boolValue) throws Exception {
		return createBoolFilter(Alarm.ACKNOWLEDGED, relationOperator, boolValue);
	}//end method

	/**
	 * Creates user clearable filter
	 * 
	 * @param relationOperator
	 * @param boolValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createAlarmUserClearableFilter(int relationOperator,
			boolean boolValue) throws Exception {
		return createBoolFilter(Alarm.USER_CLEARABLE, relationOperator,
				boolValue);
	}//end method
	
	/**
	 * Creates event ID filter
	 * 
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createEventIDFilter(String strValue) throws Exception {
		// The string is parsed into a unique ID first, so a malformed value fails there. The
		// comparison is always equality.
		CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper.createEventIDNode(
				Event.EVENT_ID, CsCOperator_e.CSC_EQUALS,
				CsCorbaUniqueIDHelper.parse(strValue, null));
		return new Filter(node);
	}//end method

	/**
	 * Creates event severity filter
	 * 
	 * @param relationOperator
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createEventSeverityFilter(int relationOperator,
			int value) throws Exception {
		return createIntFilter(Event.SEVERITY, relationOperator, value);
	}//end method
	
	/**
	 * Creates event creation date filter
	 * 
	 * @param relationOperator
	 * @param dateValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createEventCreationDateFilter(int relationOperator,
			Date dateValue) throws Exception {
		return createDateTimeFilter(Event.CREATION_DATE, relationOperator,
				dateValue);
	}//end method
	
	/**
	 * Creates event creator filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createEventCreatorFilter(int relationOperator,
			String strValue) throws Exception {
		return createTextFilter(Event.CREATOR, relationOperator, strValue);
	}//end method

	/**
	 * Creates event model name filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createEventModelNameFilter(int relationOperator,
			String strValue) throws Exception {
		return createTextFilter(Event.MODEL_NAME, relationOperator, strValue);
	}//end method

	/**
	 * Creates event model type filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createEventModelTypeFilter(int relationOperator,
			String strValue) throws Exception {
		// Compares the type name text, not the MODEL_TYPE attribute.
		return createTextFilter(Event.MODEL_TYPE_NAME, relationOperator,
				strValue);
	}//end method

	/**
	 * Creates model name filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createModelNameFilter(int relationOperator,
			String strValue) throws Exception {
		// Uses the same attribute as createEventModelNameFilter.
		return createTextFilter(Event.MODEL_NAME, relationOperator, strValue);
	}//end method

	/**
	 * Creates model type name filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createModelTypeNameFilter(int relationOperator,
			String strValue) throws Exception {
		return createTextFilter(Event.MODEL_TYPE_NAME, relationOperator,
				strValue);
	}//end method

	/**
	 * Creates model network address filter
	 * 
	 * @param relationOperator
	 * @param strValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createModelNetworkAddressFilter(int relationOperator,
			String strValue) throws Exception {
		// Attribute ID 77183 is given as a literal and has no named constant in these classes.
		CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper
				.createInternetAddressNode(77183,
						getCorbaOperator(relationOperator), strValue);
		return new Filter(node);
	}//end method

	/**
	 * Creates model maintenance filter
	 * 
	 * @param relationOperator
	 * @param boolValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createModelMaintenanceFilter(int relationOperator,
			boolean boolValue) throws Exception {
		return createBoolFilter(76125, relationOperator, boolValue);
	}//end method
	
	/**
	 * Creates model hibernation filter
	 * 
	 * @param relationOperator
	 * @param boolValue
	 * @return
	 * @throws Exception
	 */
	public SpectrumFilter createModelHibernateFilter(int relationOperator,
			boolean boolValue) throws Exception {
		return createBoolFilter(76490, relationOperator, boolValue);
	}//end method
	
	protected SpectrumFilter createTextFilter(int attributeId,
			int relationOperator, String strValue) throws Exception {
		CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper
				.createTextStringNode(attributeId,
						getCorbaOperator(relationOperator), strValue);
		return new Filter(node);
	}//end method

	protected SpectrumFilter createBoolFilter(int attributeId,
			int relationOperator, boolean boolValue) throws Exception {
		CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper
				.createBoolValueNode(attributeId,
						getCorbaOperator(relationOperator), boolValue);
		return new Filter(node);
	}//end method

	protected SpectrumFilter createIntFilter(int attributeId,
			int relationOperator, int value) throws Exception {
		CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper.createIntValueNode(
				attributeId, getCorbaOperator(relationOperator), value);
		return new Filter(node);
	}//end method

	/**
	 * Dates are sent as whole seconds: 1,700,000,000,123 ms becomes 1,700,000,000. A date past the
	 * int range of seconds wraps on the cast, and a null date throws NullPointerException.
	 */
	protected SpectrumFilter createDateTimeFilter(int attributeId,
			int relationOperator, Date dateValue) throws Exception {
		CsCorbaFilterAttrNode node = CsCorbaAttrFilterHelper
				.createDateTimeNode(attributeId,
						getCorbaOperator(relationOperator),
						(int) (dateValue.getTime() / 1000));
		return new Filter(node);
	}//end method

	/**
	 * Maps the factory's numeric codes 0 to 8 onto CORBA operators. Any unknown code silently
	 * falls back to EQUALS, so a wrong code yields an equality filter rather than an error.
	 */
	protected CsCOperator_e getCorbaOperator(int factConstant) {
		switch (factConstant) {
		case 0:
			return CsCOperator_e.CSC_EQUALS;

		case 1:
			return CsCOperator_e.CSC_LESS_THAN_OR_EQUALS;

		case 2:
			return CsCOperator_e.CSC_GREATER_THAN_OR_EQUALS;

		case 3:
			return CsCOperator_e.CSC_HAS_SUBSTRING_IGNORE_CASE;

		case 4:
			return CsCOperator_e.CSC_AND;

		case 5:
			return CsCOperator_e.CSC_OR;

		case 6:
			return CsCOperator_e.CSC_DOES_NOT_EQUAL_IGNORE_CASE;

		case 7:
			return CsCOperator_e.CSC_HAS_PREFIX_IGNORE_CASE;

		case 8:
			return CsCOperator_e.CSC_HAS_SUFFIX_IGNORE_CASE;

		default:
			return CsCOperator_e.CSC_EQUALS;
		}//end switch
	}//end method
}//end class
