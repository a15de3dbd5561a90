package com.ixdefen.lbn.spi.record.irdv;

/**
 * How a leg settles.
 */
public final class CIRDVSettlementMethod {

    public static final CIRDVSettlementMethod PHYSICAL = new CIRDVSettlementMethod("physical");
    public static final CIRDVSettlementMethod CASH =     new CIRDVSettlementMethod("cash");

    private String m_code;

    private CIRDVSettlementMethod(String code)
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
    public static String toString(CIRDVSettlementMethod type)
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
    public static CIRDVSettlementMethod Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(PHYSICAL.m_code)) {
            return PHYSICAL;
        } else if (str.equals(CASH.m_code)) {
            return CASH;
        } else {
            return null;
        }
    }
}
