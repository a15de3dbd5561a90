package com.ixdefen.lbn.spi.record.irdv;

/**
 * Type of an interest rate derivative leg.
 */
public final class CIRDVLegType {

    public static final CIRDVLegType SINGLE = new CIRDVLegType("single");
    public static final CIRDVLegType SPREAD = new CIRDVLegType("spread");

    private String m_code;

    private CIRDVLegType(String code)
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
    public static String toString(CIRDVLegType type)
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
    public static CIRDVLegType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(SINGLE.m_code)) {
            return SINGLE;
        } else if (str.equals(SPREAD.m_code)) {
            return SPREAD;
        } else {
            return null;
        }
    }
}
