/*
 * Read-only view over an UpdatableClearingRecord that forwards the clearing id, source id, date
 * and account number getters to the wrapped record and offers a mutable copy; unlike the
 * neighbouring views, it does not implement ISPIDataRecord.
 */
package com.ixdefen.lbn.spi.record;

public class ClearingRecord {
    
    public ClearingRecord(UpdatableClearingRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    public UpdatableClearingRecord getMutableCopy()
    {
        return new UpdatableClearingRecord(m_updatable_record);
    }

    public String ClearingID()
    {
        return m_updatable_record.ClearingID();
    }

    public String ClearingSourceID()
    {
        return m_updatable_record.ClearingSourceID();
    }

    public String ClearingDate()
    {
        return m_updatable_record.ClearingDate();
    }

    public String accountNumber()
    {
        return m_updatable_record.accountNumber();
    }

    private UpdatableClearingRecord m_updatable_record;
}
