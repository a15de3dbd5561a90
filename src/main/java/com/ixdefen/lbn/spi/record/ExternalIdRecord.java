package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of an id a participant is known by outside the system.
 */
public class ExternalIdRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public ExternalIdRecord(UpdatableExternalIdRecord updatable_record)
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
    public UpdatableExternalIdRecord getMutableCopy()
    {
        return new UpdatableExternalIdRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public ExternalIdType Type()
    {
        return m_updatable_record.Type();
    }

    public ExternalIdRole Role()
    {
        return m_updatable_record.Role();
    }

    public String ExternalId()
    {
        return m_updatable_record.ExternalId();
    }

    private UpdatableExternalIdRecord m_updatable_record;
}
