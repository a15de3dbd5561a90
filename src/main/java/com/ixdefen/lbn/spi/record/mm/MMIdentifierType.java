package com.ixdefen.lbn.spi.record.mm;

/**
 * Kinds of security identifier a money market leg can carry. The constructor is private, so the
 * constants below are the only instances and comparing them with == is reliable.
 */
public final class MMIdentifierType {

    public static final MMIdentifierType ISIN  = new MMIdentifierType("isin");
    public static final MMIdentifierType CUSIP = new MMIdentifierType("cusip");

    private String m_code;

    private MMIdentifierType(String code)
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
     * Null-safe form of toString: a null value gives null instead of throwing.
     */
    public static String toString(MMIdentifierType value)
    {
        if (value == null) {
            return null;
        } else {
            return value.m_code;
        }
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static MMIdentifierType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(ISIN.m_code)) {
            return ISIN;
        } else if (str.equals(CUSIP.m_code)) {
            return CUSIP;
        } else {
            return null;
        }
    }
}
