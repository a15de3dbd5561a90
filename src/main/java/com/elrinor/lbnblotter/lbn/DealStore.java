package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.PanelBinder;
import com.elrinor.lbnblotter.panels.BlotterPanel;
import com.elrinor.lbnblotter.panels.ErrorMessage;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.lbn.spi.CLocalBankNodeConnectionEx;
import com.ixdefen.lbn.spi.IApplicationDataModifier;
import com.ixdefen.lbn.spi.IApplicationDataQuerySubmitter;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataInsertRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataQueryRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecord;
import com.ixdefen.lbn.spi.record.application_data.ApplicationDataRecordList;
import com.ixdefen.lbn.spi.record.application_data.UpdatableApplicationDataUpdateRecord;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The user's settings, kept on the server as personal data entries of type "setting", one per
 * key with the value as data. A key is read from the server the first time it is asked for and
 * kept here after that; putSetting updates the entry, or inserts it when the server has none.
 */
public final class DealStore implements PanelBinder, IApplicationDataQuerySubmitter, IApplicationDataModifier {

	private static final String SETTING_TYPE = "setting";

	private Logger logger = new Logger();

	private CLocalBankNodeConnectionEx connection;

	private BlotterPanel panel;

	/**
	 * Values of the keys the server has an entry for.
	 */
	private Hashtable settings = new Hashtable();

	/**
	 * Keys already read from the server, with or without an entry.
	 */
	private Hashtable readKeys = new Hashtable();

	/**
	 * Keys of the queries not yet answered, by request id.
	 */
	private Hashtable pendingQueries = new Hashtable();

	public DealStore(CLocalBankNodeConnectionEx connection) {
		this.connection = connection;
	}

	/**
	 * The panel is told when the server refuses a setting.
	 */
	@Override
	public final synchronized void bindPanel(BlotterPanel blotter) {
		this.panel = blotter;
	}

	/**
	 * @return the value, or null when the server has none for the key or did not answer within
	 *         AppConstants.SEARCH_TIMEOUT_MILLIS
	 */
	@Override
	public final synchronized String getSetting(String key) {
		if (!this.readKeys.containsKey(key)) {
			readSetting(key);
		}
		return (String) this.settings.get(key);
	}

	private void readSetting(String key) {
		Integer requestID;
		try {
			requestID = Integer.valueOf(this.connection.SendApplicationDataQuery(this,
					new ApplicationDataQueryRecord(key, SETTING_TYPE, null)));
		} catch (CConnectionException e) {
			this.logger.error("Error reading setting " + key, e);
			return;
		}
		this.pendingQueries.put(requestID, key);
		long deadline = System.currentTimeMillis() + AppConstants.SEARCH_TIMEOUT_MILLIS;
		while (this.pendingQueries.containsKey(requestID)) {
			long left = deadline - System.currentTimeMillis();
			if (left <= 0) {
				this.pendingQueries.remove(requestID);
				this.logger.error("Server timed out reading setting " + key);
				return;
			}
			try {
				wait(left);
			} catch (InterruptedException e) {
				this.pendingQueries.remove(requestID);
				return;
			}
		}
	}

	@Override
	public final synchronized void putSetting(String key, String value) {
		boolean exists = (getSetting(key) != null);
		try {
			if (exists) {
				UpdatableApplicationDataUpdateRecord update = new UpdatableApplicationDataUpdateRecord();
				update.Name(key);
				update.Type(SETTING_TYPE);
				update.Data(value);
				this.connection.SendApplicationDataModification(this, update.getImmutableInstance());
			} else {
				this.connection.SendApplicationDataModification(this,
						new ApplicationDataInsertRecord(key, SETTING_TYPE, null, null, value));
			}
		} catch (CConnectionException e) {
			this.logger.error("Error storing setting " + key, e);
			report("Communication error while storing setting \"" + key + "\"");
			return;
		}
		this.settings.put(key, value);
	}

	@Override
	public final synchronized void OnApplicationDataQueryPass(int requestID, ApplicationDataRecordList records) {
		String key = (String) this.pendingQueries.remove(Integer.valueOf(requestID));
		if (key == null) {
			return;
		}
		this.readKeys.put(key, key);
		Enumeration entries = records.Records();
		while (entries.hasMoreElements()) {
			ApplicationDataRecord entry = (ApplicationDataRecord) entries.nextElement();
			if (key.equals(entry.Name())) {
				this.settings.put(key, (entry.Data() == null) ? "" : entry.Data());
			}
		}
		notifyAll();
	}

	@Override
	public final synchronized void OnApplicationDataQueryFail(int requestID, String message) {
		String key = (String) this.pendingQueries.remove(Integer.valueOf(requestID));
		this.logger.error("Reading setting " + key + " failed: " + message);
		notifyAll();
	}

	@Override
	public final void OnApplicationDataModificationPass(int requestID) {
		this.logger.debug("Setting stored (request " + requestID + ")");
	}

	@Override
	public final void OnApplicationDataModificationFail(int requestID, String message) {
		this.logger.error("Storing a setting failed (request " + requestID + "): " + message);
		report("The server refused to store a setting: " + message);
	}

	@Override
	public final synchronized void OnConnectionLost() {
		this.pendingQueries.clear();
		notifyAll();
	}

	@Override
	public final void OnConnect() {
		this.logger.debug("Connection recovered");
	}

	private synchronized void report(String text) {
		if (this.panel != null) {
			this.panel.showMessage(new ErrorMessage(2, text));
		}
	}

}
