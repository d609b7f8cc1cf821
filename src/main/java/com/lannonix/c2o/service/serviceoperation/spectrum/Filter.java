/*
 * Holds one Spectrum filter node so that filters built by FilterFactory can be passed around and
 * combined as SpectrumFilter values.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.aprisma.spectrum.core.idl.CsCAttribute.CsCValue;
import com.aprisma.spectrum.core.util.CsCorbaFilterNode;

/**
 * 
 * Spectrum filter which uses {@link CsCorbaFilterNode}
 */
public class Filter implements SpectrumFilter {

	CsCorbaFilterNode corbaFilterNode;

	public Filter(CsCorbaFilterNode node) {
		corbaFilterNode = node;
	}

	public CsCorbaFilterNode getCorbaFilterNode() {
		return corbaFilterNode;
	}

	/**
	 * A null node gives an empty array instead of null.
	 */
	public CsCValue[] getAttrVals() {

		if (corbaFilterNode == null)
			return new CsCValue[0];
		else
			return corbaFilterNode.getFilter();
	}

	public void setCorbaFilterNode(CsCorbaFilterNode corbaFilterNode) {
		this.corbaFilterNode = corbaFilterNode;
	}
}
