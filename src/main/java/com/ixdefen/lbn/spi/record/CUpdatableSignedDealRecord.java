package com.ixdefen.lbn.spi.record;

/**
 * Mutable signed deal: the deal text, its signature, a serial number and the GID id.
 */
public class CUpdatableSignedDealRecord {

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

    /**
     * Takes a boxed Integer, so null is accepted and means the serial number is not set.
     */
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
    private Integer m_serial_number; 
    private String m_signature;
    private String m_deal;
    
}
