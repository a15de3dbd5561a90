package com.ixdefen.lbn.spi.record.mifid;

/**
 * Mutable ADT details: the ADT value and currency, the delay type, its deadline and the permissible
 * delay, and the reference amount with its cross currency and rate.
 */
public class CUpdatableMiFIDAdtRecord {

    public CUpdatableMiFIDAdtRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public CUpdatableMiFIDAdtRecord(CUpdatableMiFIDAdtRecord source)
    {
        m_adt = source.m_adt;
        m_currency = source.m_currency;
        m_delay_type = source.m_delay_type;
        m_deadline = source.m_deadline;
        m_permissible_delay = source.m_permissible_delay;
        m_cross_currency = source.m_cross_currency;
        m_cross_rate = source.m_cross_rate;
        m_reference_amount = source.m_reference_amount;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CMiFIDAdtRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CMiFIDAdtRecord(this);
        }
        return m_immutable_instance;
    }

    public String Adt()
    {
        return m_adt;
    }

    public void Adt(String adt)
    {
        m_adt = adt;
    }

    public String Currency()
    {
        return m_currency;
    }

    public void Currency(String currency)
    {
        m_currency = currency;
    }

    public CMiFIDAdtDelayType DelayType()
    {
        return m_delay_type;
    }

    public void DelayType(CMiFIDAdtDelayType delay_type)
    {
        m_delay_type = delay_type;
    }

    public String Deadline()
    {
        return m_deadline;
    }

    public void Deadline(String deadline)
    {
        m_deadline = deadline;
    }

    public Integer PermissibleDelay()
    {
        return m_permissible_delay;
    }

    public void PermissibleDelay(Integer permissible_delay)
    {
        m_permissible_delay = permissible_delay;
    }

    public String CrossCurrency()
    {
        return m_cross_currency;
    }

    public void CrossCurrency(String cross_currency)
    {
        m_cross_currency = cross_currency;
    }

    public String CrossRate()
    {
        return m_cross_rate;
    }

    public void CrossRate(String cross_rate)
    {
        m_cross_rate = cross_rate;
    }

    public String ReferenceAmount()
    {
        return m_reference_amount;
    }

    public void ReferenceAmount(String reference_amount)
    {
        m_reference_amount = reference_amount;
    }

    private String m_adt;
    private String m_currency;
    private CMiFIDAdtDelayType m_delay_type;
    private String m_deadline;
    private Integer m_permissible_delay;
    private String m_cross_currency;
    private String m_cross_rate;
    private String m_reference_amount;

    private CMiFIDAdtRecord m_immutable_instance;
}
