package com.ixdefen.lbn.spi.msg;

import java.util.Hashtable;

/**
 * Header of a message: source and target node names and the named parameters (such as
 * request_id), each held as text.
 */
public class CSPIMessageHeader
{
    public String m_strSourceId;

    public String m_strTargetId;

    public Hashtable<String, String> m_tblParameters = new Hashtable<String, String>();

    public CSPIMessageHeader()
    {
    }
}
