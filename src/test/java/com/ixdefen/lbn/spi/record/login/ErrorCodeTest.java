package com.ixdefen.lbn.spi.record.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ErrorCodeTest
{
	/** The login failure codes the comms layer turns into connection errors. */
	private static final String[] COMMS_CODES = {
		"AVT-0003", "AVT-0004", "AVT-0005", "AVT-0006", "AVT-0007", "AVT-0008", "AVT-0009", "AVT-0010",
		"AVT-0011", "AVT-0012", "AVT-0013", "AVT-0014", "AVT-0015", "AVT-0016", "AVT-0017", "AVT-0018",
		"AVT-0019", "AVT-0020", "AVT-0021", "AVT-0022" };

	@Test
	public void everyCommsCodeSurvivesParseAndToString()
	{
		for (String code : COMMS_CODES) {
			ErrorCode errorCode = ErrorCode.Parse(code);
			assertNotNull(code, errorCode);
			assertEquals(code, ErrorCode.toString(errorCode));
		}
		assertSame(ErrorCode.BAD_LOGIN, ErrorCode.Parse("AVT-0004"));
	}

	@Test
	public void unknownOrMissingCodeParsesToNull()
	{
		assertNull(ErrorCode.Parse("AVT-0099"));
		assertNull(ErrorCode.Parse("avt-0004"));
		assertNull(ErrorCode.Parse(null));
		assertNull(ErrorCode.toString(null));
	}
}
