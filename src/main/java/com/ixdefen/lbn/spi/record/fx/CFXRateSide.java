package com.ixdefen.lbn.spi.record.fx;

/**
 * The side of the market a cross component rate is taken from. The constructor is private, so the
 * constants below are the only instances and comparing them with == is reliable.
 */
public final class CFXRateSide {

    public static final CFXRateSide BID = new CFXRateSide("bid");
    public static final CFXRateSide ASK = new CFXRateSide("ask");

    private String m_code;

    private CFXRateSide(String code)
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
    public static String toString(CFXRateSide value)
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
    public static CFXRateSide Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(BID.m_code)) {
            return BID;
        } else if (str.equals(ASK.m_code)) {
            return ASK;
        } else {
            return null;
        }
    }
}
