package com.lannonix.c2o.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields in the order they were added.
 */
public class C2OValueMap {
	private List<C2OField> fields = new ArrayList<C2OField>();

	public void addC2OField(C2OField field) {
		fields.add(field);
	}

	public List<C2OField> getC2OField() {
		return fields;
	}
}
