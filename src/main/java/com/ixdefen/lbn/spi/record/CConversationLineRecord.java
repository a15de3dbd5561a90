package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of one line of a conversation (a chat message), reading through to the wrapped
 * record.
 */
public class CConversationLineRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CConversationLineRecord(CUpdatableConversationLineRecord updatable_record)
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
    public CUpdatableConversationLineRecord getMutableCopy()
    {
        return new CUpdatableConversationLineRecord(m_updatable_record);
    }

    public String LineNum()
    {
        return m_updatable_record.LineNum();
    }

    public String Type()
    {
        return m_updatable_record.Type();
    }

    public String ConversationId()
    {
        return m_updatable_record.ConversationId();
    }

    public String Sender()
    {
        return m_updatable_record.Sender();
    }

    public String SenderFullName()
    {
        return m_updatable_record.SenderFullName();
    }

    public String SenderGroups()
    {
        return m_updatable_record.SenderGroups();
    }

    public String SentAtDate()
    {
        return m_updatable_record.SentAtDate();
    }

    public String SentAtTime()
    {
        return m_updatable_record.SentAtTime();
    }

    public String Text()
    {
        return m_updatable_record.Text();
    }

    public String UserRecipients()
    {
        return m_updatable_record.UserRecipients();
    }

    public String GroupRecipients()
    {
        return m_updatable_record.GroupRecipients();
    }

    public String Class()
    {
        return m_updatable_record.Class();
    }

    public String AttachmentId()
    {
        return m_updatable_record.AttachmentId();
    }

    public String Data()
    {
        return m_updatable_record.Data();
    }

    private CUpdatableConversationLineRecord m_updatable_record;
}
