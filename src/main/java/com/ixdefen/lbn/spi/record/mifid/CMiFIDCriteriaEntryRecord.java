package com.ixdefen.lbn.spi.record.mifid;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one MiFID criteria check.
 */
public class CMiFIDCriteriaEntryRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CMiFIDCriteriaEntryRecord(CUpdatableMiFIDCriteriaEntryRecord updatable_record)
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
    public CUpdatableMiFIDCriteriaEntryRecord getMutableCopy()
    {
        return new CUpdatableMiFIDCriteriaEntryRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public CMiFIDCriteriaCheckType Type()
    {
        return m_updatable_record.Type();
    }

    public String Name()
    {
        return m_updatable_record.Name();
    }

    public CCriteriaCheckResultType Result()
    {
        return m_updatable_record.Result();
    }

    public String Description()
    {
        return m_updatable_record.Description();
    }

    public String Reference()
    {
        return m_updatable_record.Reference();
    }

    public String Threshold()
    {
        return m_updatable_record.Threshold();
    }

    public String Value()
    {
        return m_updatable_record.Value();
    }

    private CUpdatableMiFIDCriteriaEntryRecord m_updatable_record;
}
