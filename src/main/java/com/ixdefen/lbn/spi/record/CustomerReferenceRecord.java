package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of a numbered customer reference and its lines.
 */
public class CustomerReferenceRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CustomerReferenceRecord(UpdatableCustomerReferenceRecord updatable_record)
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
    public UpdatableCustomerReferenceRecord getMutableCopy()
    {
        return new UpdatableCustomerReferenceRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public Enumeration<CustomerReferenceLineRecord> CustomerReferenceLines()
    {
        return m_updatable_record.CustomerReferenceLines();
    }

    private UpdatableCustomerReferenceRecord m_updatable_record;
}
