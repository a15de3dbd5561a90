package com.ixdefen.lbn.spi.record;

/**
 * Mutable parent submit id, with the requirement and leg it refers to.
 */
public class UpdatableParentSubmitIdRecord {

    public UpdatableParentSubmitIdRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableParentSubmitIdRecord(UpdatableParentSubmitIdRecord source)
    {
        m_submit_id = source.m_submit_id;
        m_requirement_id = source.m_requirement_id;
        m_leg_id = source.m_leg_id;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public ParentSubmitIdRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new ParentSubmitIdRecord(this);
        }
        return m_immutable_instance;
    }

    public String submitId()
    {
        return m_submit_id;
    }

    public void submitId(String submit_id)
    {
        m_submit_id = submit_id;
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

    private String m_submit_id;
    private String m_requirement_id;
    private String m_leg_id;

    private ParentSubmitIdRecord m_immutable_instance;
}
