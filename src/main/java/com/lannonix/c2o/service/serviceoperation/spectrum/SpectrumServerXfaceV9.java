package com.lannonix.c2o.service.serviceoperation.spectrum;

import com.aprisma.spectrum.core.idl.CsCModelDomain;
import com.aprisma.spectrum.core.idl.CsCModelDomainPackage.CsCModelProperties;
import com.aprisma.util.corba.CORBAHelper;

import java.util.Properties;

/**
 * Connection to a SPECTRUM version 9 domain.
 */
public class SpectrumServerXfaceV9 extends SpectrumServerXface {

	public SpectrumServerXfaceV9(String domainId, String user, String pwd, String port) {
		super(domainId, user, pwd, port);
	}

	public String getVersion() {
		return "v9";
	}

	/**
	 * Looks up the model domain named mDomainId, then loads the domain's alarm attribute IDs for
	 * fetches of all attributes. A failed lookup throws and leaves mDomain as it was.
	 */
	protected synchronized void connect() throws Exception {
		CORBAHelper helper = CORBAHelper.getHelperImpl();
		Properties props = new Properties();
		props.setProperty("user.name", mUser);
		props.setProperty("CORBAHelper.password", mPwd);
		helper.init(null, props);
		mDomain = (CsCModelDomain) helper.getObjectImplementation(CsCModelDomain.class, mDomainId);
		mAlarmDomainAttributeIds = getAlarmAttrIDList();
	}

	/**
	 * @return the model's name, or "*" when its properties cannot be read
	 */
	public String getModelInfo(int modelID) {
		CsCModelProperties props = getModelProperties(modelID);
		return (props == null ? "*" : props.name);
	}
}
