package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of an id of a party.
 */
public class PartyIdRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public PartyIdRecord(UpdatablePartyIdRecord updatable_record)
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
    public UpdatablePartyIdRecord getMutableCopy()
    {
        return new UpdatablePartyIdRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public PartyIdType getType()
    {
        return m_updatable_record.getType();
    }

    public String getName()
    {
        return m_updatable_record.getName();
    }

    public Integer getSourcePartyNum()
    {
        return m_updatable_record.getSourcePartyNum();
    }

    public String getPartyId()
    {
        return m_updatable_record.getPartyId();
    }

    public NoRuidMapping getNoRuidMapping()
    {
        return m_updatable_record.getNoRuidMapping();
    }

    private UpdatablePartyIdRecord m_updatable_record;
}
