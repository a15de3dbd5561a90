package com.ixdefen.lbn.spi.record;

/**
 * Mutable maker entity: its number, short name and full name.
 */
public class UpdatableMakerEntityRecord {

    public UpdatableMakerEntityRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableMakerEntityRecord(UpdatableMakerEntityRecord source)
    {
        m_num = source.m_num;
        m_name = source.m_name;
        m_full_name = source.m_full_name;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public MakerEntityRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new MakerEntityRecord(this);
        }
        return m_immutable_instance;
    }

    public Integer Num()
    {
        return m_num;
    }

    public void Num(Integer num)
    {
        m_num = num;
    }

    public String Name()
    {
        return m_name;
    }

    public void Name(String name)
    {
        m_name = name;
    }

    public String FullName()
    {
        return m_full_name;
    }

    public void FullName(String full_name)
    {
        m_full_name = full_name;
    }

    private Integer m_num;
    private String m_name;
    private String m_full_name;

    private MakerEntityRecord m_immutable_instance;
}
