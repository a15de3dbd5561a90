package com.ixdefen.lbn.spi.record.fx;

/**
 * How the brokerage of an FX deal is charged: a fixed amount or a percentage of the deal. The
 * constructor is private, so the constants below are the only instances and comparing them with ==
 * is reliable.
 */
public final class CFXCommissionType {

    public static final CFXCommissionType FIXED      = new CFXCommissionType("fixed");
    public static final CFXCommissionType PERCENTAGE = new CFXCommissionType("percentage");

    private String m_code;

    private CFXCommissionType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which Parse turns back into the same constant.
     */
    public String Name()
    {
        return m_code;
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static CFXCommissionType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(FIXED.m_code)) {
            return FIXED;
        } else if (str.equals(PERCENTAGE.m_code)) {
            return PERCENTAGE;
        } else {
            return null;
        }
    }
}
