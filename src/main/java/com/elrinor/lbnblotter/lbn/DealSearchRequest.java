package com.elrinor.lbnblotter.lbn;

import com.elrinor.lbnblotter.logging.Logger;
import com.elrinor.lbnblotter.panels.ErrorMessage;
import com.ixdefen.comms.CConnectionException;
import com.ixdefen.lbn.spi.CLBNError;
import com.ixdefen.lbn.spi.CLocalBankNodeConnectionEx;
import com.ixdefen.lbn.spi.IQuerySubmitter;
import com.ixdefen.lbn.spi.record.CDealRecord;
import com.ixdefen.lbn.spi.record.query.CQueryConditionField;
import com.ixdefen.lbn.spi.record.query.CQueryOperator;
import com.ixdefen.lbn.spi.record.query.CQueryRecord;
import com.ixdefen.lbn.spi.record.query.CQueryResultRecord;
import com.ixdefen.lbn.spi.record.query.CQueryType;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryCondition;
import com.ixdefen.lbn.spi.record.query.CUpdatableQueryRecord;

import java.util.Vector;

/**
 * Asks the server for deals by gidID and hands them to a listener when they arrive; submit does
 * not wait, so it may be called from the connection's synchronized handlers.
 */
public final class DealSearchRequest implements IQuerySubmitter {

	private Logger logger = new Logger();

	private LbnBankBlotterConnection owner;

	private String instrument;

	private String[] gidIDs;

	/**
	 * A deal refreshed after a modification that should have left it processed is marked processed
	 * if it comes back unprocessed.
	 */
	private boolean shouldBeProcessed;

	private DealRecordListener listener;

	/**
	 * Refreshes one deal.
	 */
	public DealSearchRequest(LbnBankBlotterConnection owner, String instrument, String gidID, boolean shouldBeProcessed) {
		this(owner, instrument, new String[] {gidID });
		this.shouldBeProcessed = shouldBeProcessed;
	}

	/**
	 * Loads deals by id.
	 */
	public DealSearchRequest(LbnBankBlotterConnection owner, String instrument, String[] gidIDs) {
		this.owner = owner;
		this.instrument = instrument;
		this.gidIDs = gidIDs;
	}

	/**
	 * Sends the query: gid_id EQ id, or an OR of those for several ids.
	 *
	 * @return false when it could not be sent
	 */
	public final boolean submit(DealRecordListener recordListener) {
		CLocalBankNodeConnectionEx connection = this.owner.getConnection();
		if (connection == null) {
			this.logger.warn("Deal request not sent, not connected!");
			return false;
		}
		this.listener = recordListener;

		CUpdatableQueryCondition condition;
		if (this.gidIDs.length == 1) {
			condition = ChainRetriever.equalsCondition(CQueryConditionField.DEAL_GID_ID, this.gidIDs[0]);
		} else {
			condition = new CUpdatableQueryCondition();
			condition.Operator(CQueryOperator.OR);
			for (int i = 0; i < this.gidIDs.length; i++) {
				condition.AddOperand(ChainRetriever.conditionOperand(CQueryConditionField.DEAL_GID_ID, this.gidIDs[i]));
			}
		}
		CUpdatableQueryRecord query = new CUpdatableQueryRecord();
		query.QueryType(CQueryType.DEAL);
		query.Instrument(this.instrument);
		query.Condition(condition);
		try {
			connection.SendQuery(this, new CQueryRecord(query));
			this.owner.fireDataTransfer();
		} catch (CConnectionException e) {
			this.logger.error("Error sending deal request", e);
			return false;
		}
		return true;
	}

	@Override
	public final void OnQueryResult(int requestID, CQueryResultRecord result) {
		if ((result.Error() != 0) && (result.Error() != -7)) {
			this.owner.fireMailBoxEvent(new ErrorMessage(2, "Communication error at deal request ERROR: " + result.Error()
					+ " - " + CLBNError.GetErrorString(result.Error())));
			return;
		}
		Vector found = new Vector();
		for (int i = 0; i < result.NumRecords(); i++) {
			Object row = result.RecordAt(i);
			if (row instanceof CDealRecord) {
				CDealRecord deal = (CDealRecord) row;
				found.addElement(deal);
				if (this.shouldBeProcessed && DealRecordHelper.isUnProcessed(deal)) {
					this.logger.warn("Deal with gidID=" + deal.GidId() + " came back unprocessed, marking it processed");
					this.owner.handleMessage(deal.GidId(), deal.Instrument());
				}
			}
		}
		CDealRecord[] records = new CDealRecord[found.size()];
		found.copyInto(records);
		this.listener.onRecords(records);
	}

	@Override
	public final void OnConnectionLost() {
		this.logger.warn("Connection lost while deals with gidIDs starting " + this.gidIDs[0] + " were requested");
	}

	@Override
	public final void OnConnect() {
		this.logger.debug("Connection recovered while deals were requested");
	}

}
