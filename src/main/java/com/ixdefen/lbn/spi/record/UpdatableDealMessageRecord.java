package com.ixdefen.lbn.spi.record;

/**
 * Mutable deal message: who sent it and when, the terms it carried and its text.
 */
public class UpdatableDealMessageRecord {

    public UpdatableDealMessageRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableDealMessageRecord(UpdatableDealMessageRecord source)
    {
        m_num = source.m_num;
        m_name = source.m_name;
        m_initiator = source.m_initiator;
        m_taker_counterparty = source.m_taker_counterparty;
        m_timestamp = source.m_timestamp;
        m_price = source.m_price;
        m_quantity = source.m_quantity;
        m_yield = source.m_yield;
        m_settlement_date = source.m_settlement_date;
        m_deal_message = source.m_deal_message;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public DealMessageRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new DealMessageRecord(this);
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

    public String Initiator()
    {
        return m_initiator;
    }

    public void Initiator(String initiator)
    {
        m_initiator = initiator;
    }

    public String TakerCounterparty()
    {
        return m_taker_counterparty;
    }

    public void TakerCounterparty(String taker_counterparty)
    {
        m_taker_counterparty = taker_counterparty;
    }

    public String Timestamp()
    {
        return m_timestamp;
    }

    public void Timestamp(String timestamp)
    {
        m_timestamp = timestamp;
    }

    public String Price()
    {
        return m_price;
    }

    public void Price(String price)
    {
        m_price = price;
    }

    public String Quantity()
    {
        return m_quantity;
    }

    public void Quantity(String quantity)
    {
        m_quantity = quantity;
    }

    public String Yield()
    {
        return m_yield;
    }

    public void Yield(String yield)
    {
        m_yield = yield;
    }

    public String SettlementDate()
    {
        return m_settlement_date;
    }

    public void SettlementDate(String settlement_date)
    {
        m_settlement_date = settlement_date;
    }

    public String DealMessage()
    {
        return m_deal_message;
    }

    public void DealMessage(String deal_message)
    {
        m_deal_message = deal_message;
    }

    private Integer m_num;
    private String m_name;
    private String m_initiator;
    private String m_taker_counterparty;
    private String m_timestamp;
    private String m_price;
    private String m_quantity;
    private String m_yield;
    private String m_settlement_date;
    private String m_deal_message;

    private DealMessageRecord m_immutable_instance;
}
