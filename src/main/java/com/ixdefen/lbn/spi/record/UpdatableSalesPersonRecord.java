package com.ixdefen.lbn.spi.record;

/**
 * Mutable sales person: name, the taker counterparty served, and whether this is the primary
 * sales person.
 */
public class UpdatableSalesPersonRecord {

    public UpdatableSalesPersonRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableSalesPersonRecord(UpdatableSalesPersonRecord source)
    {
        m_num = source.m_num;
        m_name = source.m_name;
        m_taker_counterparty = source.m_taker_counterparty;
        m_primary = source.m_primary;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public SalesPersonRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new SalesPersonRecord(this);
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

    public String TakerCounterparty()
    {
        return m_taker_counterparty;
    }

    public void TakerCounterparty(String taker_counterparty)
    {
        m_taker_counterparty = taker_counterparty;
    }

    public Boolean Primary()
    {
        return m_primary;
    }

    public void Primary(Boolean primary)
    {
        m_primary = primary;
    }

    private Integer m_num;
    private String m_name;
    private String m_taker_counterparty;
    private Boolean m_primary;

    private SalesPersonRecord m_immutable_instance;
}
