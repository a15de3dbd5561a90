package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.logging.Logger;

/**
 * Checks the licence string from the settings before any connection is made: the licence must
 * name this host (or any host) and the current time must lie within its period.
 */
public final class LicenceChecker {

	/**
	 * Prefix of the licence property keys.
	 */
	private static final String KEY_PREFIX = "bankblotter";

	private LicenceChecker() {
	}

	/**
	 * @return true when the licence is valid here and now; a refusal is logged with its reason
	 */
	public static boolean validate(Logger logger, String licence) {
		com.ixdefen.utils.LicenceChecker checker = new com.ixdefen.utils.LicenceChecker(
				new LicenceStringProvider(licence), KEY_PREFIX);
		try {
			checker.checkHost();
			checker.checkPeriod(System.currentTimeMillis());
		} catch (com.ixdefen.utils.LicenceChecker.LicenceException e) {
			logger.error("Licence refused: " + e.getMessage(), e);
			return false;
		}
		logger.info("Licence accepted");
		return true;
	}

}
