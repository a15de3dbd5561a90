package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a sales person on a deal.
 */
public class SalesPersonRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public SalesPersonRecord(UpdatableSalesPersonRecord updatable_record)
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
    public UpdatableSalesPersonRecord getMutableCopy()
    {
        return new UpdatableSalesPersonRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Name()
    {
        return m_updatable_record.Name();
    }

    public String TakerCounterparty()
    {
        return m_updatable_record.TakerCounterparty();
    }

    public Boolean Primary()
    {
        return m_updatable_record.Primary();
    }

    private UpdatableSalesPersonRecord m_updatable_record;
}
