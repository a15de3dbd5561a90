package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one numbered remark line of a deal.
 */
public class DealRemarkLineRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public DealRemarkLineRecord(UpdatableDealRemarkLineRecord updatable_record)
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
    public UpdatableDealRemarkLineRecord getMutableCopy()
    {
        return new UpdatableDealRemarkLineRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Line()
    {
        return m_updatable_record.Line();
    }

    private UpdatableDealRemarkLineRecord m_updatable_record;
}
