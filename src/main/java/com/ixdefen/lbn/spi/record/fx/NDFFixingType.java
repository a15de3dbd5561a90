package com.ixdefen.lbn.spi.record.fx;

/**
 * Whether a non-deliverable leg fixes against the standard fixing source for its currency or
 * against another one. The constructor is private, so the constants below are the only instances
 * and comparing them with == is reliable.
 */
public final class NDFFixingType {

    public static final NDFFixingType STANDARD     = new NDFFixingType("standard");
    public static final NDFFixingType NON_STANDARD = new NDFFixingType("non_standard");

    private String m_code;

    private NDFFixingType(String code)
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
    public static String toString(NDFFixingType value)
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
    public static NDFFixingType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(STANDARD.m_code)) {
            return STANDARD;
        } else if (str.equals(NON_STANDARD.m_code)) {
            return NON_STANDARD;
        } else {
            return null;
        }
    }
}
