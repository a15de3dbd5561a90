package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of the legal address of a maker or taker.
 */
public class AddressRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public AddressRecord(UpdatableAddressRecord updatable_record)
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
    public UpdatableAddressRecord getMutableCopy()
    {
        return new UpdatableAddressRecord(m_updatable_record);
    }

    public String Line1()
    {
        return m_updatable_record.Line1();
    }

    public String Line2()
    {
        return m_updatable_record.Line2();
    }

    public String City()
    {
        return m_updatable_record.City();
    }

    public String State()
    {
        return m_updatable_record.State();
    }

    public String Postcode()
    {
        return m_updatable_record.Postcode();
    }

    public String Country()
    {
        return m_updatable_record.Country();
    }

    public String TelephoneNumber()
    {
        return m_updatable_record.TelephoneNumber();
    }

    public String FaxNumber()
    {
        return m_updatable_record.FaxNumber();
    }

    private UpdatableAddressRecord m_updatable_record;
}
