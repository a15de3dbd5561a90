/*
 * Read-only view over an UpdatableCancelDealPartyRecord: the constructor keeps a reference to the
 * given record, every getter reads through to it, and getMutableCopy hands out a new updatable
 * record built from it. Because the reference is kept rather than copied, later changes made
 * through the original updatable record show up in this view.
 */
package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.add_deal.UpdatableCancelDealPartyRecord;

import java.util.Iterator;

public class CancelDealPartyRecord implements ISPIDataRecord {

    public CancelDealPartyRecord(UpdatableCancelDealPartyRecord updatable_record)
    {
        // Rejects null at construction, so the getters can use the wrapped record without further
        // checks.
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    public UpdatableCancelDealPartyRecord getMutableCopy()
    {
        return new UpdatableCancelDealPartyRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    /**
     * Converts the nested updatable clearing status into its read-only form, and returns null when
     * the party has no clearing status.
     */
    public ClearingStatusRecord getClearingStatusRecord()
    {
        UpdatableClearingStatusRecord clearing_status_record = m_updatable_record.getClearingStatus();
        
        return (clearing_status_record == null ? null : clearing_status_record.getImmutableInstance());
    }

    public int numTradeIdRecords()
    {
        return m_updatable_record.numTradeIdRecords();
    }

    /**
     * Passes on the wrapped record's iterator directly; its elements are CancelDealTradeIdRecord
     * views, not updatable records.
     */
    public Iterator<CancelDealTradeIdRecord> tradeIdRecords()
    {
        return m_updatable_record.tradeIdRecords();
    }

    public CancelDealTradeIdRecord tradeIdRecordWithNum(int num)
    {
        return m_updatable_record.tradeIdRecordWithNum(num);
    }

    public Boolean getActive()
    {
        return m_updatable_record.getActive();
    }

    public RelatedTo getRelatedTo()
    {
        return m_updatable_record.getRelatedTo();
    }

    public PartyNotify getNotify()
    {
        return m_updatable_record.getNotify();
    }

    public PartyRole getRole()
    {
        return m_updatable_record.getRole();
    }

    private UpdatableCancelDealPartyRecord m_updatable_record;
}
