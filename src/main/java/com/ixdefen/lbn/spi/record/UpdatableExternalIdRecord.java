package com.ixdefen.lbn.spi.record;

/**
 * Mutable external id of a participant, with its type and role.
 */
public class UpdatableExternalIdRecord {

    public UpdatableExternalIdRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableExternalIdRecord(UpdatableExternalIdRecord source)
    {
        m_num = source.m_num;
        m_type = source.m_type;
        m_role = source.m_role;
        m_external_id = source.m_external_id;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public ExternalIdRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new ExternalIdRecord(this);
        }
        return m_immutable_instance;
    }

    public Integer Num()
    {
        return m_num;
    }

    public void Num(int num)
    {
        m_num = num;
    }

    public ExternalIdType Type()
    {
        return m_type;
    }

    public void Type(ExternalIdType type)
    {
        m_type = type;
    }

    public ExternalIdRole Role()
    {
        return m_role;
    }

    public void Role(ExternalIdRole role)
    {
        m_role = role;
    }

    public String ExternalId()
    {
        return m_external_id;
    }

    public void ExternalId(String external_id)
    {
        m_external_id = external_id;
    }

    private Integer m_num;
    private ExternalIdType m_type;
    private ExternalIdRole m_role;
    private String m_external_id;

    private ExternalIdRecord m_immutable_instance;
}
