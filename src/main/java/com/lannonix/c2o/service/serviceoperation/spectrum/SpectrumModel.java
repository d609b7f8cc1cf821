package com.lannonix.c2o.service.serviceoperation.spectrum;

import java.util.HashMap;

/**
 * A model of a SPECTRUM domain, and the types that describe models and their attributes.
 */
public interface SpectrumModel {

	/**
	 * IDs of the standard fields list, read when the model type attributes are not asked for.
	 */
	int[] StdModelAttributes = { 65646, 65536, 65537, 77183, 76125, 76490 };

	/**
	 * The standard fields list: each model attribute with its service operation type, the index
	 * into SpectrumCommon.SVCOP_CSCVAL_TYPE.
	 */
	public enum ModelAttributesEnum {
		MODEL_NAME(65646, 0), MODEL_TYPE_NAME(65536, 0), MODEL_TYPE(65537, 5), NETWORK_ADDRESS(77183, 6),
		NOT_IN_MAINTENANCE(76125, 2), NOT_HIBERNATING(76490, 2);

		private final int id;
		private final int type;

		ModelAttributesEnum(int id, int type) {
			this.id = id;
			this.type = type;
		}

		public int type() {
			return type;
		}

		/** The entry of the attribute ID, or null when the list has none. */
		public static ModelAttributesEnum get(int id) {
			for (ModelAttributesEnum mae : values()) {
				if (mae.id == id)
					return mae;
			}
			return null;
		}

		public static boolean exists(int id) {
			return get(id) != null;
		}
	}

	/**
	 * A model's properties and, when asked for, its type's attributes by ID.
	 */
	public static class CsCorbaModel {
		public int id;
		public String name;
		public int domainID;
		public int typeID;
		public String typeName;
		public HashMap<Integer, ModelTypeAttribute> mTypeAttr;

		public CsCorbaModel(boolean getMTypeAttr) {
			mTypeAttr = (getMTypeAttr ? new HashMap<Integer, ModelTypeAttribute>() : null);
		}
	}

	/**
	 * One attribute of a model type.
	 */
	public static class ModelTypeAttribute {
		public String name;
		public String typeName;
		public int typeId;
		public int groupId;
		public boolean readable;
		public boolean writable;
		public boolean isList;
	}

	/**
	 * A model attribute's value as text, or as a list of texts, with the attribute when known.
	 */
	public static class ModelTypeAttrValue {
		public String value;
		public String[] values;
		public ModelTypeAttribute mTypeAttr;

		public ModelTypeAttrValue(String value) {
			this.value = value;
		}

		public ModelTypeAttrValue(String[] values) {
			this.values = values;
		}
	}

	SpectrumServerConnection getResolver();

	void setResolver(SpectrumServerConnection resolver);
}
