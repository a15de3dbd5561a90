/*
 * Mutable holder for three string values, instrument, gid id and GTMS id, each read by a
 * no-argument method and written by a same-named one-argument overload; each value stays null
 * until it is set.
 */
package com.ixdefen.lbn.spi.record;

public class CUpdatableDealRequestRecord {
 
    public CUpdatableDealRequestRecord()
    {
    }

    public CUpdatableDealRequestRecord(int gid_id)
    {
        // Stores the id as decimal text, so 42 becomes "42" and -7 becomes "-7"; the other two
        // values stay null.
        m_gid_id = Integer.toString(gid_id);
    }

    
    public String Instrument() {
        return m_instrument;
    }

    public void Instrument(String Instrument) {
        this.m_instrument = Instrument;
    }
    
    public String GidId()
    {
        return m_gid_id;
    }

    public void GidId(String gid_id)
    {
        m_gid_id = gid_id;
    }
    
    
    public String GTMSId()
    {
        return m_gtms_id;
    }

    public void GTMSId(String gtms_id)
    {
        m_gtms_id = gtms_id;
    }
    
    
    private String m_instrument; 
    private String m_gid_id;
    private String m_gtms_id;
}
