package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a confirmation a party gave.
 */
public class PartyConfirmationRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public PartyConfirmationRecord(UpdatablePartyConfirmationRecord updatable_record)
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
    public UpdatablePartyConfirmationRecord getMutableCopy()
    {
        return new UpdatablePartyConfirmationRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public String getType()
    {
        return m_updatable_record.getType();
    }

    public String getDatetime()
    {
        return m_updatable_record.getDatetime();
    }

    public String getLbn()
    {
        return m_updatable_record.getLbn();
    }

    public String getReference()
    {
        return m_updatable_record.getReference();
    }

    public String getDownStreamId()
    {
        return m_updatable_record.getDownStreamId();
    }

    public String getConfirmation()
    {
        return m_updatable_record.getConfirmation();
    }

    public String getDescription()
    {
        return m_updatable_record.getDescription();
    }

    private UpdatablePartyConfirmationRecord m_updatable_record;
}
