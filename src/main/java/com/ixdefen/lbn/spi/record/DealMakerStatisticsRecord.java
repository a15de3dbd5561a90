package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the statistics of one maker asked for a deal.
 */
public class DealMakerStatisticsRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public DealMakerStatisticsRecord(UpdatableDealMakerStatisticsRecord updatable_record)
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
    public UpdatableDealMakerStatisticsRecord getMutableCopy()
    {
        return new UpdatableDealMakerStatisticsRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Name()
    {
        return m_updatable_record.Name();
    }

    public String MakerDealId()
    {
        return m_updatable_record.MakerDealId();
    }

    public String Timestamp()
    {
        return m_updatable_record.Timestamp();
    }

    public String LastPrice()
    {
        return m_updatable_record.LastPrice();
    }

    public String CoverPrice()
    {
        return m_updatable_record.CoverPrice();
    }

    public Boolean IsCover()
    {
        return m_updatable_record.IsCover();
    }

    public String EndState()
    {
        return m_updatable_record.EndState();
    }

    public String BestExecutionDate()
    {
        return m_updatable_record.BestExecutionDate();
    }

    public String BestExecutionTime()
    {
        return m_updatable_record.BestExecutionTime();
    }

    public String BestExecutionLocation()
    {
        return m_updatable_record.BestExecutionLocation();
    }

    public String BestExecutionDirection()
    {
        return m_updatable_record.BestExecutionDirection();
    }

    public String BestExecutionBidPrice()
    {
        return m_updatable_record.BestExecutionBidPrice();
    }

    public String BestExecutionBidSize()
    {
        return m_updatable_record.BestExecutionBidSize();
    }

    public String BestExecutionBidYield()
    {
        return m_updatable_record.BestExecutionBidYield();
    }

    public String BestExecutionBidFlag()
    {
        return m_updatable_record.BestExecutionBidFlag();
    }

    public String BestExecutionAskPrice()
    {
        return m_updatable_record.BestExecutionAskPrice();
    }

    public String BestExecutionAskSize()
    {
        return m_updatable_record.BestExecutionAskSize();
    }

    public String BestExecutionAskYield()
    {
        return m_updatable_record.BestExecutionAskYield();
    }

    public String BestExecutionAskFlag()
    {
        return m_updatable_record.BestExecutionAskFlag();
    }

    private UpdatableDealMakerStatisticsRecord m_updatable_record;
}
