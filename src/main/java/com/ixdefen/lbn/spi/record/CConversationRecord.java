package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of a conversation and its lines.
 */
public class CConversationRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CConversationRecord(CUpdatableConversationRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    /**
     * Edits to the returned copy do not change this record.
     */
    public CUpdatableConversationRecord getMutableCopy()
    {
        return new CUpdatableConversationRecord(m_updatable_record);
    }

    public String Id()
    {
        return m_updatable_record.Id();
    }

    public String StartLine()
    {
        return m_updatable_record.StartLine();
    }

    public String EndLine()
    {
        return m_updatable_record.EndLine();
    }

    public String History()
    {
        return m_updatable_record.History();
    }

    public Enumeration<CConversationLineRecord> Lines()
    {
        return m_updatable_record.Lines();
    }

    private CUpdatableConversationRecord m_updatable_record;
}
