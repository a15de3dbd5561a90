package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of a numbered set of deal remarks.
 */
public class DealRemarksRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public DealRemarksRecord(UpdatableDealRemarksRecord updatable_record)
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
    public UpdatableDealRemarksRecord getMutableCopy()
    {
        return new UpdatableDealRemarksRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public Enumeration<DealRemarkLineRecord> DealRemarkLines()
    {
        return m_updatable_record.DealRemarkLines();
    }

    private UpdatableDealRemarksRecord m_updatable_record;
}
