package com.ixdefen.lbn.spi.record.irdv;

/**
 * Whether a stream's rate is fixed or floating.
 */
public final class CIRDVRateType {

    public static final CIRDVRateType FIXED =    new CIRDVRateType("fixed");
    public static final CIRDVRateType FLOATING = new CIRDVRateType("floating");

    private String m_code;

    private CIRDVRateType(String code)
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
    public static String toString(CIRDVRateType type)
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
    public static CIRDVRateType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(FIXED.m_code)) {
            return FIXED;
        } else if (str.equals(FLOATING.m_code)) {
            return FLOATING;
        } else {
            return null;
        }
    }
}
