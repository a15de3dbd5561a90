package com.ixdefen.lbn.spi.record.irdv;

/**
 * Which notional amounts of a leg are exchanged.
 */
public final class CIRDVLegNotionalExchange {

    public static final CIRDVLegNotionalExchange NONE =    new CIRDVLegNotionalExchange("none");
    public static final CIRDVLegNotionalExchange INITIAL = new CIRDVLegNotionalExchange("initial");
    public static final CIRDVLegNotionalExchange FINAL =   new CIRDVLegNotionalExchange("final");
    public static final CIRDVLegNotionalExchange BOTH =    new CIRDVLegNotionalExchange("both");

    private String m_code;

    private CIRDVLegNotionalExchange(String code)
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
    public static String toString(CIRDVLegNotionalExchange type)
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
    public static CIRDVLegNotionalExchange Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(NONE.m_code)) {
            return NONE;
        } else if (str.equals(INITIAL.m_code)) {
            return INITIAL;
        } else if (str.equals(FINAL.m_code)) {
            return FINAL;
        } else if (str.equals(BOTH.m_code)) {
            return BOTH;
        } else {
            return null;
        }
    }
}
