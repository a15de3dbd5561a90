package com.ixdefen.lbn.spi.record.mifid;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the regulator of a MiFID deal.
 */
public class CMiFIDRegulatorRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CMiFIDRegulatorRecord(CUpdatableMiFIDRegulatorRecord updatable_record)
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
    public CUpdatableMiFIDRegulatorRecord getMutableCopy()
    {
        return new CUpdatableMiFIDRegulatorRecord(m_updatable_record);
    }

    public String ShortName()
    {
        return m_updatable_record.ShortName();
    }

    public String Name()
    {
        return m_updatable_record.Name();
    }

    public String TimeZoneId()
    {
        return m_updatable_record.TimeZoneId();
    }

    public String LocalTimeOffset()
    {
        return m_updatable_record.LocalTimeOffset();
    }

    private CUpdatableMiFIDRegulatorRecord m_updatable_record;
}
