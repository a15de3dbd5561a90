package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Iterator;

/**
 * Read-only view of a sub-party of a party, with its ids.
 */
public class SubPartyRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public SubPartyRecord(UpdatableSubPartyRecord updatable_record)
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
    public UpdatableSubPartyRecord getMutableCopy()
    {
        return new UpdatableSubPartyRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public Integer getSourcePartyNum()
    {
        return m_updatable_record.getSourcePartyNum();
    }

    public SubPartyRole getRole()
    {
        return m_updatable_record.getRole();
    }

    public Iterator<PartyIdRecord> subPartyIdRecords()
    {
        return m_updatable_record.subPartyIdRecords();
    }

    private UpdatableSubPartyRecord m_updatable_record;
}
