/*
 * Read-only view over an UpdatableCancelTradeIdRecord that keeps a reference to it and forwards
 * the num, type, trade id and reference getters to it; getMutableCopy returns a new updatable
 * record built from the wrapped one.
 */
package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class CancelDealTradeIdRecord implements ISPIDataRecord {

    public CancelDealTradeIdRecord(UpdatableCancelTradeIdRecord updatable_record)
    {
        // A null record fails here with IllegalArgumentException instead of failing later with
        // NullPointerException in a getter.
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    public UpdatableCancelTradeIdRecord getMutableCopy()
    {
        return new UpdatableCancelTradeIdRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public String getType()
    {
        return m_updatable_record.getType();
    }

    public String getTradeId()
    {
        return m_updatable_record.getTradeId();
    }

    public String getReference()
    {
        return m_updatable_record.getReference();
    }

    private UpdatableCancelTradeIdRecord m_updatable_record;
}
