package com.ixdefen.lbn.spi.record.query;

/**
 * Type-safe enumeration of the range types of a query.
 */
public final class CQueryRangeType {

    /**
     * The code of a range over all records, written as text where no range type object is at hand.
     */
    public static final String ALL = "all";
    /** A range of date-times, yyyyMMddHHmmss. */
    public static final CQueryRangeType DATETIME = new CQueryRangeType("datetime");

    private String m_code;

    private CQueryRangeType(String code)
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
    public static String toString(CQueryRangeType type)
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
    public static CQueryRangeType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(DATETIME.m_code)) {
            return DATETIME;
        } else {
            return null;
        }
    }
}
