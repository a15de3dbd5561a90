package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.CancelDealPartyRecord;
import com.ixdefen.lbn.spi.record.CancelDealTradeIdRecord;
import com.ixdefen.lbn.spi.record.PartyNotify;
import com.ixdefen.lbn.spi.record.PartyRole;
import com.ixdefen.lbn.spi.record.RelatedTo;
import com.ixdefen.lbn.spi.record.UpdatableCancelTradeIdRecord;
import com.ixdefen.lbn.spi.record.UpdatableClearingStatusRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mutable party record of a cancel request. Trade id records inside it are found by their num.
 */
public class UpdatableCancelDealPartyRecord {

	/**
	 * Built on first use and then kept. Changes made after that do not show.
	 */
	private CancelDealPartyRecord immutableInstance;

	public UpdatableCancelDealPartyRecord(UpdatableCancelDealPartyRecord instanceToCopy) {
		num = instanceToCopy.num;
		// The clearing status is shared with the source, but the trade id records are deep-copied
		// below.
		clearingStatus = instanceToCopy.clearingStatus;
		active = instanceToCopy.active;
		notify = instanceToCopy.notify;
		relatedTo = instanceToCopy.relatedTo;
		role = instanceToCopy.role;

		// Each trade id record is copied, so each copy owns its own list.
		for (UpdatableCancelTradeIdRecord r : instanceToCopy.tradeIdRecords) {
			tradeIdRecords.add(new UpdatableCancelTradeIdRecord(r));
		}
	}
	
    /** Constructor */
    public UpdatableCancelDealPartyRecord() {
        super();
    }

    // Methods

    /** Get the updatable immutable instance.  In our safe manner.
     * @return the immutable instance. Can be an out-of-date instance if the updatable item has been modified since the last call to this function.
     */
    public CancelDealPartyRecord getImmutableInstance() {
        // Built only once. After that the same instance is returned.
        if (immutableInstance == null) {
            immutableInstance = new CancelDealPartyRecord (this);
        }
        return immutableInstance;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public UpdatableClearingStatusRecord getClearingStatus() {
        return clearingStatus;
    }

    public void setClearingStatus(UpdatableClearingStatusRecord clearingStatus) {
        this.clearingStatus = clearingStatus;
    }

    public int numTradeIdRecords() {
        return tradeIdRecords.size();
    }

    /**
     * Returns null when no record has this num.
     */
    public CancelDealTradeIdRecord tradeIdRecordWithNum(int num) {
        UpdatableCancelTradeIdRecord uctir = updatableTradeIdRecordWithNum(num);
        if (uctir != null) {
            return uctir.getImmutableInstance();
        } else {
            return null;
        }
    }

    /**
     * Runs a linear search and returns the first match. Records with a null num never match. If
     * nums repeat, the earliest added record wins.
     */
    public UpdatableCancelTradeIdRecord updatableTradeIdRecordWithNum (int num) {
        for (UpdatableCancelTradeIdRecord record : tradeIdRecords) {
            Integer recordNum = record.getNum();
            if (recordNum != null && (int) recordNum == num) {
                return record;
            }
        }
        return null;
    }

    /**
     * This is a read-only view. Each record's cached immutable instance is returned, and remove is
     * rejected.
     */
    public Iterator<CancelDealTradeIdRecord> tradeIdRecords() {
        return new Iterator<CancelDealTradeIdRecord>() {
            Iterator<UpdatableCancelTradeIdRecord> iterator = tradeIdRecords.iterator();
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }
            @Override
            public CancelDealTradeIdRecord next() {
                return iterator.next().getImmutableInstance();
            }
            @Override
            public void remove() {
                throw new java.lang.UnsupportedOperationException ();
            }
        };
    }

    /**
     * Returns the live iterator, so its remove changes this record.
     */
    public Iterator<UpdatableCancelTradeIdRecord> updatableTradeIdRecords() {
        return tradeIdRecords.iterator();
    }

    /**
     * A null record is ignored. A record with no num gets the current list size, so the first one
     * gets 0 and the next one gets 1. Nums can repeat if explicit and assigned numbers mix, or
     * after removals.
     */
    public void addTradeIdRecord(UpdatableCancelTradeIdRecord record) {
        if (record != null) {
            if (record.getNum() == null) {
                record.setNum(tradeIdRecords.size());
            }
            this.tradeIdRecords.add (record);
        }
    }

    public void removeAllTradeIdRecords() {
        this.tradeIdRecords.clear();
    }

    /**
     * Returns the removed record, or null when the num is not found.
     */
    public UpdatableCancelTradeIdRecord removeTradeIdRecordWithNum(int tradeIdNum) {
        UpdatableCancelTradeIdRecord tid = updatableTradeIdRecordWithNum(tradeIdNum);
        if (tid != null) {
            if (tradeIdRecords.remove(tid)) {
                return tid;
            }
        }
        return null;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    
	public RelatedTo getRelatedTo() {
		return relatedTo;
	}

	public void setRelatedTo(RelatedTo relatedTo) {
		this.relatedTo = relatedTo;
	}

	
	public PartyNotify getNotify() {
		return notify;
	}

	public void setNotify(PartyNotify notify) {
		this.notify = notify;
	}

	
	public PartyRole getRole() {
		return role;
	}

	public void setRole(PartyRole role) {
		this.role = role;
	}


	// Attributes
    /** A required parameter. A party number. All party related fields in trade notifications are encoded following the rule that their name looks like \"firm1\" or \"firm2\".
     * The digit in the name specifies the number if this party record. The Firm1 party record is the one with the number 1 and the Firm2 party record is the one with number 2.
     */
    private Integer num;
    /** A parameter that appears only in response.
     * A party's clearing status.
     */
    private UpdatableClearingStatusRecord clearingStatus;
    /** A required parameter. A list of trade id records.
     * <br>There must be at least one trade id record.
     */
    private List<UpdatableCancelTradeIdRecord> tradeIdRecords = new ArrayList<UpdatableCancelTradeIdRecord>();
    /** A parameter that appears only in the response.
     * Indicates whether this party is participating in the trade.
     */
    private Boolean active;
	/**
	 * These three are shared, not copied, by the copy constructor.
	 */
	private PartyNotify notify;
	private RelatedTo relatedTo;
	private PartyRole role;

}
