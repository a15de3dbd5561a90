/*
 * Mutable number, name and value triple that can be copied and can hand out a read-only
 * CPrivateDataUserField built from itself; that instance is created on the first
 * getImmutableInstance call, and the same object is returned on each later call.
 */
package com.ixdefen.lbn.spi.record;

public class CUpdatablePrivateDataUserField {

    public CUpdatablePrivateDataUserField()
    {
    }

    /**
     * Copies only the three values, not the cached read-only instance, so the copy builds its own;
     * a null source throws NullPointerException.
     */
    public CUpdatablePrivateDataUserField(CUpdatablePrivateDataUserField source)
    {
        m_num = source.m_num;
        m_name = source.m_name;
        m_value = source.m_value;
    }

    public CPrivateDataUserField getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CPrivateDataUserField(this);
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

    
    public String Name()
    {
        return m_name;
    }

    public void Name(String name)
    {
        m_name = name;
    }

    
    public String Value()
    {
        return m_value;
    }

    public void Value(String value)
    {
        m_value = value;
    }

    
    /**
     * Boxed, so Num() returns null until the setter runs, even though the setter takes a plain
     * int.
     */
    private Integer m_num;
    private String m_name;
    private String m_value;
    
    private CPrivateDataUserField m_immutable_instance;
    
}
