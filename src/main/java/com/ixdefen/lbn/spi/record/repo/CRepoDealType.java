package com.ixdefen.lbn.spi.record.repo;

import java.util.HashMap;
import java.util.Map;

/**
 * Repo deal types. The codes are set by the server and kept as received: Parse gives one shared
 * instance per code, so instances compare with ==, and toString gives the code back unchanged.
 */
public final class CRepoDealType {

    private static final Map<String, CRepoDealType> s_codes =
            new HashMap<String, CRepoDealType>();

    private String m_code;

    private CRepoDealType(String code)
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
    public static String toString(CRepoDealType type)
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
    public static synchronized CRepoDealType Parse(String str)
    {
        if (str == null || str.length() == 0) {
            return null;
        }
        CRepoDealType type = s_codes.get(str);
        if (type == null) {
            type = new CRepoDealType(str);
        }
        return type;
    }
}
