package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Action a one-click deal was dealt with. The codes are set by the server and kept as received:
 * Parse gives one shared instance per code, so instances compare with ==, and toString gives the
 * code back unchanged.
 */
public final class OneClickAction {

    private static final Map<String, OneClickAction> s_codes =
            new HashMap<String, OneClickAction>();

    private String m_code;

    private OneClickAction(String code)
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
    public static String toString(OneClickAction type)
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
    public static synchronized OneClickAction Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        OneClickAction type = s_codes.get(str);
        if (type == null) {
            type = new OneClickAction(str);
            s_codes.put(str, type);
        }
        return type;
    }
}
