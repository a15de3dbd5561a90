package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a trade id a party gives a deal.
 */
public class TradeIdRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public TradeIdRecord(UpdatableTradeIdRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    /**
     * Edits to the returned copy do not change this record.
     */
    public UpdatableTradeIdRecord getMutableCopy()
    {
        return new UpdatableTradeIdRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public String getType()
    {
        return m_updatable_record.getType();
    }

    public Integer getSourcePartyNum()
    {
        return m_updatable_record.getSourcePartyNum();
    }

    public String getReference()
    {
        return m_updatable_record.getReference();
    }

    public String getTradeId()
    {
        return m_updatable_record.getTradeId();
    }

    public String getEvent()
    {
        return m_updatable_record.getEvent();
    }

    private UpdatableTradeIdRecord m_updatable_record;
}
