package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind of user a deal notification goes to. The codes are set by the server and kept as received:
 * parse gives one shared instance per code, so instances compare with ==, and toString gives the
 * code back unchanged.
 */
public final class NotificationUserType {

    private static final Map<String, NotificationUserType> s_codes =
            new HashMap<String, NotificationUserType>();

    private String m_code;

    private NotificationUserType(String code)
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
    public static String toString(NotificationUserType type)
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
    public static synchronized NotificationUserType parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        NotificationUserType type = s_codes.get(str);
        if (type == null) {
            type = new NotificationUserType(str);
            s_codes.put(str, type);
        }
        return type;
    }
}
