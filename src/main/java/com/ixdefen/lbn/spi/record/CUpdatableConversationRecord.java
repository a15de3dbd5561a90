package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable conversation: its id, the first and last line numbers, the history flag text and the
 * lines in order.
 */
public class CUpdatableConversationRecord {

    public CUpdatableConversationRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public CUpdatableConversationRecord(CUpdatableConversationRecord source)
    {
        m_id = source.m_id;
        m_start_line = source.m_start_line;
        m_end_line = source.m_end_line;
        m_history = source.m_history;
        for (CUpdatableConversationLineRecord record : source.m_lines) {
            m_lines.addElement(new CUpdatableConversationLineRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CConversationRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CConversationRecord(this);
        }
        return m_immutable_instance;
    }

    public String Id()
    {
        return m_id;
    }

    public void Id(String id)
    {
        m_id = id;
    }

    public String StartLine()
    {
        return m_start_line;
    }

    public void StartLine(String start_line)
    {
        m_start_line = start_line;
    }

    public String EndLine()
    {
        return m_end_line;
    }

    public void EndLine(String end_line)
    {
        m_end_line = end_line;
    }

    public String History()
    {
        return m_history;
    }

    public void History(String history)
    {
        m_history = history;
    }

    public void AddLine(CUpdatableConversationLineRecord record)
    {
        m_lines.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<CConversationLineRecord> Lines()
    {
        return new Enumeration<CConversationLineRecord>()
        {
            Enumeration<CUpdatableConversationLineRecord> elements = m_lines.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public CConversationLineRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private String m_id;
    private String m_start_line;
    private String m_end_line;
    private String m_history;
    private Vector<CUpdatableConversationLineRecord> m_lines =
            new Vector<CUpdatableConversationLineRecord>();

    private CConversationRecord m_immutable_instance;
}
