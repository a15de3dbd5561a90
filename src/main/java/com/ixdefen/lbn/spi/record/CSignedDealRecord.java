package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a signed deal: the deal text, its signature, serial number and GID id.
 */
public class CSignedDealRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CSignedDealRecord(CUpdatableSignedDealRecord updatable_record)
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
    public CUpdatableSignedDealRecord getMutableCopy()
    {
        return new CUpdatableSignedDealRecord(m_updatable_record);
    }

    public String GidId()
    {
        return m_updatable_record.GidId();
    }

    public Integer SerialNumber()
    {
        return m_updatable_record.SerialNumber();
    }

    public String Signature()
    {
        return m_updatable_record.Signature();
    }

    public String Deal()
    {
        return m_updatable_record.Deal();
    }

    private CUpdatableSignedDealRecord m_updatable_record;
}
