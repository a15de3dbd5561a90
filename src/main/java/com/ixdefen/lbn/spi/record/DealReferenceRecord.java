package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a reference from a party to a deal.
 */
public class DealReferenceRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public DealReferenceRecord(UpdatableDealReferenceRecord updatable_record)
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
    public UpdatableDealReferenceRecord getMutableCopy()
    {
        return new UpdatableDealReferenceRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public DealReferenceType getType()
    {
        return m_updatable_record.getType();
    }

    public String getDealReference()
    {
        return m_updatable_record.getDealReference();
    }

    private UpdatableDealReferenceRecord m_updatable_record;
}
