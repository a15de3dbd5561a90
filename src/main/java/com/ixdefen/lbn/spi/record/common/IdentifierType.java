package com.ixdefen.lbn.spi.record.common;

/**
 * Scheme an instrument identifier belongs to.
 */
public final class IdentifierType {

    public static final IdentifierType ISIN =  new IdentifierType("isin");
    public static final IdentifierType CUSIP = new IdentifierType("cusip");
    public static final IdentifierType SEDOL = new IdentifierType("sedol");
    public static final IdentifierType RIC =   new IdentifierType("ric");

    private String m_code;

    private IdentifierType(String code)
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
    public static String toString(IdentifierType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static IdentifierType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(ISIN.m_code)) {
            return ISIN;
        } else if (str.equals(CUSIP.m_code)) {
            return CUSIP;
        } else if (str.equals(SEDOL.m_code)) {
            return SEDOL;
        } else if (str.equals(RIC.m_code)) {
            return RIC;
        } else {
            return null;
        }
    }
}
