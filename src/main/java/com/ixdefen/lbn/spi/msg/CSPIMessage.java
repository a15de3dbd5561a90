package com.ixdefen.lbn.spi.msg;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.ProxiedLbn;

/**
 * One message to or from a node: its type, header, data record and, when it came through a
 * proxy, the proxied node.
 */
public class CSPIMessage
{
    /** The message type (the type attribute of gid_message). */
    public String m_strMessageId;

    public CSPIMessageHeader m_oHeader;

    /** The record carried in the data element; null when there is none. */
    public ISPIDataRecord m_oDataPayload;

    /** The node the message was proxied for; null for a direct message. */
    public ProxiedLbn m_oProxiedLbn;

    public CSPIMessage()
    {
    }
}
