package com.ixdefen.lbn.spi.record;

/**
 * Mutable line of a conversation. Every value, line number, date and time included, is kept as
 * the text it arrived as.
 */
public class CUpdatableConversationLineRecord {

    public CUpdatableConversationLineRecord()
    {
    }

    /**
     * Copies every field. The copy builds its own read-only instance.
     */
    public CUpdatableConversationLineRecord(CUpdatableConversationLineRecord source)
    {
        m_line_num = source.m_line_num;
        m_type = source.m_type;
        m_conversation_id = source.m_conversation_id;
        m_sender = source.m_sender;
        m_sender_full_name = source.m_sender_full_name;
        m_sender_groups = source.m_sender_groups;
        m_sent_at_date = source.m_sent_at_date;
        m_sent_at_time = source.m_sent_at_time;
        m_text = source.m_text;
        m_user_recipients = source.m_user_recipients;
        m_group_recipients = source.m_group_recipients;
        m_class = source.m_class;
        m_attachment_id = source.m_attachment_id;
        m_data = source.m_data;
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CConversationLineRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CConversationLineRecord(this);
        }
        return m_immutable_instance;
    }

    public String LineNum()
    {
        return m_line_num;
    }

    public void LineNum(String line_num)
    {
        m_line_num = line_num;
    }

    public String Type()
    {
        return m_type;
    }

    public void Type(String type)
    {
        m_type = type;
    }

    public String ConversationId()
    {
        return m_conversation_id;
    }

    public void ConversationId(String conversation_id)
    {
        m_conversation_id = conversation_id;
    }

    public String Sender()
    {
        return m_sender;
    }

    public void Sender(String sender)
    {
        m_sender = sender;
    }

    public String SenderFullName()
    {
        return m_sender_full_name;
    }

    public void SenderFullName(String sender_full_name)
    {
        m_sender_full_name = sender_full_name;
    }

    public String SenderGroups()
    {
        return m_sender_groups;
    }

    public void SenderGroups(String sender_groups)
    {
        m_sender_groups = sender_groups;
    }

    public String SentAtDate()
    {
        return m_sent_at_date;
    }

    public void SentAtDate(String sent_at_date)
    {
        m_sent_at_date = sent_at_date;
    }

    public String SentAtTime()
    {
        return m_sent_at_time;
    }

    public void SentAtTime(String sent_at_time)
    {
        m_sent_at_time = sent_at_time;
    }

    public String Text()
    {
        return m_text;
    }

    public void Text(String text)
    {
        m_text = text;
    }

    public String UserRecipients()
    {
        return m_user_recipients;
    }

    public void UserRecipients(String user_recipients)
    {
        m_user_recipients = user_recipients;
    }

    public String GroupRecipients()
    {
        return m_group_recipients;
    }

    public void GroupRecipients(String group_recipients)
    {
        m_group_recipients = group_recipients;
    }

    public String Class()
    {
        return m_class;
    }

    public void Class(String line_class)
    {
        m_class = line_class;
    }

    public String AttachmentId()
    {
        return m_attachment_id;
    }

    public void AttachmentId(String attachment_id)
    {
        m_attachment_id = attachment_id;
    }

    public String Data()
    {
        return m_data;
    }

    public void Data(String data)
    {
        m_data = data;
    }

    private String m_line_num;
    private String m_type;
    private String m_conversation_id;
    private String m_sender;
    private String m_sender_full_name;
    private String m_sender_groups;
    private String m_sent_at_date;
    private String m_sent_at_time;
    private String m_text;
    private String m_user_recipients;
    private String m_group_recipients;
    private String m_class;
    private String m_attachment_id;
    private String m_data;

    private CConversationLineRecord m_immutable_instance;
}
