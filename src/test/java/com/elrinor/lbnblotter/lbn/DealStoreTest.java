package com.elrinor.lbnblotter.lbn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CConnectionType;
import com.ixdefen.comms.CEncryptionType;
import com.ixdefen.comms.CTransferProtocol;
import com.ixdefen.comms.CUserInfo;
import com.ixdefen.lbn.spi.CLocalBankNodeConnectionEx;
import com.ixdefen.standin.StandInServer;

/**
 * The user's settings kept on the stand-in server through personal data.
 */
public class DealStoreTest {

	private StandInServer server;

	private CLocalBankNodeConnectionEx connection;

	private CConnectionInfo info(String resource) {
		return new CConnectionInfo(CConnectionType.DIRECT_SCS, resource, "localhost", null, server.getPort(),
				CTransferProtocol.STANDARD, 0, CEncryptionType.NONE, 1, 0, 0, 0, false);
	}

	@Before
	public void logIn() throws Exception {
		server = new StandInServer(0, "stubs/standin-data.txt");
		server.start();
		connection = new CLocalBankNodeConnectionEx();
		CUserInfo user = new CUserInfo("alice", "alice1");
		connection.Connect(info("GID.orders"), user, info("GID.logs"), user);
	}

	@After
	public void logOut() throws Exception {
		connection.Disconnect();
		server.stop();
	}

	@Test
	public void storedSettingIsReadBack() {
		DealStore store = new DealStore(connection);
		assertNull(store.getSetting("Theme"));
		store.putSetting("Theme", "Dark");
		store.putSetting("Theme", "Light");
		assertEquals("Light", store.getSetting("Theme"));

		// a second store knows nothing yet, so it reads the server's entry
		assertEquals("Light", new DealStore(connection).getSetting("Theme"));
		assertNull(new DealStore(connection).getSetting("FDCVisible"));
	}

	/** A key stored with an empty value is there: storing it again updates the entry. */
	@Test
	public void settingStoredEmptyIsUpdatedLater() {
		new DealStore(connection).putSetting("ActiveInstruments", "");
		new DealStore(connection).putSetting("ActiveInstruments", "FX.CROSS");
		assertEquals("FX.CROSS", new DealStore(connection).getSetting("ActiveInstruments"));
	}
}
