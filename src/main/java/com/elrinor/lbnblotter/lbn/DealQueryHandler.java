/*
 * Loads deals for one instrument from a list of gid IDs, fetches the chain history each deal
 * needs, and hands the finished Deal array to a DealBatchListener once. The constructor sends the
 * IDs in search requests of at most ten, with this handler as the record listener. onRecords
 * passes each record to onRecordReceived, which stores it, caches it in DealRecordHelper, and may
 * start a background thread to fetch an allocation chain or a full chain. Three counters track
 * pending search records, pending chains and pending allocation chains. When all three reach zero,
 * deliverResults sorts the records, converts each one to a Deal using the cache and calls the
 * listener. The counters are changed under this handler's monitor, but the worker threads write to
 * dealCache outside it.
 */
package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.DealTableUtils;
import com.elrinor.lbnblotter.lbn.exceptions.DealConsumptionException;
import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.models.Deal;
import com.elrinor.lbnblotter.models.DealBatchListener;
import com.elrinor.lbnblotter.models.Instrument;
import com.elrinor.lbnblotter.panels.ErrorMessage;
import com.ixdefen.lbn.spi.SpiRecordXml;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.ExecutionType;

import java.util.Hashtable;
import java.util.Vector;

public class DealQueryHandler implements DealRecordListener {

	private Logger logger = new Logger();
	/**
	 * Used to send the search requests, to post error messages to the user's mailbox, and to
	 * signal each data transfer.
	 */
	private LbnBankBlotterConnection reporter;

	/**
	 * Raw search-result records in arrival order, including ones that fail the assertion checks;
	 * they are sorted by gid id only at delivery.
	 */
	private Vector records;

	/**
	 * Holds search records and the records of any fetched chains; conversion looks up parents,
	 * originals and related records here.
	 */
	private DealRecordHelper dealCache;

	private DealBatchListener endListener;
	/**
	 * Number of search records still expected. requestDeals sets it to the number of IDs and each
	 * received record lowers it by one; it is -1 until then.
	 */
	private int pendingRecords = -1;
	/**
	 * Chain-retrieval threads started but not yet finished; raised before each start and lowered
	 * by the worker itself.
	 */
	private int pendingChains = 0;

	private int pendingAllocationChains = 0;
	/**
	 * Maps an original trade's gid id to the gid id of the record that first asked for it, so each
	 * original's chain is fetched at most once.
	 */
	private Hashtable chainRequests;

	/**
	 * Same de-duplication as chainRequests for allocation chains, keyed by
	 * DealRecordHelper.chainKey.
	 */
	private Hashtable allocationRequests;

	/**
	 * Holds only chain keys whose fetched allocation chain passed hasPostTradeChain. Keys being
	 * fetched, or whose fetch failed, are absent, so allocationRequests is what stops repeat
	 * requests for them.
	 */
	private Hashtable allocationChains;

	private boolean withHighlight;

	/**
	 * Collections are created before argument checks. The requests are sent last, after every
	 * field is set, because submit registers this handler as listener. reporter is not checked for
	 * null.
	 */
	protected DealQueryHandler(LbnBankBlotterConnection reporter, Instrument instrument, String[] gidIDs,
			DealBatchListener listener, boolean withHighlight) {

		records = new Vector();
		dealCache = new DealRecordHelper();

		chainRequests = new Hashtable();
		allocationRequests = new Hashtable();
		allocationChains = new Hashtable();

		if (instrument == null)
			throw new IllegalArgumentException("Argument instrument can not be null");

		if (gidIDs == null)
			throw new IllegalArgumentException("Argument gidIDs can not be null");

		// Because empty ID arrays are rejected here, the zero-count branch in requestDeals cannot
		// be reached through this constructor.
		if (gidIDs.length == 0)
			throw new IllegalArgumentException("Argument gidIDs can not be empty");

		if (listener == null)
			throw new IllegalArgumentException("Argument DealQueryEndListener can not be null");

		this.reporter = reporter;
		this.endListener = listener;
		this.withHighlight = withHighlight;

		logger.debug("inited for instrument='" + instrument + "' for " + gidIDs.length + " deals requests...");

		requestDeals(instrument, gidIDs);
	}

	private void requestDeals(Instrument instrument, String[] gidIDs) {
		// Expected records equal the ID count. For example, 3 IDs give 3; delivery waits until
		// three records have arrived and every chain thread has finished.
		pendingRecords = gidIDs.length;

		if (pendingRecords == 0) {
			if (records.size() == 0) {
				// Inform end listener of this result
				try {
					endListener.dealsLoaded(new Deal[0]);
				} catch (Exception e) {
					logger.error("An unexpected exception occured at listener onDealQueryResult method");
				}
			}
			return;
		}

		// Both chain counters start from zero for this batch, before any record can arrive through
		// the submitted requests.
		pendingChains = 0;
		pendingAllocationChains = 0;

		final int MAX_DEAL_IDS_PER_SEARCH_REQUEST = 10;

		for (int i = 0; i < gidIDs.length; i += MAX_DEAL_IDS_PER_SEARCH_REQUEST) {
			// The last chunk is shorter. With 23 IDs, i takes the values 0, 10 and 20, giving
			// chunk sizes 10, 10 and min(10, 3) = 3.
			final int numDealIDs = Math.min(MAX_DEAL_IDS_PER_SEARCH_REQUEST, gidIDs.length - i);
			String[] chunkDealIDs = new String[numDealIDs];
			for (int j = 0; j < numDealIDs; j++) {
				chunkDealIDs[j] = gidIDs[i + j];
			}

			DealSearchRequest searchRequest = new DealSearchRequest(reporter, instrument.getSymbol(), chunkDealIDs);
			// When a submit fails, the listener gets an empty array and any later chunks are not
			// sent. Chunks submitted before it have already been sent.
			if (!searchRequest.submit(this)) {
				reporter.fireMailBoxEvent(new ErrorMessage(
						2,
						"Communication error at search deal request"));

				// Inform end listener of this result
				try {
					endListener.dealsLoaded(new Deal[0]);
				} catch (Exception e) {
					logger.error("An unexpected exception occured at listener onDealQueryResult method");
				}
				return;
			}
		}
	}

	// ///////////////////////////////////////////////
	// CODE USED TO CONVERT CDEALRECORDS TO DEAL ////
	// ////////////////////////////////////////////

	private Deal convertRecord(CDealRecord record) {

		// convertRecord returns null for every record it skips or cannot convert, and
		// deliverResults drops those nulls. A record without a gid id is reported and skipped.
		if (record.GidId() == null) {
			reporter.fireMailBoxEvent(new ErrorMessage(
					2,
					"LBN data Assertion error, requested deal record does not contain a gidID!"));
			return null;
		}

		// Skip allocation records pointing to same post trade allocation
		// message
		if (this.dealCache.isDuplicatePostTradeAllocation(record)) {
			logger.debug("Skip post trade allocation with GidID=" + record.GidId() + " in search results");
			return null;
		}

		try {

			// Cancellation records are dropped with a warning only; no mailbox message is sent.
			if (null != record.ExecutionType() && ExecutionType.CANCELLATION.equals(record.ExecutionType())) {
				logger.warn("Skipped cancellation record");
				return null;
			}

			if (this.dealCache.isAllocation(record)) {

				// Deal in search results is an "allocation" child of a parent
				// "pre trade executed" deal
				// The deal in search results is superceded by its parent
				// allocation deal thus we replace it
				CDealRecord alloc = this.dealCache.getParentAllocation(record);
				// From here on, record is the parent, so the confirmation flags, the
				// original-trade lookup and the isAllocation check below all apply to the parent.
				record = alloc;

			}

			Deal dealObject = LbnDealMapper.toDeal(record, withHighlight);
			dealObject.setWasConfirmed(this.dealCache.isConfirmed(record));

			dealObject.setWasManualConfirmed(this.dealCache.isManualConfirmed(record));

			// if deal was not manually confirmed check whether the original
			// deal of its chain was manually confirmed
			if (!dealObject.wasManualConfirmed()) {
				CDealRecord orgRec = dealObject.getLbnDeal();
				CDealRecord d = null;
				// lookup for original deal
				if (orgRec.OriginalTrade() == null) {
					// A record with no OriginalTrade is treated as its own original and looked up
					// by its own gid id. If the cache has neither, the flag stays false.
					d = this.dealCache.findByGidId(orgRec.GidId());
				} else {
					d = this.dealCache.findByGidId(orgRec.OriginalTrade().gidId());
				}
				if (d != null)
					dealObject.setWasManualConfirmed(DealRecordHelper.isManuallyConfirmed(d));
			}

			// The related record is chosen by case. An allocation gets its highlight record, a
			// confirmed deal gets its confirmed record, and any other deal gets its pending
			// record. When one is found, it is mapped and attached as the highlight reference
			// deal.
			CDealRecord relatedDealRecord = null;
			if (this.dealCache.isAllocation(record)) {

				relatedDealRecord = this.dealCache.findHighlightRecord(record);

			} else {

				if (dealObject.wasConfirmed()) {
					relatedDealRecord = this.dealCache.findConfirmedRecord(record);
				} else {
					relatedDealRecord = this.dealCache.findPendingRecord(record);
				}

			}

			if (relatedDealRecord != null) {
				Deal relatedDealObject = LbnDealMapper.toDeal(relatedDealRecord, withHighlight);
				dealObject.setHighlightRefDeal(relatedDealObject);
			}

			return dealObject;

		} catch (DealConsumptionException e) {

			// A DealConsumptionException is both shown to the user and logged, while other
			// exceptions are only logged. Both fall through to return null, so the deal is omitted
			// from the delivered array.
			reporter.fireMailBoxEvent(new ErrorMessage(
					2,
					e.getMessage()));
			logger.error("Deal consumption exception!", e);

		} catch (Exception e) {
			logger.error("Unexpected Exception in CDealRecord to Deal conversion", e);
		}

		return null;
	}

	/**
	 * Runs under this handler's monitor, called from the synchronized onRecordReceived or from a
	 * worker's synchronized block. An exception thrown by the listener is logged and not rethrown.
	 */
	private void deliverResults() {

		// Sort results by gid_id before sending them to the listener
		logger.debug("Query finished, soring and converting " + records.size() + " CDealRecords to Deal object...");
		// Sorts the records vector itself in place, so records keeps the gid-id order after
		// delivery.
		DealTableUtils.sortByGidId(records);

		Vector dealsToDeliver = new Vector();

		for (int i = 0; i < records.size(); i++) {

			CDealRecord record = (CDealRecord) records.elementAt(i);

			Deal dealObject = this.convertRecord(record);

			if (null != dealObject) {
				dealsToDeliver.addElement(dealObject);
			}
		}

		Deal[] deals = new Deal[dealsToDeliver.size()];
		dealsToDeliver.copyInto(deals);

		try {
			endListener.dealsLoaded(deals);
		} catch (Exception e) {
			logger.error("An unexpected exception occured at listener onDealQueryResult method");
		}

		logger.debug("Sent " + deals.length + " deal objects to listener");

	}

	// ///////////////////////////////////////////////
	// END CODE USED TO CONVERT CDEALRECORDS TO DEAL
	// ////////////////////////////////////////////

	// /////////////
	// CACHING ///
	// ///////////
	private synchronized void onRecordReceived(CDealRecord record) {

		// The method is synchronized on this handler, the same lock the worker threads take.
		// Counter updates and delivery checks therefore never interleave.
		reporter.fireDataTransfer();

		// Serializing the record is costly, so it is done only when debug logging is on.
		if (Logger.isDebugEnabled()) {
			logger.debug("Received deal data: " + SpiRecordXml.serializeRecord(record));
		}

		// The counter is decremented for every record received, including ones later rejected by
		// the assertion checks below. Those early returns run the delivery check too.
		pendingRecords--;

		// The record is stored and cached before the checks below. A record that fails an
		// assertion is still converted at delivery.
		records.addElement(record);

		this.dealCache.put(record);

		// There are three cases. An allocation whose chain key has no verified chain takes the
		// allocation path. Otherwise, a record whose full chain is not cached takes the chain
		// path. Otherwise, the record only runs the delivery check.
		if (this.dealCache.isAllocation(record)
				&& !this.allocationChains.containsKey(DealRecordHelper.chainKey(record))) {

			logger.debug("Cache does not contain to_folow allocation chain for mmetsID=" + record.MMETSId()
					+ ", SourceOfData=" + record.SourceOfData() + ", ProxyGroupName=" + record.ProxyGroupName()
					+ ", retrieving allocation chain...");

			// Each missing field is reported and ends processing here, but the delivery check must
			// still run, because this record may be the last one expected.
			if (record.MMETSId() == null) {
				reporter
						.fireMailBoxEvent(new ErrorMessage(
								2,
								"LBN data Assertion error, Allocation deal has null MMETSId() (GidID="
										+ record.GidId() + ")"));
				if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0)
					deliverResults();
				return;
			}

			if (record.SourceOfData() == null) {
				reporter.fireMailBoxEvent(new ErrorMessage(
						2,
						"LBN data Assertion error, Allocation deal has null SourceOfData() (GidID=" + record.GidId()
								+ ")"));
				if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0)
					deliverResults();
				return;
			}

			if (record.ProxyGroupName() == null) {
				reporter
						.fireMailBoxEvent(new ErrorMessage(
								2,
								"LBN data Assertion error, Allocation deal has null ProxyGroupName() (GidID="
										+ record.GidId() + ")"));
				if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0)
					deliverResults();
				return;
			}

			String alreadyRequestedGidID = (String) this.allocationRequests.get(DealRecordHelper.chainKey(record));

			// Only the first allocation record per chain key starts a fetch. Later ones with the
			// same key log the first requester's gid id instead.
			if (alreadyRequestedGidID == null) {

				this.allocationRequests.put(DealRecordHelper.chainKey(record), record.GidId());

				final LbnBankBlotterConnection recordReporter = this.reporter;
				// The worker fetches and caches the chain without holding the handler lock. It
				// takes the lock only to lower the counter and to check for delivery.
				Thread t = new Thread() {
					@Override
					public void run() {

						logger.debug("Running Allocation Chain Retreiver for gid_id=" + record.GidId() + ", mmets_id="
								+ record.MMETSId() + ", SourceOfData=" + record.SourceOfData()
								+ ", ProxyGroupName=" + record.ProxyGroupName());

						AllocationChainRetriever retr = new AllocationChainRetriever(recordReporter, record);
						retr.retrieve();

						Vector deals = retr.getRecords();

						logger.debug("Sorting " + deals.size() + " allocation chain deals by gid_id");
						// Chain records are sorted before caching, so the cache receives them in
						// ascending gid-id order.
						DealTableUtils.sortByGidId(deals);

						logger.debug("Adding allocation chain deals to cache");
						for (int i = 0; i < deals.size(); i++) {
							dealCache.put((CDealRecord) deals.elementAt(i));
						}

						// If could not retrive whole Chain we have a LBN
						// data assertion problem...
						if (!dealCache.hasPostTradeChain(record)) {
							reporter
									.fireMailBoxEvent(new ErrorMessage(
											2,
											"LBN data Assertion error, Allocation chain retrieval failed for GidID="
													+ record.GidId() + ", MmetsID=" + record.MMETSId()
													+ ", SourceOfData=" + record.SourceOfData()
													+ ", ProxyGroupName=" + record.ProxyGroupName()
													+ ", This deal's history can not be determined correctly!"));
						}
						else {
							// Only a verified chain is recorded. After a failure the
							// allocationRequests entry still remains, so no later record requests
							// this chain again.
							allocationChains.put(DealRecordHelper.chainKey(record), record);
						}

						synchronized (DealQueryHandler.this) {
							pendingAllocationChains--;

							// Example: with 3 IDs, suppose the second record starts this thread.
							// When the third record arrives, pendingRecords is 0 but
							// pendingAllocationChains is 1, so nothing is delivered. This
							// decrement to 0 triggers delivery.
							if (pendingRecords <= 0 && pendingChains <= 0 && pendingAllocationChains <= 0)
								deliverResults();

						}

					}
				};

				// The counter is raised before start while this method holds the monitor. The
				// worker cannot lower it, or deliver, until onRecordReceived returns.
				pendingAllocationChains++;

				logger.debug("m_NumAllocationChainsNotYetReceived++ = " + pendingAllocationChains);
				t.start();

			}
			else {
				logger
						.debug("Skipping allocation chain request since the request was already made for this chain with another deal with GidID="
								+ alreadyRequestedGidID);
				// Even when the request is skipped, this record may have been the last one
				// expected, so the completion check is still needed.
				if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0)
					deliverResults();
			}

		}
		else if (!this.dealCache.hasFullChain(record)) {

			// This path is for a record whose full chain is not cached. It requires an
			// OriginalTrade with a gid id, because the chain is requested by that id.
			logger.debug("Cache does not contain whole chain for gidID=" + record.GidId() + ", retrieving chain...");

			if (record.OriginalTrade() == null) {
				reporter.fireMailBoxEvent(new ErrorMessage(
						2,
						"LBN data Assertion error, Non-Parent deal has null OriginalTrade() (GidID=" + record.GidId()
								+ ")"));
				if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0)
					deliverResults();
				return;
			}

			if (record.OriginalTrade().gidId() == null) {
				reporter
						.fireMailBoxEvent(new ErrorMessage(
								2,
								"LBN data Assertion error, Non-Parent deal has null OriginalTrade().gidId() (GidID="
										+ record.GidId() + ")"));
				if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0)
					deliverResults();
				return;
			}

			// Records that share an original trade share one fetch. For example, two amendments of
			// the same original start one ChainRetriever between them.
			String alreadyRequestedGidID = (String) this.chainRequests.get(record.OriginalTrade().gidId());

			if (alreadyRequestedGidID == null) {

				this.chainRequests.put(record.OriginalTrade().gidId(), record.GidId());

				final LbnBankBlotterConnection chainReporter = this.reporter;
				Thread t = new Thread() {
					@Override
					public void run() {

						logger.debug("Running Chain Retreiver for gid_id " + record.GidId());

						ChainRetriever retr = new ChainRetriever(chainReporter, record);
						retr.retrieve();

						Vector deals = retr.getRecords();

						logger.debug("Sorting " + deals.size() + " chain deals by gid_id");
						DealTableUtils.sortByGidId(deals);

						// add to cache
						logger.debug("Adding chain deals to cache");
						for (int i = 0; i < deals.size(); i++) {
							dealCache.put((CDealRecord) deals.elementAt(i));
						}

						// If could not retrive whole Chain we have a LBN data
						// assertion problem...
						if (!dealCache.hasFullChain(record)) {
							// A failed full-chain fetch is reported, but the counter below is
							// still lowered, so delivery is never blocked by it.
							reporter.fireMailBoxEvent(new ErrorMessage(
									2,
									"LBN data Assertion error, Whole chain retrieval failed for GidID="
											+ record.GidId()
											+ ", This deal's history can not be determined correctly!"));
						}

						synchronized (DealQueryHandler.this) {
							pendingChains--;

							if (pendingRecords <= 0 && pendingChains <= 0 && pendingAllocationChains <= 0)
								deliverResults();

						}

					}
				};

				// The counter is raised before start and under the monitor, for the same reason as
				// the allocation path.
				pendingChains++;

				logger.debug("m_NumChainsNotYetReceived++ = " + pendingChains);
				t.start();
			}
			else {
				logger
						.debug("Skipping whole chain request since the request was already made for this chain with another deal with GidID="
								+ alreadyRequestedGidID);
				if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0)
					deliverResults();
			}
		}
		else if (pendingRecords == 0 && pendingChains == 0 && pendingAllocationChains == 0) {
			// The record already had its chain in the cache, so only the completion check remains.
			deliverResults();
		}
	}

	// /////////////////
	// END CACHING ///
	// ///////////////

	// //////////////////////////////////////////////////////////
	// /////////// CDealRecordsListener implementation ///////
	// ////////////////////////////////////////////////////////
	@Override
	public void onRecords(CDealRecord[] recordsFound) {
		// Each onRecordReceived call takes the lock separately, so a worker thread may finish and
		// decrement its counter between two records of one batch.
		for (int i = 0; i < recordsFound.length; i++) {
			onRecordReceived(recordsFound[i]);
		}
	}
	// //////////////////////////////////////////////////////////
	// ///////////// CDealRecordsListener implementation ///////
	// ////////////////////////////////////////////////////////

}
