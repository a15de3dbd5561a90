package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * A file or text attached to a conversation line, found by its id.
 */
public class CConversationAttachmentRecord implements ISPIDataRecord {

    public CConversationAttachmentRecord(String id, String text)
    {
        m_id = id;
        m_text = text;
    }

    public String Id()
    {
        return m_id;
    }

    public String Text()
    {
        return m_text;
    }

    private String m_id;
    private String m_text;
}
