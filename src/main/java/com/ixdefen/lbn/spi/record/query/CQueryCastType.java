package com.ixdefen.lbn.spi.record.query;

/**
 * The type a query condition casts its field to before comparing, as the code sent.
 */
public final class CQueryCastType {

    private String m_code;

    private CQueryCastType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code this type was parsed from.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(CQueryCastType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Wraps a wire code, so toString gives the same text back. Null gives null.
     */
    public static CQueryCastType Parse(String str)
    {
        if (str == null) {
            return null;
        } else {
            return new CQueryCastType(str);
        }
    }
}
