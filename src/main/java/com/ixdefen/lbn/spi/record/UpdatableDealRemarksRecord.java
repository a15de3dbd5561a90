package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable deal remarks: a number and the remark lines in order.
 */
public class UpdatableDealRemarksRecord {

    public UpdatableDealRemarksRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public UpdatableDealRemarksRecord(UpdatableDealRemarksRecord source)
    {
        m_num = source.m_num;
        for (UpdatableDealRemarkLineRecord record : source.m_lines) {
            m_lines.addElement(new UpdatableDealRemarkLineRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public DealRemarksRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new DealRemarksRecord(this);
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

    public void AddRemarkLine(UpdatableDealRemarkLineRecord record)
    {
        m_lines.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<DealRemarkLineRecord> DealRemarkLines()
    {
        return new Enumeration<DealRemarkLineRecord>()
        {
            Enumeration<UpdatableDealRemarkLineRecord> elements = m_lines.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public DealRemarkLineRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private Integer m_num;
    private Vector<UpdatableDealRemarkLineRecord> m_lines =
            new Vector<UpdatableDealRemarkLineRecord>();

    private DealRemarksRecord m_immutable_instance;
}
