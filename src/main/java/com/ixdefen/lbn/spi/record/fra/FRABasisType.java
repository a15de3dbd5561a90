package com.ixdefen.lbn.spi.record.fra;

import java.util.HashMap;
import java.util.Map;

/**
 * FRA basis types. The codes are set by the server and kept as received: parse gives one shared
 * instance per code, so instances compare with ==, and toString gives the code back unchanged.
 */
public final class FRABasisType {

    private static final Map<String, FRABasisType> s_codes =
            new HashMap<String, FRABasisType>();

    private String m_code;

    private FRABasisType(String code)
    {
        m_code = code;
        s_codes.put(code, this);
    }

    /**
     * Returns the wire code, which parse turns back into the same instance.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(FRABasisType type)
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
    public static synchronized FRABasisType parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        FRABasisType type = s_codes.get(str);
        if (type == null) {
            type = new FRABasisType(str);
        }
        return type;
    }
}
