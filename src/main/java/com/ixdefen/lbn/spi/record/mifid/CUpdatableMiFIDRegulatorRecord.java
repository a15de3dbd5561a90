package com.ixdefen.lbn.spi.record.mifid;

/**
 * Mutable MiFID regulator: short and full name, time zone and local time offset.
 */
public class CUpdatableMiFIDRegulatorRecord {

    public CUpdatableMiFIDRegulatorRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public CUpdatableMiFIDRegulatorRecord(CUpdatableMiFIDRegulatorRecord source)
    {
        m_short_name = source.m_short_name;
        m_name = source.m_name;
        m_time_zone_id = source.m_time_zone_id;
        m_local_time_offset = source.m_local_time_offset;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CMiFIDRegulatorRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CMiFIDRegulatorRecord(this);
        }
        return m_immutable_instance;
    }

    public String ShortName()
    {
        return m_short_name;
    }

    public void ShortName(String short_name)
    {
        m_short_name = short_name;
    }

    public String Name()
    {
        return m_name;
    }

    public void Name(String name)
    {
        m_name = name;
    }

    public String TimeZoneId()
    {
        return m_time_zone_id;
    }

    public void TimeZoneId(String time_zone_id)
    {
        m_time_zone_id = time_zone_id;
    }

    public String LocalTimeOffset()
    {
        return m_local_time_offset;
    }

    public void LocalTimeOffset(String local_time_offset)
    {
        m_local_time_offset = local_time_offset;
    }

    private String m_short_name;
    private String m_name;
    private String m_time_zone_id;
    private String m_local_time_offset;

    private CMiFIDRegulatorRecord m_immutable_instance;
}
