package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Iterator;

/**
 * Read-only view of a reporting obligation of a party, with its reporting ids.
 */
public class ReportingRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public ReportingRecord(UpdatableReportingRecord updatable_record)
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
    public UpdatableReportingRecord getMutableCopy()
    {
        return new UpdatableReportingRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public String getType()
    {
        return m_updatable_record.getType();
    }

    public String getReportingCenter()
    {
        return m_updatable_record.getReportingCenter();
    }

    public ReportingRole getRole()
    {
        return m_updatable_record.getRole();
    }

    public Iterator<ReportingIdRecord> reportingIdRecords()
    {
        return m_updatable_record.reportingIdRecords();
    }

    private UpdatableReportingRecord m_updatable_record;
}
