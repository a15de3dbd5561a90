package com.ixdefen.lbn.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ixdefen.comms.CConnectionError;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CConnectionType;
import com.ixdefen.comms.CEncryptionType;
import com.ixdefen.comms.CTransferProtocol;
import com.ixdefen.comms.CUserInfo;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

public class EventLoggerConnectionTest
{
	@After
	public void clearProperties()
	{
		CLBNProperties.SetProperties(null);
	}

	@Test
	public void connectEndsInTheLicenceErrorBeforeAnySocket() throws Exception
	{
		Properties properties = new Properties();
		properties.setProperty(Library.LICENCE_PROPERTY, "mbROhJJVhQe dS6g2A>IiAs");
		properties.setProperty("com.ixdefen.lbn.event.uselogin", "true");
		CLBNProperties.SetProperties(properties);
		ServerSocket server = new ServerSocket(0);
		server.setSoTimeout(200);
		try
		{
			EventLoggerConnection connection = new EventLoggerConnection(new CConnectionInfo(
					CConnectionType.DIRECT_RESOURCE, null, "localhost", null, server.getLocalPort(),
					CTransferProtocol.STANDARD, 0, CEncryptionType.NONE, 1, 0, 0, 0, false),
					new CUserInfo("ann", "secret"));
			try
			{
				connection.Connect();
				fail();
			}
			catch (CConnectionException e)
			{
				assertEquals(CConnectionError.LICENCE_INVALID, e.Error());
			}
			try
			{
				server.accept();
				fail("a socket was opened");
			}
			catch (SocketTimeoutException e)
			{
			}
		}
		finally
		{
			server.close();
		}
	}
}
