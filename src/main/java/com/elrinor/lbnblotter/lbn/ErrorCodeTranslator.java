package com.elrinor.lbnblotter.lbn;

import com.ixdefen.lbn.spi.CLBNError;
import com.ixdefen.lbn.spi.record.CDealRecord;

/**
 * Turns the error code of a refused modification into a message for the user.
 */
public final class ErrorCodeTranslator {

	private static final ErrorCodeTranslator instance = new ErrorCodeTranslator();

	private ErrorCodeTranslator() {
	}

	public static ErrorCodeTranslator getInstance() {
		return instance;
	}

	/**
	 * @param errorCode
	 *            the error code of the ack/nak, a number as text
	 * @param deal
	 *            the deal the modification was for
	 * @return the message, or null when the code is missing, not a number or has no text, so the
	 *         caller shows its own
	 */
	public String translate(String errorCode, CDealRecord deal) {
		if (errorCode == null) {
			return null;
		}
		String text;
		try {
			text = CLBNError.GetErrorString(Integer.parseInt(errorCode.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
		if (text == null) {
			return null;
		}
		return "Deal with GtmsID=\"" + deal.GTMSId() + "\" (GidId:" + deal.GidId() + ") could not be modified: " + text;
	}

}
