package com.ixdefen.lbn.spi.record.irdv;

/**
 * Type of a leg's interest stream: fixed or floating rate.
 */
public final class CIRDVStreamType {

    public static final CIRDVStreamType FIXED =    new CIRDVStreamType("fixed");
    public static final CIRDVStreamType FLOATING = new CIRDVStreamType("floating");

    private String m_code;

    private CIRDVStreamType(String code)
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
    public static String toString(CIRDVStreamType type)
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
    public static CIRDVStreamType Parse(String str)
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
