package com.ixdefen.lbn.spi.record.mifid;

import java.util.HashMap;
import java.util.Map;

/**
 * Type of delay allowed by the ADT of a MiFID deal. The codes are set by the server and kept as
 * received: Parse gives one shared instance per code, so instances compare with ==, and toString
 * gives the code back unchanged.
 */
public final class CMiFIDAdtDelayType {

    private static final Map<String, CMiFIDAdtDelayType> s_codes =
            new HashMap<String, CMiFIDAdtDelayType>();

    private String m_code;

    private CMiFIDAdtDelayType(String code)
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
    public static String toString(CMiFIDAdtDelayType type)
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
    public static synchronized CMiFIDAdtDelayType Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        CMiFIDAdtDelayType type = s_codes.get(str);
        if (type == null) {
            type = new CMiFIDAdtDelayType(str);
            s_codes.put(str, type);
        }
        return type;
    }
}
