package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable private data of one user on a deal: the user, which side of the deal it relates to
 * and the numbered user fields.
 */
public class CUpdatableDealPrivateDataRecord {

    public CUpdatableDealPrivateDataRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public CUpdatableDealPrivateDataRecord(CUpdatableDealPrivateDataRecord source)
    {
        m_num = source.m_num;
        m_username = source.m_username;
        m_related_to = source.m_related_to;
        for (CUpdatablePrivateDataUserField record : source.m_user_fields) {
            m_user_fields.addElement(new CUpdatablePrivateDataUserField(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CDealPrivateDataRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CDealPrivateDataRecord(this);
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

    public String Username()
    {
        return m_username;
    }

    public void Username(String username)
    {
        m_username = username;
    }

    public DealPrivateDataRelatedTo RelatedTo()
    {
        return m_related_to;
    }

    public void RelatedTo(DealPrivateDataRelatedTo related_to)
    {
        m_related_to = related_to;
    }

    public void AddUserField(CUpdatablePrivateDataUserField record)
    {
        m_user_fields.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<CPrivateDataUserField> UserFields()
    {
        return new Enumeration<CPrivateDataUserField>()
        {
            Enumeration<CUpdatablePrivateDataUserField> elements = m_user_fields.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public CPrivateDataUserField nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private Integer m_num;
    private String m_username;
    private DealPrivateDataRelatedTo m_related_to;
    private Vector<CUpdatablePrivateDataUserField> m_user_fields =
            new Vector<CUpdatablePrivateDataUserField>();

    private CDealPrivateDataRecord m_immutable_instance;
}
