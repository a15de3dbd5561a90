package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable requirement remarks: a number and the remark lines in order.
 */
public class UpdatableRequirementRemarksRecord {

    public UpdatableRequirementRemarksRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public UpdatableRequirementRemarksRecord(UpdatableRequirementRemarksRecord source)
    {
        m_num = source.m_num;
        for (UpdatableRequirementRemarkLineRecord record : source.m_lines) {
            m_lines.addElement(new UpdatableRequirementRemarkLineRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public RequirementRemarksRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new RequirementRemarksRecord(this);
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

    public void AddRemarkLine(UpdatableRequirementRemarkLineRecord record)
    {
        m_lines.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<RequirementRemarkLineRecord> RequirementRemarkLines()
    {
        return new Enumeration<RequirementRemarkLineRecord>()
        {
            Enumeration<UpdatableRequirementRemarkLineRecord> elements = m_lines.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public RequirementRemarkLineRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public int NumRemarkLines()
    {
        return m_lines.size();
    }

    private Integer m_num;
    private Vector<UpdatableRequirementRemarkLineRecord> m_lines =
            new Vector<UpdatableRequirementRemarkLineRecord>();

    private RequirementRemarksRecord m_immutable_instance;
}
