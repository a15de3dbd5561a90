package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the dates the server sends: its current date and the trade date.
 */
public class CDateInfoRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CDateInfoRecord(CUpdatableDateInfoRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    public String ServerDate()
    {
        return m_updatable_record.ServerDate();
    }

    public String TradeDate()
    {
        return m_updatable_record.TradeDate();
    }

    private CUpdatableDateInfoRecord m_updatable_record;
}
