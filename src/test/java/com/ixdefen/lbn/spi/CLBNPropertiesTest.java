package com.ixdefen.lbn.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

import com.ixdefen.utils.system.CSystemProperties;

public class CLBNPropertiesTest
{
	@After
	public void clearProperties()
	{
		CLBNProperties.SetProperties(null);
	}

	@Test
	public void typedPropertiesFallBackToDefaults()
	{
		Properties properties = new Properties();
		properties.setProperty("com.fx.api.lbn.bankblotter.port", " 7001 ");
		properties.setProperty("com.fx.api.lbn.bankblotter.heartbeat.interval", "often");
		properties.setProperty("com.ixdefen.lbn.event.uselogin", "TRUE");
		properties.setProperty("com.ixdefen.lbn.send_peer_info", "maybe");
		CLBNProperties.SetProperties(properties);

		assertEquals(Integer.valueOf(7001), CLBNProperties.GetIntegerProperty("com.fx.api.lbn.bankblotter.port"));
		assertEquals(Integer.valueOf(0), CLBNProperties.GetIntegerProperty("com.fx.api.lbn.bankblotter.heartbeat.interval", 0));
		assertNull(CLBNProperties.GetIntegerProperty("com.fx.api.lbn.bankblotter.heartbeat.interval"));
		assertEquals(Integer.valueOf(-1), CLBNProperties.GetIntegerProperty("com.fx.api.lbn.bankblotter.connection.ReconnectInterval", -1));
		assertTrue(CLBNProperties.GetBooleanProperty("com.ixdefen.lbn.event.uselogin", false));
		assertTrue(CLBNProperties.GetBooleanProperty("com.ixdefen.lbn.send_peer_info", true));
		assertFalse(CLBNProperties.getAddRequirements());
		assertEquals("GID.orders", CLBNProperties.GetStringProperty("com.fx.api.lbn.bankblotter.gds.resource", "GID.orders"));
		// the comms classes read the same store
		assertEquals(" 7001 ", CSystemProperties.GetStringProperty("com.fx.api.lbn.bankblotter.port"));
	}
}
