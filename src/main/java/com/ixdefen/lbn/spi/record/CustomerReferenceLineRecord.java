/*
 * Read-only view over an UpdatableCustomerReferenceLineRecord that exposes its line number and
 * line text by delegation and can return a new updatable copy.
 */
package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CustomerReferenceLineRecord implements ISPIDataRecord {
    
    public CustomerReferenceLineRecord(UpdatableCustomerReferenceLineRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    public UpdatableCustomerReferenceLineRecord getMutableCopy()
    {
        return new UpdatableCustomerReferenceLineRecord(m_updatable_record);
    }

    /**
     * Returns the boxed Integer straight from the wrapped record, with no unboxing here.
     */
    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Line()
    {
        return m_updatable_record.Line();
    }

    private UpdatableCustomerReferenceLineRecord m_updatable_record;
}
