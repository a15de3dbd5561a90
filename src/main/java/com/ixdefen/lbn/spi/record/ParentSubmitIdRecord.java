package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the submit id of the order a deal came from.
 */
public class ParentSubmitIdRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public ParentSubmitIdRecord(UpdatableParentSubmitIdRecord updatable_record)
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
    public UpdatableParentSubmitIdRecord getMutableCopy()
    {
        return new UpdatableParentSubmitIdRecord(m_updatable_record);
    }

    public String submitId()
    {
        return m_updatable_record.submitId();
    }

    public String requirementId()
    {
        return m_updatable_record.requirementId();
    }

    public String legId()
    {
        return m_updatable_record.legId();
    }

    private UpdatableParentSubmitIdRecord m_updatable_record;
}
