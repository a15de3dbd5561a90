package com.ixdefen.lbn.spi.record.irs;

import java.util.HashMap;
import java.util.Map;

/**
 * IRS date moving conventions. The codes are set by the server and kept as received: Parse gives
 * one shared instance per code, so instances compare with ==, and toString gives the code back
 * unchanged.
 */
public final class IRSDateMovingConvention {

    private static final Map<String, IRSDateMovingConvention> s_codes =
            new HashMap<String, IRSDateMovingConvention>();

    private String m_code;

    private IRSDateMovingConvention(String code)
    {
        m_code = code;
        s_codes.put(code, this);
    }

    /**
     * Returns the wire code, which Parse turns back into the same instance.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(IRSDateMovingConvention type)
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
    public static synchronized IRSDateMovingConvention Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        IRSDateMovingConvention type = s_codes.get(str);
        if (type == null) {
            type = new IRSDateMovingConvention(str);
        }
        return type;
    }
}
