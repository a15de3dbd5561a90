package com.ixdefen.lbn.spi.record.mifid;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of where and when a MiFID deal was published.
 */
public class CMiFIDPublicationRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CMiFIDPublicationRecord(CUpdatableMiFIDPublicationRecord updatable_record)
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
    public CUpdatableMiFIDPublicationRecord getMutableCopy()
    {
        return new CUpdatableMiFIDPublicationRecord(m_updatable_record);
    }

    public String DateTime()
    {
        return m_updatable_record.DateTime();
    }

    public Boolean Recovered()
    {
        return m_updatable_record.Recovered();
    }

    public String Venue()
    {
        return m_updatable_record.Venue();
    }

    public String Reference()
    {
        return m_updatable_record.Reference();
    }

    private CUpdatableMiFIDPublicationRecord m_updatable_record;
}
