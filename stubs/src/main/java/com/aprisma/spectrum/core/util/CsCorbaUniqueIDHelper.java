/* Stand-in for the SPECTRUM CORBA SDK, which cannot be had here: only what this project calls. */
package com.aprisma.spectrum.core.util;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.regex.Pattern;

/** Alarm and event IDs: 16 bytes, written as 8-4-4-4-12 hex digits. */
public class CsCorbaUniqueIDHelper {

	private static final Pattern FORM = Pattern
			.compile("\\p{XDigit}{8}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{4}-\\p{XDigit}{12}");

	/**
	 * Parses an ID such as 49ea4b6a-03f9-1000-0070-005056b05efd into the 16 bytes of into, or of a
	 * new array when into is null. A malformed ID throws IllegalArgumentException.
	 */
	public static byte[] parse(String text, byte[] into) {
		if (text == null || !FORM.matcher(text).matches())
			throw new IllegalArgumentException("Malformed unique ID: " + text);
		UUID id = UUID.fromString(text);
		ByteBuffer buf = ByteBuffer.wrap(into == null ? new byte[16] : into);
		buf.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
		return buf.array();
	}

	public static String toString(byte[] id) {
		ByteBuffer buf = ByteBuffer.wrap(id);
		return new UUID(buf.getLong(), buf.getLong()).toString();
	}
}
