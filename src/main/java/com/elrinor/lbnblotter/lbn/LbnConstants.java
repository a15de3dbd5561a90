package com.elrinor.lbnblotter.lbn;

/**
 * The applet types the server configuration can name (rtns.applet_type): full trade affirmation,
 * its read-only form, and Make Trades Safe.
 */
public final class LbnConstants {

	public static final LbnConstants RTA = new LbnConstants("RTA");
	public static final LbnConstants RTA_RO = new LbnConstants("RTA-RO");
	public static final LbnConstants MTS = new LbnConstants("MTS");

	/**
	 * The applet type of the current session, set by the connection when the configuration
	 * arrives; null before that or when the type was not recognised.
	 */
	public static LbnConstants current;

	private String name;

	private LbnConstants(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}

}
