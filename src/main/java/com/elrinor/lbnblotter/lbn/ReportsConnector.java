/*
 * Runs deal searches against a reports resource and returns the matching gid IDs. searchDeals
 * opens the connection on first use, sends one query for an instrument over a date range, and
 * blocks until the result arrives or a timeout passes. It and the connection callbacks are
 * synchronized on this object, so one search runs at a time. The hand-off of results uses the
 * searchResults vector as a second lock: OnQueryResult fills it, marks it received and wakes the
 * waiter, but only for the query ID being awaited. OnConnectionLost and disconnect clear the
 * connection, so the next search reconnects.
 */
package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.panels.ErrorMessage;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.comms.CConnectionInfo;
import com.ixdefen.comms.CEncryptionType;
import com.ixdefen.comms.CTransferProtocol;
import com.ixdefen.comms.CUserInfo;
import com.ixdefen.lbn.spi.CLBNError;
import com.ixdefen.lbn.spi.CLBNProperties;
import com.ixdefen.lbn.spi.CLocalBankNodeConnectionEx;
import com.ixdefen.lbn.spi.IConnectionListener;
import com.ixdefen.lbn.spi.IQuerySubmitter;
import com.ixdefen.lbn.spi.record.query.CQueryRangeType;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CQuerySelectField;
import com.ixdefen.lbn.spi.record.query.CQueryType;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryRecord;

import java.util.Vector;

public final class ReportsConnector implements IConnectionListener, IQuerySubmitter {

	private Logger logger = new Logger();

	private LbnBankBlotterConnection reporter = null;
	/**
	 * Null until the first search and after a lost connection or disconnect; searchDeals
	 * reconnects whenever it finds null.
	 */
	private CLocalBankNodeConnectionEx connection = null;
	private CUserInfo userInfo;

	/**
	 * Holds the gid IDs of the current query. It is also the monitor through which OnQueryResult
	 * wakes searchDeals.
	 */
	private Vector searchResults = new Vector(); // needs synch
	/**
	 * Results for any other query ID are ignored, so a late answer to an earlier query cannot fill
	 * the current search.
	 */
	private int pendingQueryID = -1; // guarded by searchResults
	/**
	 * Lets the wait loop tell a real result from a spurious wakeup; it is set together with the
	 * results, under the same lock.
	 */
	private boolean resultReceived = false; // guarded by searchResults

	public ReportsConnector(LbnBankBlotterConnection reporter, CUserInfo userInfo) {
		this.reporter = reporter;
		this.userInfo = userInfo;

		logger.debug("inited");
	}

	/**
	 * Returns the gid IDs found, or null after any connection, send or timeout failure. Both dates
	 * must be exactly 8 characters; each is widened to a full-day bound by appending a time part.
	 */
	public final synchronized String[] searchDeals(Instrument instrument, String startDate, String endDate,
			boolean highlight) {

		if (instrument == null)
			throw new IllegalArgumentException("Argument instrument can not be null");

		if (startDate == null)
			throw new IllegalArgumentException("Argument startDate can not be null");

		if (endDate == null)
			throw new IllegalArgumentException("Argument endDate can not be null");

		if (startDate.length() != 8)
			throw new IllegalArgumentException("Argument startDate length is not 8 chars");

		if (endDate.length() != 8)
			throw new IllegalArgumentException("Argument endDate length is not 8 chars");

		if (this.connection == null) {
			logger.info("Attempting reports connection...");
			try {
				this.connection = new CLocalBankNodeConnectionEx();

				// The subscriber side uses a fixed resource name, and the publisher side below
				// uses the reports resource. Missing optional properties fall back to the defaults
				// given: heartbeat 0, encryption NONE, attempt counts and reconnect interval -1,
				// first interval 0.
				String resource = "GID.null";
				String host = CLBNProperties.GetStringProperty("com.fx.api.lbn.bankblotter.host");
				int port = CLBNProperties.GetIntegerProperty("com.fx.api.lbn.bankblotter.port");
				// A protocol property of "https", compared case-insensitively, selects SECURE; any
				// other value or none selects STANDARD.
				CTransferProtocol protocol = "https".equalsIgnoreCase(CLBNProperties
						.GetStringProperty("com.fx.api.lbn.bankblotter.protocol")) ? CTransferProtocol.SECURE
						: CTransferProtocol.STANDARD;
				int hearbeatInterval = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.heartbeat.interval", 0);
				String encryption = CLBNProperties.GetStringProperty("com.fx.api.lbn.bankblotter.encryption",
						CEncryptionType.NONE.toString());
				int initialConnectionAttempts = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.InitialConnectionAttempts", -1);
				int reconnectionAttempts = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.ReconnectionAttempts", -1);
				long reconnectInterval = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.ReconnectInterval", -1);
				long firstReconnectInterval = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.FirstReconnectInterval", 0);

				CConnectionInfo subscriberConnectionInfo = new CConnectionInfo(LbnBankBlotterConnection
						.parseConnectionType(), resource, host, null, port, protocol, hearbeatInterval, CEncryptionType
						.Parse(encryption), initialConnectionAttempts, reconnectionAttempts, reconnectInterval,
						firstReconnectInterval, false);

				// Connection information for the reports resource
				CUserInfo subscribeeInfo = this.userInfo;
				// The reports resource name defaults to "GID.reports" when the property is absent.
				// The other properties are read again with the same keys as for the subscriber.
				String defaultResource = CLBNProperties.GetStringProperty(
						"com.fx.api.lbn.bankblotter.las.reports.resource", "GID.reports");
				host = CLBNProperties.GetStringProperty("com.fx.api.lbn.bankblotter.host");
				port = CLBNProperties.GetIntegerProperty("com.fx.api.lbn.bankblotter.port");
				protocol = "https".equalsIgnoreCase(CLBNProperties
						.GetStringProperty("com.fx.api.lbn.bankblotter.protocol")) ? CTransferProtocol.SECURE
						: CTransferProtocol.STANDARD;
				hearbeatInterval = CLBNProperties.GetIntegerProperty("com.fx.api.lbn.bankblotter.heartbeat.interval", 0);

				encryption = CLBNProperties.GetStringProperty("com.fx.api.lbn.bankblotter.encryption",
						CEncryptionType.NONE.toString());
				initialConnectionAttempts = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.InitialConnectionAttempts", -1);
				reconnectionAttempts = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.ReconnectionAttempts", -1);
				reconnectInterval = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.ReconnectInterval", -1);
				firstReconnectInterval = CLBNProperties.GetIntegerProperty(
						"com.fx.api.lbn.bankblotter.connection.FirstReconnectInterval", 0);

				CConnectionInfo publisherConnectionInfo = new CConnectionInfo(LbnBankBlotterConnection
						.parseConnectionType(), defaultResource, host, null, port, protocol, hearbeatInterval, CEncryptionType
						.Parse(encryption), initialConnectionAttempts, reconnectionAttempts, reconnectInterval,
						firstReconnectInterval, false);

				// The same user info is given for both sides. The listener is added only after
				// Connect returns.
				this.connection.Connect(subscriberConnectionInfo, subscribeeInfo, publisherConnectionInfo,
						subscribeeInfo);

				this.connection.AddListener(this);
			} catch (Exception e) {
				logger.error("Caught:", e);
				reporter.fireMailBoxEvent(new ErrorMessage(
						2,
						"Communication error while performing search. Can not connect report resource."));
				// Reuses OnConnectionLost to disconnect and clear the connection. That method
				// posts its own mailbox message as well, and the synchronized re-entry is allowed
				// because this thread already holds the monitor.
				this.OnConnectionLost(); // to cleanup
				return null;
			}
			logger.info("Reports connection established.");
			reporter.fireMailBoxEvent(new ErrorMessage(1, "Reports connection established."));
		}

		// QUERY CODE

		String startDateET = startDate + "000000";
		String endDateET = endDate + "235959";

		// Instruments whose source id contains ".REUTERS" are logged by display name, and others
		// by their toString.
		if (instrument.getSourceId().contains(".REUTERS")) {
			logger.debug("Performing query for instrument=\"" + instrument.getDisplayName() + "\", startDate=\"" + startDateET
					+ "\", endDate=\"" + endDateET + "\"");
		} else {
			logger.debug("Performing query for instrument=\"" + instrument + "\", startDate=\"" + startDateET
					+ "\", endDate=\"" + endDateET + "\"");
		}

		// Builds a deal query that selects only the gid id field, over a datetime range, for the
		// instrument's symbol, with a condition built from the instrument and the highlight flag.
		CUpdatableQueryRecord updatQueryRecord = new CUpdatableQueryRecord();

		updatQueryRecord.QueryType(CQueryType.DEAL);
		updatQueryRecord.SelectField(CQuerySelectField.DEAL_GID_ID);

		updatQueryRecord.RangeType(CQueryRangeType.DATETIME);
		updatQueryRecord.RangeFrom(startDateET);
		updatQueryRecord.RangeTo(endDateET);
		updatQueryRecord.Instrument(instrument.getSymbol());
		updatQueryRecord.Condition(DealTableUtils.buildQueryCondition(instrument, highlight));

		long timePerformingQuery;
		// Clearing, sending, recording the query ID and waiting all happen under this lock. A
		// callback that arrives right after SendQuery therefore blocks until wait releases the
		// lock, and by then pendingQueryID already holds the new ID.
		synchronized (this.searchResults) {

			long timeOfQuery = System.currentTimeMillis();

			this.searchResults.removeAllElements();
			this.resultReceived = false;
			CQueryRecord queryRecord = new CQueryRecord(updatQueryRecord);

			int queryID = -1;
			try {
				queryID = this.connection.SendQuery(this, queryRecord);
				reporter.fireDataTransfer();
			} catch (CConnectionException e) {
				logger.error("Error sending query", e);
			}

			// A send exception leaves queryID at -1, so it is reported here the same way as a -1
			// returned by SendQuery.
			if (queryID == -1) {
				reporter.fireMailBoxEvent(new ErrorMessage(
						2,
						"Communication error while performing search"));
				return null;
			}

			this.pendingQueryID = queryID;
			logger.info("Sent query");

			try {
				// Waits until this query's result arrives, the timeout passes, or an interrupt. Once
				// the wait ends, the elapsed time alone decides whether the search timed out.
				while (!this.resultReceived) {
					// The time left is measured from before the send. For example, with a 30000 ms
					// limit and 12000 ms already gone, it waits at most 18000 ms more.
					long remaining = AppConstants.SEARCH_TIMEOUT_MILLIS - (System.currentTimeMillis() - timeOfQuery);
					if (remaining <= 0)
						break;
					this.searchResults.wait(remaining);
				}
			} catch (InterruptedException e) {
				logger.error("Search wait interrupted!", e);
			}

			timePerformingQuery = System.currentTimeMillis() - timeOfQuery;

			// An interrupt before the limit falls through and returns an empty array, because
			// results and resultReceived are only ever set together under this lock.
			if (timePerformingQuery >= AppConstants.SEARCH_TIMEOUT_MILLIS) {
				reporter.fireMailBoxEvent(new ErrorMessage(
						2,
						"Communication error at deal search ERROR: Server timed out. Max wait="
								+ AppConstants.SEARCH_TIMEOUT_MILLIS + " milliseconds"));
				return null;
			}
		}

		if (instrument.getSourceId().contains(".REUTERS")) {
			logger.info("Search results: " + this.searchResults.size() + " deals for instrument=\""
					+ instrument.getDisplayName() + "\", startDate=\"" + startDateET + "\", endDate=\"" + endDateET + "\" ("
					+ timePerformingQuery + " ms)");
		} else {
			logger.info("Search results: " + this.searchResults.size() + " deals for instrument=\""
					+ instrument + "\", startDate=\"" + startDateET + "\", endDate=\"" + endDateET + "\" ("
					+ timePerformingQuery + " ms)");
		}

		// The copy is made after the lock is released. Because searchDeals holds this object's
		// monitor, no other search can clear the vector in the meantime.
		String[] ret = new String[this.searchResults.size()];
		this.searchResults.copyInto(ret);

		return ret;
	}

	/**
	 * Error codes other than 0 and -7 are posted to the mailbox even for a stale query ID. The
	 * waiter, when it matches, is woken with an empty result. Code -7 is handled like success.
	 */
	@Override
	public final void OnQueryResult(int queryID, CQueryResultRecord queryResult) {

		if (queryResult.Error() != 0 && queryResult.Error() != -7) {
			reporter.fireMailBoxEvent(new ErrorMessage(
					2,
					"Communication error at deal search ERROR: " + queryResult.Error() + " - "
							+ CLBNError.GetErrorString(queryResult.Error())));
			synchronized (this.searchResults) {
				if (queryID != this.pendingQueryID)
					return;
				this.searchResults.removeAllElements();
				this.resultReceived = true;
				this.searchResults.notify();
			}
			return;
		}

		// Each result record holds a Vector of gidID strings

		int numRecords = queryResult.NumRecords();
		logger.debug("Received " + numRecords + " query result records.");

		synchronized (this.searchResults) {

			if (queryID != this.pendingQueryID)
				return;

			for (int i = 0; i < numRecords; i++) {

				// Each result record is cast to a Vector of gid-id strings. Null or empty IDs are
				// skipped with a warning.
				Vector gidIDs = (Vector) queryResult.RecordAt(i);

				for (int j = 0; j < gidIDs.size(); j++) {
					String dealId = (String) gidIDs.elementAt(j);
					if (dealId == null || dealId.length() == 0) {
						logger.warn("Invalid gidId received from query resutls:" + dealId);
						continue;
					}
					this.searchResults.addElement(dealId);
					logger.debug("Added gidID=\"" + dealId + "\"");
				}

			}

			this.resultReceived = true;
			// A single notify is enough, because only searchDeals waits on this monitor, and
			// searchDeals calls are serialized.
			this.searchResults.notify();

		}
	}

	// //////////////////////////////////////
	// / IConnectionListener IMPL X 3 ///
	// ////////////////////////////////////

	@Override
	public final synchronized void OnConnectionLost() {
		logger.error("Received OnConnectionLost for reports resource");
		try {
			// If the connection is already null, the resulting NullPointerException is caught and
			// logged here, and the field is cleared either way.
			this.connection.Disconnect();
		} catch (Exception e) {
			logger.error("Disconnect at lost connection failed", e);
		}
		this.connection = null;

		reporter.fireMailBoxEvent(new ErrorMessage(
				2,
				"Reports connection could not recover! A new connection will be attempted on next request."));
	}

	@Override
	public final synchronized void OnConnect() {
		logger.info("Received OnConnect for reports resource");
		// Only posts a status message; the connection field is left as it is.
		reporter
				.fireMailBoxEvent(new ErrorMessage(1, "Reports connection recovered."));
	}

	@Override
	public final synchronized void OnDisconnect() {
		logger.info("Received OnDisconnect for reports resource");
		reporter
				.fireMailBoxEvent(new ErrorMessage(2,
						"Reports connection lost! You will not be able to perform searches until it recovers"));
	}

	// //////////////////////////////////////
	// / IConnectionListener IMPL X 3 ///
	// ////////////////////////////////////

	public final synchronized void disconnect() {
		// The field is cleared even if Disconnect throws, so the next searchDeals always builds a
		// new connection.
		if (this.connection != null) {
			logger.error("Disconecting reports connection.");
			try {
				this.connection.Disconnect();
			} catch (Exception e) {
				logger.error("Failed to disconnect reports connection", e);
			}
		}
		this.connection = null;
	}

}
