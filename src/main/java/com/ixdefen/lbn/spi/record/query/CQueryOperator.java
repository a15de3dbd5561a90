package com.ixdefen.lbn.spi.record.query;

/**
 * Type-safe enumeration of the operators (predicates) of a query condition.
 */
public final class CQueryOperator {

    /** The field equals the value. */
    public static final CQueryOperator EQ = new CQueryOperator("eq");
    /** The field differs from the value. */
    public static final CQueryOperator NE = new CQueryOperator("ne");
    /** The field matches the pattern, with % for any text. */
    public static final CQueryOperator LIKE = new CQueryOperator("like");
    /** The field is empty. */
    public static final CQueryOperator EMPTY = new CQueryOperator("empty");
    /** Any of the operand conditions holds. */
    public static final CQueryOperator OR = new CQueryOperator("or");

    private String m_code;

    private CQueryOperator(String code)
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
    public static String toString(CQueryOperator type)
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
    public static CQueryOperator Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(EQ.m_code)) {
            return EQ;
        } else if (str.equals(NE.m_code)) {
            return NE;
        } else if (str.equals(LIKE.m_code)) {
            return LIKE;
        } else if (str.equals(EMPTY.m_code)) {
            return EMPTY;
        } else if (str.equals(OR.m_code)) {
            return OR;
        } else {
            return null;
        }
    }
}
