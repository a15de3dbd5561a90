package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one message exchanged while a deal was made.
 */
public class DealMessageRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public DealMessageRecord(UpdatableDealMessageRecord updatable_record)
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
    public UpdatableDealMessageRecord getMutableCopy()
    {
        return new UpdatableDealMessageRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Name()
    {
        return m_updatable_record.Name();
    }

    public String Initiator()
    {
        return m_updatable_record.Initiator();
    }

    public String TakerCounterparty()
    {
        return m_updatable_record.TakerCounterparty();
    }

    public String Timestamp()
    {
        return m_updatable_record.Timestamp();
    }

    public String Price()
    {
        return m_updatable_record.Price();
    }

    public String Quantity()
    {
        return m_updatable_record.Quantity();
    }

    public String Yield()
    {
        return m_updatable_record.Yield();
    }

    public String SettlementDate()
    {
        return m_updatable_record.SettlementDate();
    }

    public String DealMessage()
    {
        return m_updatable_record.DealMessage();
    }

    private UpdatableDealMessageRecord m_updatable_record;
}
