package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of the statistics of how a deal was made.
 */
public class DealStatisticsRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public DealStatisticsRecord(UpdatableDealStatisticsRecord updatable_record)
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
    public UpdatableDealStatisticsRecord getMutableCopy()
    {
        return new UpdatableDealStatisticsRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Source()
    {
        return m_updatable_record.Source();
    }

    public Integer NumMakers()
    {
        return m_updatable_record.NumMakers();
    }

    public Boolean TradedAtBest()
    {
        return m_updatable_record.TradedAtBest();
    }

    public Enumeration<DealMakerStatisticsRecord> DealMakerStatisticsRecords()
    {
        return m_updatable_record.DealMakerStatisticsRecords();
    }

    public Enumeration<DealMessageRecord> DealMessageRecords()
    {
        return m_updatable_record.DealMessageRecords();
    }

    private UpdatableDealStatisticsRecord m_updatable_record;
}
