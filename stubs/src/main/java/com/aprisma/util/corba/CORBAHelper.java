/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.util.corba;

import java.util.Properties;
import org.omg.CORBA.BAD_PARAM;
import spectrum.standin.SpectrumDomainStandIn;

/**
 * Looks up SPECTRUM objects by name. With no ORB or server here it hands out the in-memory domain
 * of SpectrumDomainStandIn, which serves as model domain and event domain alike.
 */
public class CORBAHelper {
	private Properties props = new Properties();

	public static CORBAHelper getHelperImpl() {
		return new CORBAHelper();
	}

	/** Keeps the properties; user.name is the user that the domain acts for. */
	public void init(String[] args, Properties props) {
		this.props = props;
	}

	/** The object of the given type named name; an unknown name throws OBJECT_NOT_EXIST. */
	public Object getObjectImplementation(Class<?> type, String name) {
		Object domain = SpectrumDomainStandIn.lookup(name, props.getProperty("user.name"));
		if (!type.isInstance(domain))
			throw new BAD_PARAM("No " + type.getName() + " named " + name);
		return domain;
	}
}
