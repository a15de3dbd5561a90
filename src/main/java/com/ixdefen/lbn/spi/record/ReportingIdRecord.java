package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one id used for reporting.
 */
public class ReportingIdRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public ReportingIdRecord(UpdatableReportingIdRecord updatable_record)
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
    public UpdatableReportingIdRecord getMutableCopy()
    {
        return new UpdatableReportingIdRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public ReportingIdType getType()
    {
        return m_updatable_record.getType();
    }

    public String getReportingId()
    {
        return m_updatable_record.getReportingId();
    }

    private UpdatableReportingIdRecord m_updatable_record;
}
