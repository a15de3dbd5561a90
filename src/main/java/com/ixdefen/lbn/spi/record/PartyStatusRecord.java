package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the status of a party, with when it was set and a description.
 */
public class PartyStatusRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public PartyStatusRecord(UpdatablePartyStatusRecord updatable_record)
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
    public UpdatablePartyStatusRecord getMutableCopy()
    {
        return new UpdatablePartyStatusRecord(m_updatable_record);
    }

    public String getDatetime()
    {
        return m_updatable_record.getDatetime();
    }

    public String getDescription()
    {
        return m_updatable_record.getDescription();
    }

    public String getStatus()
    {
        return m_updatable_record.getStatus();
    }

    private UpdatablePartyStatusRecord m_updatable_record;
}
