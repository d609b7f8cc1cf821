package com.lannonix.c2o.service.serviceoperation.spectrum;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Hands out connections to SPECTRUM domains by version, and the filter factories that go with
 * them. A connection is kept under its cache ID and handed out again for the same version,
 * domain, user, password and port until it is old; then it is disconnected and replaced.
 */
public class SpectrumServerConnectionFactory {

	private static Logger logger = Logger.getLogger(SpectrumServerConnectionFactory.class);
	private static final HashMap<String, SpectrumServerConnection> connections = new HashMap<String, SpectrumServerConnection>();

	public static String buildCacheId(String version, String domainId, String user, String pwd, String port) {
		return version + "|" + domainId + "|" + user + "|" + pwd + "|" + port;
	}

	/**
	 * @param version SPECTRUM version, "v9"
	 * @param port SPECTRUM port, the connection's default when null
	 * @return the connection, or null for an unknown version
	 */
	public SpectrumServerConnection getServerXface(String version, String domainId, String user, String pwd,
			Integer port) {
		if (!"v9".equals(version)) {
			logger.error("No SPECTRUM connection for version - " + version);
			return null;
		}
		SpectrumServerConnection xface = new SpectrumServerXfaceV9(domainId, user, pwd,
				(port == null ? null : port.toString()));
		synchronized (connections) {
			SpectrumServerConnection cached = connections.get(xface.getCacheId());
			if (cached != null && !cached.isOld()) {
				return cached;
			}
			if (cached != null) {
				cached.disconnect();
			}
			connections.put(xface.getCacheId(), xface);
			return xface;
		}
	}

	public SpectrumFilterFactory getFilterFactory(String version) {
		return new FilterFactory();
	}
}
