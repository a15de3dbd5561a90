package com.ixdefen.lbn.spi.record;

/**
 * Mutable participant confirmation: its type, the requirement and leg it covers, when it was given,
 * and the order confirmation and reference.
 */
public class UpdatableParticipantConfirmationRecord {

    public UpdatableParticipantConfirmationRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public UpdatableParticipantConfirmationRecord(UpdatableParticipantConfirmationRecord source)
    {
        m_num = source.m_num;
        m_type = source.m_type;
        m_leg_num = source.m_leg_num;
        m_requirement_num = source.m_requirement_num;
        m_confirmation_date_time = source.m_confirmation_date_time;
        m_order_confirmation = source.m_order_confirmation;
        m_order_reference = source.m_order_reference;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public ParticipantConfirmationRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new ParticipantConfirmationRecord(this);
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

    public String Type()
    {
        return m_type;
    }

    public void Type(String type)
    {
        m_type = type;
    }

    public Integer LegNum()
    {
        return m_leg_num;
    }

    public void LegNum(int leg_num)
    {
        m_leg_num = leg_num;
    }

    public Integer RequirementNum()
    {
        return m_requirement_num;
    }

    public void RequirementNum(int requirement_num)
    {
        m_requirement_num = requirement_num;
    }

    public String ConfirmationDateTime()
    {
        return m_confirmation_date_time;
    }

    public void ConfirmationDateTime(String confirmation_date_time)
    {
        m_confirmation_date_time = confirmation_date_time;
    }

    public String OrderConfirmation()
    {
        return m_order_confirmation;
    }

    public void OrderConfirmation(String order_confirmation)
    {
        m_order_confirmation = order_confirmation;
    }

    public String OrderReference()
    {
        return m_order_reference;
    }

    public void OrderReference(String order_reference)
    {
        m_order_reference = order_reference;
    }

    private Integer m_num;
    private String m_type;
    private Integer m_leg_num;
    private Integer m_requirement_num;
    private String m_confirmation_date_time;
    private String m_order_confirmation;
    private String m_order_reference;

    private ParticipantConfirmationRecord m_immutable_instance;
}
