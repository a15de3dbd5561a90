package com.ixdefen.lbn.spi.record.query;

/**
 * Type-safe enumeration of the fields a query can select. A code is the XML of the select element's
 * content, and each result row holds the elements selected.
 */
public final class CQuerySelectField {

    /** The code selecting whole deals, written as text where no select field object is at hand. */
    public static final String DEAL = "<deal></deal>";
    /** The GID id of each deal. */
    public static final CQuerySelectField DEAL_GID_ID = new CQuerySelectField("<gid_id></gid_id>");

    private String m_code;

    private CQuerySelectField(String code)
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
    public static String toString(CQuerySelectField type)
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
    public static CQuerySelectField Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(DEAL_GID_ID.m_code)) {
            return DEAL_GID_ID;
        } else {
            return null;
        }
    }
}
