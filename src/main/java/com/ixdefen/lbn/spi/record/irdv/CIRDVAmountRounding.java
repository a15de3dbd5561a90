package com.ixdefen.lbn.spi.record.irdv;

/**
 * Rounding rule applied to a stream's calculated amounts.
 */
public final class CIRDVAmountRounding {

    public static final CIRDVAmountRounding NEAREST = new CIRDVAmountRounding("nearest");
    public static final CIRDVAmountRounding UP =      new CIRDVAmountRounding("up");
    public static final CIRDVAmountRounding DOWN =    new CIRDVAmountRounding("down");

    private String m_code;

    private CIRDVAmountRounding(String code)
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
    public static String toString(CIRDVAmountRounding type)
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
    public static CIRDVAmountRounding Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(NEAREST.m_code)) {
            return NEAREST;
        } else if (str.equals(UP.m_code)) {
            return UP;
        } else if (str.equals(DOWN.m_code)) {
            return DOWN;
        } else {
            return null;
        }
    }
}
