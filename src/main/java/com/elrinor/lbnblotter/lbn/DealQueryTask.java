package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.panels.ErrorMessage;

import java.util.Vector;

/**
 * The initial deal query: every unprocessed deal plus the deals of the server date. Runs on its
 * own thread and hands what it found to the listener.
 */
public final class DealQueryTask extends Thread {

	private Logger logger = new Logger();

	private LbnBankBlotterConnection owner;

	private String serverDate;

	private DealModificationListener listener;

	private volatile boolean finished;

	public DealQueryTask(LbnBankBlotterConnection owner, String serverDate, DealModificationListener listener) {
		super("Initial deal query");
		this.owner = owner;
		this.serverDate = serverDate;
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.logger.info("Querying deals for server date " + this.serverDate);
		DealQuery query = new DealQuery(this.owner);
		Vector deals = query.execute(AllocationCache.buildDateQuery(this.serverDate));
		if (query.getFailure() != null) {
			this.logger.error("Initial deal query failed: " + query.getFailure());
			this.owner.fireMailBoxEvent(new ErrorMessage(2, "Communication error at initial deal query ERROR: "
					+ query.getFailure()));
		}
		// Finished is set under the connection's monitor, together with the hand over, so a deal
		// notification is either merged by onQueryComplete or consumed after it, never lost.
		synchronized (this.owner) {
			this.finished = true;
			this.listener.onQueryComplete(deals);
		}
	}

	/**
	 * @return true once the query's deals have been handed over
	 */
	public final boolean isFinished() {
		return this.finished;
	}

}
