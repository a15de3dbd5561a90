package com.ixdefen.lbn.spi.record.irdv;

/**
 * Day count basis of an interest rate derivative deal or stream.
 */
public final class CIRDVBasisType {

    public static final CIRDVBasisType ACT_360 =    new CIRDVBasisType("act/360");
    public static final CIRDVBasisType ACT_365 =    new CIRDVBasisType("act/365");
    public static final CIRDVBasisType THIRTY_360 = new CIRDVBasisType("30/360");

    private String m_code;

    private CIRDVBasisType(String code)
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
    public static String toString(CIRDVBasisType type)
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
    public static CIRDVBasisType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(ACT_360.m_code)) {
            return ACT_360;
        } else if (str.equals(ACT_365.m_code)) {
            return ACT_365;
        } else if (str.equals(THIRTY_360.m_code)) {
            return THIRTY_360;
        } else {
            return null;
        }
    }
}
