package com.ixdefen.lbn.spi.record;

/**
 * Mutable trade link: the GID id of the linked deal, with the requirement and leg it refers to.
 */
public class UpdatableTradeLinkRecord {

    public UpdatableTradeLinkRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableTradeLinkRecord(UpdatableTradeLinkRecord source)
    {
        m_gid_id = source.m_gid_id;
        m_requirement_id = source.m_requirement_id;
        m_leg_id = source.m_leg_id;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public TradeLinkRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new TradeLinkRecord(this);
        }
        return m_immutable_instance;
    }

    public String gidId()
    {
        return m_gid_id;
    }

    public void gidId(String gid_id)
    {
        m_gid_id = gid_id;
    }

    public String requirementId()
    {
        return m_requirement_id;
    }

    public void requirementId(String requirement_id)
    {
        m_requirement_id = requirement_id;
    }

    public String legId()
    {
        return m_leg_id;
    }

    public void legId(String leg_id)
    {
        m_leg_id = leg_id;
    }

    private String m_gid_id;
    private String m_requirement_id;
    private String m_leg_id;

    private TradeLinkRecord m_immutable_instance;
}
