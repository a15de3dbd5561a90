/*
 * Read-only view over an UpdatableClearingStatusRecord that forwards the status, reject reason and
 * reject text getters to the wrapped record and can produce a new updatable copy;
 * CancelDealPartyRecord reaches it through the updatable record's getImmutableInstance.
 */
package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

public class ClearingStatusRecord implements ISPIDataRecord {

    public ClearingStatusRecord(UpdatableClearingStatusRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    public UpdatableClearingStatusRecord getMutableCopy()
    {
        return new UpdatableClearingStatusRecord(m_updatable_record);
    }

    public String getClearingStatus()
    {
        return m_updatable_record.getClearingStatus();
    }

    public String getRejectReason()
    {
        return m_updatable_record.getRejectReason();
    }

    public String getRejectText()
    {
        return m_updatable_record.getRejectText();
    }

    private UpdatableClearingStatusRecord m_updatable_record;
}
