package com.ixdefen.lbn.spi.record;

/**
 * Mutable recipient id of a participant, with its type and role.
 */
public class UpdatableRecipientIdRecord {

    public UpdatableRecipientIdRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableRecipientIdRecord(UpdatableRecipientIdRecord source)
    {
        m_num = source.m_num;
        m_type = source.m_type;
        m_role = source.m_role;
        m_recipient_id = source.m_recipient_id;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public RecipientIdRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new RecipientIdRecord(this);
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

    public RecipientIdType Type()
    {
        return m_type;
    }

    public void Type(RecipientIdType type)
    {
        m_type = type;
    }

    public RecipientIdRole Role()
    {
        return m_role;
    }

    public void Role(RecipientIdRole role)
    {
        m_role = role;
    }

    public String RecipientId()
    {
        return m_recipient_id;
    }

    public void RecipientId(String recipient_id)
    {
        m_recipient_id = recipient_id;
    }

    private Integer m_num;
    private RecipientIdType m_type;
    private RecipientIdRole m_role;
    private String m_recipient_id;

    private RecipientIdRecord m_immutable_instance;
}
