package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of an id a participant receives the deal under.
 */
public class RecipientIdRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public RecipientIdRecord(UpdatableRecipientIdRecord updatable_record)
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
    public UpdatableRecipientIdRecord getMutableCopy()
    {
        return new UpdatableRecipientIdRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public RecipientIdType Type()
    {
        return m_updatable_record.Type();
    }

    public RecipientIdRole Role()
    {
        return m_updatable_record.Role();
    }

    public String RecipientId()
    {
        return m_updatable_record.RecipientId();
    }

    private UpdatableRecipientIdRecord m_updatable_record;
}
