package com.ixdefen.lbn.spi.record.query;

/**
 * Type-safe enumeration of the kinds of record a query searches.
 */
public final class CQueryType {

    /** Deals. */
    public static final CQueryType DEAL = new CQueryType("deal");

    private String m_code;

    private CQueryType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which Parse turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(CQueryType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant by exact comparison. Null and unknown codes give
     * null.
     */
    public static CQueryType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(DEAL.m_code)) {
            return DEAL;
        } else {
            return null;
        }
    }
}
