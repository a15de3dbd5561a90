package com.elrinor.lbnblotter.lbn;

/**
 * Helpers for the names the server gives things.
 */
public final class LbnUtils {

	private static final String REUTERS_SUFFIX = ".REUTERS";

	private LbnUtils() {
	}

	/**
	 * Gives the name shown to the user for an instrument name: the ".REUTERS" variant of an
	 * instrument is shown under the plain name, e.g. "FX.CROSS.REUTERS" as "FX.CROSS".
	 */
	public static String displayName(String lbnInstrumentName) {
		if (lbnInstrumentName.endsWith(REUTERS_SUFFIX)) {
			return lbnInstrumentName.substring(0, lbnInstrumentName.length() - REUTERS_SUFFIX.length());
		}
		return lbnInstrumentName;
	}

}
