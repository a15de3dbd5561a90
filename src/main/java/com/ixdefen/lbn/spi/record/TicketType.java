package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Type of ticket of a deal. The codes are set by the server and kept as received: Parse gives one
 * shared instance per code, so instances compare with ==, and toString gives the code back
 * unchanged.
 */
public final class TicketType {

    private static final Map<String, TicketType> s_codes = new HashMap<String, TicketType>();

    private String m_code;

    private TicketType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code this instance was parsed from.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(TicketType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Null and empty text give null; any other code gives its shared instance.
     */
    public static synchronized TicketType Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        TicketType type = s_codes.get(str);
        if (type == null) {
            type = new TicketType(str);
            s_codes.put(str, type);
        }
        return type;
    }
}
