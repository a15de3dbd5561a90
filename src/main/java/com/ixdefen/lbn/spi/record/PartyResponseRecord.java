package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a response of a party.
 */
public class PartyResponseRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public PartyResponseRecord(UpdatablePartyResponseRecord updatable_record)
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
    public UpdatablePartyResponseRecord getMutableCopy()
    {
        return new UpdatablePartyResponseRecord(m_updatable_record);
    }

    public String getType()
    {
        return m_updatable_record.getType();
    }

    public String getValue()
    {
        return m_updatable_record.getValue();
    }

    private UpdatablePartyResponseRecord m_updatable_record;
}
