package com.ixdefen.lbn.spi.record.fx;

/**
 * Whether a cross component is quoted directly or as the inverse of the market pair. The
 * constructor is private, so the constants below are the only instances and comparing them with ==
 * is reliable.
 */
public final class FXQuoteBasis {

    public static final FXQuoteBasis DIRECT   = new FXQuoteBasis("direct");
    public static final FXQuoteBasis INDIRECT = new FXQuoteBasis("indirect");

    private String m_code;

    private FXQuoteBasis(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which parse turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null value gives null instead of throwing.
     */
    public static String toString(FXQuoteBasis value)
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
    public static FXQuoteBasis parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(DIRECT.m_code)) {
            return DIRECT;
        } else if (str.equals(INDIRECT.m_code)) {
            return INDIRECT;
        } else {
            return null;
        }
    }
}
