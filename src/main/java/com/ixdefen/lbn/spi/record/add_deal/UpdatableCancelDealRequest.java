package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.CancelDealPartyRecord;
import com.ixdefen.lbn.spi.record.DealRegTimestampRecord;
import com.ixdefen.lbn.spi.record.IUpdatableRequest;
import com.ixdefen.lbn.spi.record.InstructionType;
import com.ixdefen.lbn.spi.record.UpdatableDealRegTimeStampRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A request to delete an existing deal that was inserted successfully. */
public class UpdatableCancelDealRequest implements IUpdatableRequest {

	/**
	 * Built on first use and then kept. It can be out of date after later changes.
	 */
	private CancelDealRequest immutableInstance;

    // Methods

	/** Copy constructor. */
	public UpdatableCancelDealRequest(UpdatableCancelDealRequest instanceToCopy) {
		// Attributes
		source = instanceToCopy.source;
		// Scalar fields are copied by reference. The two record lists are deep-copied below.
		target = instanceToCopy.target;
		requestId = instanceToCopy.requestId;
		parentGidId = instanceToCopy.parentGidId;
		parentSubmitId = instanceToCopy.parentSubmitId;
		submitId = instanceToCopy.submitId;
		dealDate = instanceToCopy.dealDate;
		dealTime = instanceToCopy.dealTime;
		dealTimeFraction = instanceToCopy.dealTimeFraction;
		tradeDate = instanceToCopy.tradeDate;
		tradeTime = instanceToCopy.tradeTime;
		tradeTimeFraction = instanceToCopy.tradeTimeFraction;
		instruction = instanceToCopy.instruction;

		// Trade Notification records
		for (UpdatableDealRegTimeStampRecord r : instanceToCopy.dealRegTimestampRecords) {
			// Each timestamp record is copied, so changes to the copy do not reach the source.
			dealRegTimestampRecords.add(new UpdatableDealRegTimeStampRecord(r));
		}
		for (UpdatableCancelDealPartyRecord pr : instanceToCopy.partyRecords) {
			// Each party record is deep-copied, including its trade id records.
			partyRecords.add(new UpdatableCancelDealPartyRecord(pr));
		}
	}

    /** Constructor */
    public UpdatableCancelDealRequest() {
        super();
    }

    // Methods

    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    @Override
    public CancelDealRequest getImmutableInstance () {
        // Built only once. After that the same instance is returned.
        if (immutableInstance == null) {
            immutableInstance = new CancelDealRequest (this);
        }
        return immutableInstance;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public String getParentGidId() {
        return parentGidId;
    }

    public void setParentGidId(String parentGidId) {
        this.parentGidId = parentGidId;
    }

    public String getParentSubmitId() {
        return parentSubmitId;
    }

    public void setParentSubmitId(String parentSubmitId) {
        this.parentSubmitId = parentSubmitId;
    }

    public String getSubmitId() {
        return submitId;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealTimeFraction() {
        return dealTimeFraction;
    }

    public void setDealTimeFraction(String dealTimeFraction) {
        this.dealTimeFraction = dealTimeFraction;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTradeTimeFraction() {
        return tradeTimeFraction;
    }

    public void setTradeTimeFraction(String tradeTimeFraction) {
        this.tradeTimeFraction = tradeTimeFraction;
    }

    public InstructionType getInstruction() {
        return instruction;
    }

    public void setInstruction(InstructionType instruction) {
        this.instruction = instruction;
    }

    public int NumUpdatableDealRegTimeStampRecord () {
        return dealRegTimestampRecords.size();
    }

    /**
     * This is a read-only view. It returns each record's cached immutable instance and rejects
     * remove.
     */
    public Iterator<DealRegTimestampRecord> dealRegTimestampRecords () {
        return new Iterator<DealRegTimestampRecord> () {
            Iterator<UpdatableDealRegTimeStampRecord> iterator = dealRegTimestampRecords.iterator();
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }
            @Override
            public DealRegTimestampRecord next() {
                return iterator.next().getImmutableInstance();
            }
            @Override
            public void remove() {
                throw new java.lang.UnsupportedOperationException ();
            }
        };
    }

    /**
     * Returns the live iterator, so its remove changes this request.
     */
    public Iterator<UpdatableDealRegTimeStampRecord> UpdatableDealRegTimeStampRecordsIterator () {
        return dealRegTimestampRecords.iterator();
    }

    /**
     * A null record is ignored. A record with no num gets the current list size, so numbering
     * starts at 0. Nums can repeat if explicit and assigned numbers are mixed.
     */
    public void AddDealRegTimestampRecord (UpdatableDealRegTimeStampRecord record) {
        if (record != null) {
            if (record.getNum() == null) {
                record.setNum(dealRegTimestampRecords.size());
            }
            dealRegTimestampRecords.add(record);
        }
    }

    /**
     * Returns null when no record has this num.
     */
    public DealRegTimestampRecord DealRegTimestampWithNum(int num) {
        UpdatableDealRegTimeStampRecord dr = UpdatableDealRegTimestampWithNum (num);
        if (dr != null) {
            return dr.getImmutableInstance();
        } else {
            return null;
        }
    }

    /**
     * Runs a linear search and returns the first match. Records with a null num are skipped.
     */
    public UpdatableDealRegTimeStampRecord UpdatableDealRegTimestampWithNum (int num) {
        for (UpdatableDealRegTimeStampRecord record : dealRegTimestampRecords) {
            Integer recordNum = record.getNum();
            if (recordNum != null && (int) recordNum == num) {
                return record;
            }
        }
        return null;
    }

    public void removeAllDealRegTimestampRecords() {
        this.dealRegTimestampRecords.clear();
    }

    public int NumCancelDealPartyRecord () {
        return partyRecords.size();
    }

    /**
     * This is a read-only view. It returns each party's cached immutable instance and rejects
     * remove.
     */
    public Iterator<CancelDealPartyRecord> partyRecords () {
        return new Iterator<CancelDealPartyRecord> () {
            Iterator<UpdatableCancelDealPartyRecord> iterator = partyRecords.iterator();
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }
            @Override
            public CancelDealPartyRecord next() {
                return iterator.next().getImmutableInstance();
            }
            @Override
            public void remove() {
                throw new java.lang.UnsupportedOperationException ();
            }
        };
    }

    /**
     * Returns the live iterator, so its remove changes this request.
     */
    public Iterator<UpdatableCancelDealPartyRecord> UpdatableCancelDealPartyRecordsIterator () {
        return partyRecords.iterator();
    }

    /**
     * A null record is ignored. A party with no num gets the list size, starting at 0. Parties
     * that already have a num keep it, so explicit and assigned nums can collide.
     */
    public void AddPartyRecord (UpdatableCancelDealPartyRecord record) {
        if (record != null) {
            if (record.getNum() == null) {
                record.setNum(partyRecords.size());
            }
            partyRecords.add(record);
        }
    }

    /**
     * Returns null when no party has this num.
     */
    public CancelDealPartyRecord CancelDealPartyRecordWithNum(int num) {
        UpdatableCancelDealPartyRecord pr = UpdatableCancelDealPartyRecord (num);
        if (pr != null) {
            return pr.getImmutableInstance();
        } else {
            return null;
        }
    }

    /**
     * Runs a linear search and returns the first party with this num. Records with a null num are
     * skipped.
     */
    public UpdatableCancelDealPartyRecord UpdatableCancelDealPartyRecord (int num) {
        for (UpdatableCancelDealPartyRecord record : partyRecords) {
            Integer recordNum = record.getNum();
            if (recordNum != null && (int) recordNum == num) {
                return record;
            }
        }
        return null;
    }

    public void removeAllCancelDealPartyRecord() {
        this.partyRecords.clear();
    }

    // Attributes
    /** A required parameter.
     * Uniquely identifies the data source responsible for sending the trade notification (usually the party at the head of the trade).
     */
    private String source;
    /** A parameter that appears only in the response.
     * Uniquely identifies the intended data consumer (i.e. the party that is meant to receive the trade notification).
     */
    private String target;
    /** A required parameter. A request id. This will be returned back to the client in the request/response \"bundle\", so that it may be used by the client to know which request has the given response.  */
    private Integer requestId;
    /** A required parameter.
     * The ID of the parent trade being amended or to be cancelled.
     */
    private String parentGidId;
    /** An optional parameter.
     * The ID of the parent trade being amended or to be cancelled.
     * <br>Allows the client to ask to locate the parent deal using a specific submit id instead of the gid id, for those sites where this is possible.
     * <br>Expects only a firm's id (submit id). Specifying one is optional.
     */
    private String parentSubmitId;
    /** A required parameter.
     * The sender's specified identifier for the underlying deal.
     */
    private String submitId;
    /** A parameter that appears only in response.
     * The date on which THIS message (not the deal at hand) is being sent.
     */
    private String dealDate;
    /** A parameter that appears only in response.
     * The time at which THIS message (not the deal at hand) is being sent.
     */
    private String dealTime;
    /** A parameter that appears only in response.
     * The time's fraction that appears in fields: \"dealTime\" and \"tradeTime\".
     */
    private String dealTimeFraction;
    /** A required parameter.
     * The date on which the deal was made.
     */
    private String tradeDate;
    /** A parameter that appears only in response.
     * The time on which the deal was made.
     */
    private String tradeTime;
    /** A parameter that appears only in response.
     * The time's fraction that appears in the field \"tradeTime\".
     */
    private String tradeTimeFraction;
    /** A parameter that appears only in response.
     * <br>Negative instructions coming from the receiver of the trade instruction:
     * <ul>
     * <li>'C' = Cancel, the instruction should be cancelled.
     * <li>'D' = Do Not Recreate, do not recreate the instruction.
     * </ul>
     */
    private InstructionType instruction;
    /** A parameter that appears only in request. A list of deal Reg TimeStamp records. There is only one record in the list.
     * <br>There must be at least one trade id record.
     */
    private List<UpdatableDealRegTimeStampRecord> dealRegTimestampRecords = new ArrayList<UpdatableDealRegTimeStampRecord> ();
    /** A required parameter. The list of party records. */
    private List<UpdatableCancelDealPartyRecord> partyRecords = new ArrayList<UpdatableCancelDealPartyRecord> ();
}
