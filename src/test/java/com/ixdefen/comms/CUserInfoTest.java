package com.ixdefen.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import com.ixdefen.utils.system.CSystemProperties;

public class CUserInfoTest
{
	@After
	public void clearProperties()
	{
		CSystemProperties.SetProperties(null);
	}

	@Test
	public void parseReadsEachPropertyForItsOwnSetting()
	{
		Properties properties = new Properties();
		properties.setProperty("user", "trader1");
		properties.setProperty("pwd", "secret");
		properties.setProperty("pwd.encrypted", "true");
		properties.setProperty("pwd.style", "DES");
		CSystemProperties.SetProperties(properties);

		CUserInfo info = CUserInfo.Parse("user", "pwd", "pwd.new", "pwd.encrypted", "pwd.style");

		assertEquals("trader1", info.Username());
		assertTrue(info.IsPasswordEncrypted());
		assertEquals(CEncryptionType.DES, info.EncryptionStyle());
		assertFalse(info.MigratePassword());
	}
}
