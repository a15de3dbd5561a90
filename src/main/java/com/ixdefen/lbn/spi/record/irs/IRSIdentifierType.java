package com.ixdefen.lbn.spi.record.irs;

import java.util.HashMap;
import java.util.Map;

/**
 * IRS leg identifier types. The codes are set by the server and kept as received: Parse gives one
 * shared instance per code, so instances compare with ==, and toString gives the code back
 * unchanged.
 */
public final class IRSIdentifierType {

    private static final Map<String, IRSIdentifierType> s_codes =
            new HashMap<String, IRSIdentifierType>();

    private String m_code;

    private IRSIdentifierType(String code)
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
    public static String toString(IRSIdentifierType type)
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
    public static synchronized IRSIdentifierType Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        IRSIdentifierType type = s_codes.get(str);
        if (type == null) {
            type = new IRSIdentifierType(str);
        }
        return type;
    }
}
