package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a link from a deal to another deal.
 */
public class TradeLinkRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public TradeLinkRecord(UpdatableTradeLinkRecord updatable_record)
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
    public UpdatableTradeLinkRecord getMutableCopy()
    {
        return new UpdatableTradeLinkRecord(m_updatable_record);
    }

    public String gidId()
    {
        return m_updatable_record.gidId();
    }

    public String requirementId()
    {
        return m_updatable_record.requirementId();
    }

    public String legId()
    {
        return m_updatable_record.legId();
    }

    private UpdatableTradeLinkRecord m_updatable_record;
}
