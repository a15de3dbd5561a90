package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * The day a deal was dealt on. The codes are set by the server and kept as received: parse gives
 * one shared instance per code, so instances compare with ==, and toString gives the code back
 * unchanged.
 */
public final class DealDay {

    private static final Map<String, DealDay> s_codes = new HashMap<String, DealDay>();

    private String m_code;

    private DealDay(String code)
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
    public static String toString(DealDay type)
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
    public static synchronized DealDay parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        DealDay type = s_codes.get(str);
        if (type == null) {
            type = new DealDay(str);
            s_codes.put(str, type);
        }
        return type;
    }
}
