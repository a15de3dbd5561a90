package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.AppConstants;
import com.elrinor.lbnblotter.logging.Logger;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.lbn.spi.CLBNError;
import com.ixdefen.lbn.spi.CLocalBankNodeConnectionEx;
import com.ixdefen.lbn.spi.IQuerySubmitter;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CQueryType;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryRecord;

import java.util.Vector;

/**
 * One whole-deal query that the calling thread waits for; the connection hands over the rows of
 * all its pages in one result. Used by the initial query and the chain retrievers, each on its own
 * thread.
 */
final class DealQuery implements IQuerySubmitter {

	private Logger logger = new Logger();

	private LbnBankBlotterConnection owner;

	private Vector records = new Vector();

	private boolean complete;

	private String failure;

	DealQuery(LbnBankBlotterConnection owner) {
		this.owner = owner;
	}

	/**
	 * Sends the query and waits up to AppConstants.SEARCH_TIMEOUT_MILLIS for its result.
	 *
	 * @return the CDealRecords received; after a failure (see getFailure) those that came before it
	 */
	final synchronized Vector execute(CUpdatableQueryCondition condition) {
		CLocalBankNodeConnectionEx connection = this.owner.getConnection();
		if (connection == null) {
			this.failure = "not connected";
			return this.records;
		}
		CUpdatableQueryRecord query = new CUpdatableQueryRecord();
		query.QueryType(CQueryType.DEAL);
		query.Condition(condition);
		try {
			connection.SendQuery(this, new CQueryRecord(query));
			this.owner.fireDataTransfer();
		} catch (CConnectionException e) {
			this.logger.error("Error sending deal query", e);
			this.failure = "could not send the query";
			return this.records;
		}
		// The monitor is held from the send on, so the result cannot be handled before the wait
		// starts.
		long deadline = System.currentTimeMillis() + AppConstants.SEARCH_TIMEOUT_MILLIS;
		while (!this.complete) {
			long left = deadline - System.currentTimeMillis();
			if (left <= 0) {
				this.failure = "server timed out after " + AppConstants.SEARCH_TIMEOUT_MILLIS + " milliseconds";
				break;
			}
			try {
				wait(left);
			} catch (InterruptedException e) {
				this.failure = "interrupted";
				break;
			}
		}
		return this.records;
	}

	/**
	 * @return why the query failed, or null when it completed
	 */
	final synchronized String getFailure() {
		return this.failure;
	}

	@Override
	public final synchronized void OnQueryResult(int requestID, CQueryResultRecord result) {
		this.owner.fireDataTransfer();
		// Error -7 is read like success, as the reports search does.
		if ((result.Error() != 0) && (result.Error() != -7)) {
			this.failure = "error " + result.Error() + " - " + CLBNError.GetErrorString(result.Error());
			this.complete = true;
			notifyAll();
			return;
		}
		for (int i = 0; i < result.NumRecords(); i++) {
			Object row = result.RecordAt(i);
			if (row instanceof CDealRecord) {
				this.records.addElement(row);
			} else {
				this.logger.warn("Skipped a query result row that is not a deal: " + row);
			}
		}
		this.complete = true;
		notifyAll();
	}

	@Override
	public final synchronized void OnConnectionLost() {
		this.failure = "connection lost";
		this.complete = true;
		notifyAll();
	}

	@Override
	public final void OnConnect() {
		this.logger.debug("Connection recovered while a deal query was waiting");
	}

}
