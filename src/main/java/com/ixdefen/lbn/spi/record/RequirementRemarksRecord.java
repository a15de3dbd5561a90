package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of a numbered set of remarks on a requirement.
 */
public class RequirementRemarksRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public RequirementRemarksRecord(UpdatableRequirementRemarksRecord updatable_record)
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
    public UpdatableRequirementRemarksRecord getMutableCopy()
    {
        return new UpdatableRequirementRemarksRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public Enumeration<RequirementRemarkLineRecord> RequirementRemarkLines()
    {
        return m_updatable_record.RequirementRemarkLines();
    }

    public int NumRemarkLines()
    {
        return m_updatable_record.NumRemarkLines();
    }

    private UpdatableRequirementRemarksRecord m_updatable_record;
}
