package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of private data a user keeps on a deal.
 */
public class CDealPrivateDataRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CDealPrivateDataRecord(CUpdatableDealPrivateDataRecord updatable_record)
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
    public CUpdatableDealPrivateDataRecord getMutableCopy()
    {
        return new CUpdatableDealPrivateDataRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Username()
    {
        return m_updatable_record.Username();
    }

    public DealPrivateDataRelatedTo RelatedTo()
    {
        return m_updatable_record.RelatedTo();
    }

    public Enumeration<CPrivateDataUserField> UserFields()
    {
        return m_updatable_record.UserFields();
    }

    private CUpdatableDealPrivateDataRecord m_updatable_record;
}
