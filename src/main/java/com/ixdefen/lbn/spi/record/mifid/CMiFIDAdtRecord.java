package com.ixdefen.lbn.spi.record.mifid;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the average daily turnover (ADT) details of a MiFID deal.
 */
public class CMiFIDAdtRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CMiFIDAdtRecord(CUpdatableMiFIDAdtRecord updatable_record)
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
    public CUpdatableMiFIDAdtRecord getMutableCopy()
    {
        return new CUpdatableMiFIDAdtRecord(m_updatable_record);
    }

    public String Adt()
    {
        return m_updatable_record.Adt();
    }

    public String Currency()
    {
        return m_updatable_record.Currency();
    }

    public CMiFIDAdtDelayType DelayType()
    {
        return m_updatable_record.DelayType();
    }

    public String Deadline()
    {
        return m_updatable_record.Deadline();
    }

    public Integer PermissibleDelay()
    {
        return m_updatable_record.PermissibleDelay();
    }

    public String CrossCurrency()
    {
        return m_updatable_record.CrossCurrency();
    }

    public String CrossRate()
    {
        return m_updatable_record.CrossRate();
    }

    public String ReferenceAmount()
    {
        return m_updatable_record.ReferenceAmount();
    }

    private CUpdatableMiFIDAdtRecord m_updatable_record;
}
