package com.ixdefen.lbn.spi.record.mifid;

/**
 * Mutable MiFID publication: date and time, venue, reference and whether it was recovered.
 */
public class CUpdatableMiFIDPublicationRecord {

    public CUpdatableMiFIDPublicationRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public CUpdatableMiFIDPublicationRecord(CUpdatableMiFIDPublicationRecord source)
    {
        m_date_time = source.m_date_time;
        m_recovered = source.m_recovered;
        m_venue = source.m_venue;
        m_reference = source.m_reference;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CMiFIDPublicationRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CMiFIDPublicationRecord(this);
        }
        return m_immutable_instance;
    }

    public String DateTime()
    {
        return m_date_time;
    }

    public void DateTime(String date_time)
    {
        m_date_time = date_time;
    }

    public Boolean Recovered()
    {
        return m_recovered;
    }

    public void Recovered(Boolean recovered)
    {
        m_recovered = recovered;
    }

    public String Venue()
    {
        return m_venue;
    }

    public void Venue(String venue)
    {
        m_venue = venue;
    }

    public String Reference()
    {
        return m_reference;
    }

    public void Reference(String reference)
    {
        m_reference = reference;
    }

    private String m_date_time;
    private Boolean m_recovered;
    private String m_venue;
    private String m_reference;

    private CMiFIDPublicationRecord m_immutable_instance;
}
