/*
 * Turns a space-separated licence text into newline-separated lines and serves it as a byte stream
 * to the licence consumer.
 */
package com.elrinor.lbnblotter.lbn;

import com.ixdefen.utils.ILicenceProvider;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.StringTokenizer;

import com.elrinor.lbnblotter.logging.Logger;

public final class LicenceStringProvider implements ILicenceProvider {

	private Logger logger = new Logger();

	/**
	 * After the constructor runs, this holds the converted, newline-terminated form and not the
	 * argument.
	 */
	private String licenceText;

	public LicenceStringProvider(String licenceText) {
		super();
		this.licenceText = licenceText;

		logger.debug("original license string: '" + this.licenceText + "'");

		StringBuffer sb = new StringBuffer("");
		// Example: "A  B" becomes "A\nB\n". Runs of spaces give no empty lines, since
		// StringTokenizer skips empty tokens.
		StringTokenizer st = new StringTokenizer(licenceText, " ");
		while (st.hasMoreTokens())
			sb.append(st.nextToken() + "\n");

		this.licenceText = sb.toString();

		logger.debug("converted license string: '" + this.licenceText + "'");
		logger.debug("A new license provider instance initialized with the converted license string");
	}

	@Override
	public InputStream getLicenceStream() {
		// Each call returns a fresh stream. getBytes uses the platform's default charset.
		return new ByteArrayInputStream(this.licenceText.getBytes());
	}

}
