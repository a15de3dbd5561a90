package com.ixdefen.lbn.spi.record;

import java.util.HashMap;
import java.util.Map;

/**
 * How a deal was dealt. The codes are set by the server and kept as received: parse gives one
 * shared instance per code, so instances compare with ==, and toString gives the code back
 * unchanged.
 */
public final class MethodOfDealType {

    private static final Map<String, MethodOfDealType> s_codes =
            new HashMap<String, MethodOfDealType>();

    private String m_code;

    private MethodOfDealType(String code)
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
     * Null and empty text give null; any other code gives its shared instance.
     */
    public static synchronized MethodOfDealType parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        MethodOfDealType type = s_codes.get(str);
        if (type == null) {
            type = new MethodOfDealType(str);
            s_codes.put(str, type);
        }
        return type;
    }
}
