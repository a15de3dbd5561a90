package com.ixdefen.lbn.spi.record.mm;

/**
 * What is rolled over into a new money market deal. The constructor is private, so the constants
 * below are the only instances and comparing them with == is reliable.
 */
public final class CMMRolloverType {

    public static final CMMRolloverType PRINCIPAL              = new CMMRolloverType("principal");
    public static final CMMRolloverType PRINCIPAL_AND_INTEREST = new CMMRolloverType("principal_and_interest");

    private String m_code;

    private CMMRolloverType(String code)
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
    public static String toString(CMMRolloverType value)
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
    public static CMMRolloverType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(PRINCIPAL.m_code)) {
            return PRINCIPAL;
        } else if (str.equals(PRINCIPAL_AND_INTEREST.m_code)) {
            return PRINCIPAL_AND_INTEREST;
        } else {
            return null;
        }
    }
}
