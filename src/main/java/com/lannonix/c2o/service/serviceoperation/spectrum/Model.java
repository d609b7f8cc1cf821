/*
 * Wraps a Spectrum model record and formats its fields for display; the resolver starts null and
 * is only stored and returned.
 */
package com.lannonix.c2o.service.serviceoperation.spectrum;

public class Model implements SpectrumModel {

	protected SpectrumModel.CsCorbaModel mModel;
	protected SpectrumServerConnection mResolver;

	public Model(SpectrumModel.CsCorbaModel mModel) {
		this.mModel = mModel;
		this.mResolver = null;
	}

	public SpectrumServerConnection getResolver() {
		return mResolver;
	}

	public void setResolver(SpectrumServerConnection resolver) {
		mResolver = resolver;
	}

	@Override
	public String toString() {
		// Every field ends with a newline, including the last; id, domain ID and type ID are shown
		// as 0x-prefixed hex.
		String desc = "Model Data: \n" + "ID=0x" + Integer.toHexString(mModel.id)
				+ "\n" + "Name=" + mModel.name + "\n" + "DomainID=" + "0x"
				+ Integer.toHexString(mModel.domainID) + "\n" + "TypeID="
				+ "0x" + Integer.toHexString(mModel.typeID) + "\n"
				+ "TypeName=" + mModel.typeName + "\n";

		return desc;

	}

}
