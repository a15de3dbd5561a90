package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the maker entity a deal was traded with.
 */
public class MakerEntityRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public MakerEntityRecord(UpdatableMakerEntityRecord updatable_record)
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
    public UpdatableMakerEntityRecord getMutableCopy()
    {
        return new UpdatableMakerEntityRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Name()
    {
        return m_updatable_record.Name();
    }

    public String FullName()
    {
        return m_updatable_record.FullName();
    }

    private UpdatableMakerEntityRecord m_updatable_record;
}
