package com.ixdefen.utils;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class LicenceCheckerTest
{
	@Test
	public void licenceStringIsRefused()
	{
		LicenceChecker checker = new LicenceChecker(new ILicenceProvider()
		{
			@Override
			public InputStream getLicenceStream()
			{
				return new ByteArrayInputStream("first encrypted line\nsecond encrypted line\n".getBytes());
			}
		}, "blotter");

		try
		{
			checker.checkHost();
			fail("host check passed");
		}
		catch (LicenceChecker.LicenceException e)
		{
			assertTrue(e.getCause() instanceof IOException);
		}
		try
		{
			checker.checkPeriod(System.currentTimeMillis());
			fail("period check passed");
		}
		catch (LicenceChecker.LicenceException e)
		{
			assertTrue(e.getCause() instanceof IOException);
		}
	}
}
