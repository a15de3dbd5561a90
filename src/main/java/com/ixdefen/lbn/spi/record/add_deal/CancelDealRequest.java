package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.CancelDealPartyRecord;
import com.ixdefen.lbn.spi.record.DealRegTimestampRecord;
import com.ixdefen.lbn.spi.record.IRequest;
import com.ixdefen.lbn.spi.record.InstructionType;
import java.util.Iterator;

/**
 * A request to cancel a deal: the ids, dates and times of the cancellation, with its timestamp
 * and party records.
 */
public class CancelDealRequest implements ISPIDataRecord, IRequest {

	/** the updatable instance being wrapped by this immutable wrapper */
	private UpdatableCancelDealRequest updatable;

	/** create an immutable wrapper around an updatable instance */
	public CancelDealRequest(UpdatableCancelDealRequest updatable) {
		if (updatable == null) throw new IllegalArgumentException("null argument supplied for updatable record");
		this.updatable = updatable;
	}

	/** return a mutable instance of the wrapped object */
	@Override
	public UpdatableCancelDealRequest getMutableCopy() {
		return new UpdatableCancelDealRequest(updatable);
	}

	public Integer getRequestId() {
		return updatable.getRequestId();
	}

	public String getSource() {
		return updatable.getSource();
	}

	public String getTarget() {
		return updatable.getTarget();
	}

	public String getSubmitId() {
		return updatable.getSubmitId();
	}

	public String getParentGidId() {
		return updatable.getParentGidId();
	}

	public String getParentSubmitId() {
		return updatable.getParentSubmitId();
	}

	public String getDealDate() {
		return updatable.getDealDate();
	}

	public String getDealTime() {
		return updatable.getDealTime();
	}

	public String getDealTimeFraction() {
		return updatable.getDealTimeFraction();
	}

	public String getTradeDate() {
		return updatable.getTradeDate();
	}

	public String getTradeTime() {
		return updatable.getTradeTime();
	}

	public String getTradeTimeFraction() {
		return updatable.getTradeTimeFraction();
	}

	public InstructionType getInstruction() {
		return updatable.getInstruction();
	}

	public int NumDealRegTimestamp() {
		return updatable.NumUpdatableDealRegTimeStampRecord();
	}

	/** Read-only iterator over the deal registration timestamps. */
	public Iterator<DealRegTimestampRecord> DealRegTimestampRecords() {
		return updatable.dealRegTimestampRecords();
	}

	public int NumPartyRecords() {
		return updatable.NumCancelDealPartyRecord();
	}

	/** Read-only iterator over the party records. */
	public Iterator<CancelDealPartyRecord> PartyRecords() {
		return updatable.partyRecords();
	}
}
