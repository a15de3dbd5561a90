package com.elrinor.lbnblotter.lbn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.Test;

import com.elrinor.lbnblotter.lbn.exceptions.LicenseNotFoundException;

public class LbnBankBlotterConnectionTest {

	private static void login(Properties settings, String expectedMessage) throws Exception {
		try {
			new LbnBankBlotterConnection(false, "trader", "secret", null, null, settings);
			fail("login passed the licence check");
		} catch (LicenseNotFoundException e) {
			assertEquals(expectedMessage, e.getMessage());
		}
	}

	/** The licence is checked before any connection is made; here the cipher refuses every licence. */
	@Test
	public void loginIsRefusedWithTheLicenceError() throws Exception {
		Properties settings = new Properties();
		settings.put("com.fx.api.lbn.bankblotter.host", "localhost");
		settings.put("com.fx.api.lbn.bankblotter.port", "1");
		login(settings, "Could not initialize LBN API. License not defined in settings.");

		settings.put("com.fx.api.lbn.bankblotter.licence_string", "3F2A 9C01 77B4");
		login(settings, "Could not initialize LBN API");
	}
}
