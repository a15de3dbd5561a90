/*
 * Mutable holder for a gid id, serial number, signature and deal string, with a copy constructor
 * and a lazily created read-only CSignedDealRecord built from this object on its first request.
 */
package com.ixdefen.lbn.spi.record;

public class CUpdatableSignedDealRecord {

    public CUpdatableSignedDealRecord()
    {
    }

    /**
     * Copies the four values; the copy builds its own read-only instance.
     */
    public CUpdatableSignedDealRecord(CUpdatableSignedDealRecord source)
    {
        m_gid_id = source.m_gid_id;
        m_serial_number = source.m_serial_number;
        m_signature = source.m_signature;
        m_deal = source.m_deal;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CSignedDealRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CSignedDealRecord(this);
        }
        return m_immutable_instance;
    }

    public String GidId()
    {
        return m_gid_id;
    }

    public void GidId(String gid_id)
    {
        m_gid_id = gid_id;
    }
    
    public Integer SerialNumber()
    {
        return m_serial_number;
    }

    public void SerialNumber(Integer serial_number)
    {
        m_serial_number = serial_number;
    }

    
    public String Signature()
    {
        return m_signature;
    }

    public void Signature(String signature)
    {
        m_signature = signature;
    }

    
    public String Deal()
    {
        return m_deal;
    }

    public void Deal(String deal)
    {
        m_deal = deal;
    }
    
    
    private String m_gid_id;
    /**
     * Boxed, so SerialNumber returns null until a value is set, and the setter also accepts null.
     */
    private Integer m_serial_number; 
    private String m_signature;
    private String m_deal;
    
    /**
     * Null until getImmutableInstance first runs; from then on it holds the one instance returned
     * to every caller.
     */
    private CSignedDealRecord m_immutable_instance;
}
