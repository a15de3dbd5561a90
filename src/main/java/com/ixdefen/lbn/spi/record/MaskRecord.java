package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a mask, which hides a party from the party numbered party num.
 */
public class MaskRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public MaskRecord(UpdatableMaskRecord updatable_record)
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
    public UpdatableMaskRecord getMutableCopy()
    {
        return new UpdatableMaskRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public Integer getPartyNum()
    {
        return m_updatable_record.getPartyNum();
    }

    private UpdatableMaskRecord m_updatable_record;
}
