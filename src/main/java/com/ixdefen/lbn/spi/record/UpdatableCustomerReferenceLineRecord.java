package com.ixdefen.lbn.spi.record;

/**
 * Mutable numbered line of a customer reference.
 */
public class UpdatableCustomerReferenceLineRecord {

    public UpdatableCustomerReferenceLineRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableCustomerReferenceLineRecord(UpdatableCustomerReferenceLineRecord source)
    {
        m_num = source.m_num;
        m_line = source.m_line;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CustomerReferenceLineRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CustomerReferenceLineRecord(this);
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

    public String Line()
    {
        return m_line;
    }

    public void Line(String line)
    {
        m_line = line;
    }

    private Integer m_num;
    private String m_line;

    private CustomerReferenceLineRecord m_immutable_instance;
}
