package com.ixdefen.lbn.spi.record.mifid;

/**
 * Mutable MiFID criteria check: what was checked, against which threshold, the value found and
 * the result.
 */
public class CUpdatableMiFIDCriteriaEntryRecord {

    public CUpdatableMiFIDCriteriaEntryRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public CUpdatableMiFIDCriteriaEntryRecord(CUpdatableMiFIDCriteriaEntryRecord source)
    {
        m_num = source.m_num;
        m_type = source.m_type;
        m_name = source.m_name;
        m_result = source.m_result;
        m_description = source.m_description;
        m_reference = source.m_reference;
        m_threshold = source.m_threshold;
        m_value = source.m_value;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CMiFIDCriteriaEntryRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CMiFIDCriteriaEntryRecord(this);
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

    public CMiFIDCriteriaCheckType Type()
    {
        return m_type;
    }

    public void Type(CMiFIDCriteriaCheckType type)
    {
        m_type = type;
    }

    public String Name()
    {
        return m_name;
    }

    public void Name(String name)
    {
        m_name = name;
    }

    public CCriteriaCheckResultType Result()
    {
        return m_result;
    }

    public void Result(CCriteriaCheckResultType result)
    {
        m_result = result;
    }

    public String Description()
    {
        return m_description;
    }

    public void Description(String description)
    {
        m_description = description;
    }

    public String Reference()
    {
        return m_reference;
    }

    public void Reference(String reference)
    {
        m_reference = reference;
    }

    public String Threshold()
    {
        return m_threshold;
    }

    public void Threshold(String threshold)
    {
        m_threshold = threshold;
    }

    public String Value()
    {
        return m_value;
    }

    public void Value(String value)
    {
        m_value = value;
    }

    private Integer m_num;
    private CMiFIDCriteriaCheckType m_type;
    private String m_name;
    private CCriteriaCheckResultType m_result;
    private String m_description;
    private String m_reference;
    private String m_threshold;
    private String m_value;

    private CMiFIDCriteriaEntryRecord m_immutable_instance;
}
