package com.lannonix.c2o.service.serviceoperation.spectrum;

import java.util.Date;

/**
 * An event of a SPECTRUM domain.
 */
public interface SpectrumEvent {

	/**
	 * What createEvent sends: the model, the event code, the severity and, when evAddAttrs is set,
	 * the extra attribute IDs with their values as text.
	 */
	public static class CreateEventAttributes {
		public int evModelID;
		public int evCauseID;
		public int evSeverity;
		public boolean evAddAttrs = false;
		public int[] evAddAttrIDList = new int[0];
		public String[] evAddAttrValList = new String[0];

		public CreateEventAttributes() {
		}

		public CreateEventAttributes(int[] attrIDList, String[] attrValList) {
			evAddAttrs = true;
			evAddAttrIDList = attrIDList;
			evAddAttrValList = attrValList;
		}
	}

	SpectrumServerConnection getResolver();

	void setResolver(SpectrumServerConnection resolver);

	String getID();

	int getLocalIntID();

	Date getCreationDate();

	String getCreator();

	int getEventType();

	int getModelHandle();

	int getDomainModelHandle();

	int getDomainID();

	int calcModelHandle(int mId, int dId);

	String getModelName();

	String getModelType();

	String getModelTypeName();

	int getSeverity();
}
