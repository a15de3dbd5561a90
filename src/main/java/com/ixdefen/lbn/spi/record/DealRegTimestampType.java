package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Type of a deal registration timestamp. The codes are set by the server and kept as received:
 * getDealRegTimestamp gives one shared instance per code, so instances compare with ==, and name()
 * gives the code back unchanged.
 */
public final class DealRegTimestampType {

    private static final Map<String, DealRegTimestampType> s_codes =
            new HashMap<String, DealRegTimestampType>();

    private String m_code;

    private DealRegTimestampType(String code)
    {
        m_code = code;
        s_codes.put(code, this);
    }

    /**
     * Returns the wire code, which getDealRegTimestamp turns back into the same instance.
     */
    public String name()
    {
        return m_code;
    }

    /**
     * Null and empty text give null; any other code gives its shared instance.
     */
    public static synchronized DealRegTimestampType getDealRegTimestamp(String code)
    {
        if (code == null || code.length() == 0) {
            return null;
        }
        DealRegTimestampType type = s_codes.get(code);
        if (type == null) {
            type = new DealRegTimestampType(code);
        }
        return type;
    }
}
