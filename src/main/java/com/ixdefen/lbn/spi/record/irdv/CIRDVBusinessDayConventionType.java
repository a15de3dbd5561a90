package com.ixdefen.lbn.spi.record.irdv;

/**
 * Business day convention that moves a date falling on a holiday.
 */
public final class CIRDVBusinessDayConventionType {

    public static final CIRDVBusinessDayConventionType FOLLOWING =    new CIRDVBusinessDayConventionType("following");
    public static final CIRDVBusinessDayConventionType MODFOLLOWING = new CIRDVBusinessDayConventionType("modfollowing");
    public static final CIRDVBusinessDayConventionType PRECEDING =    new CIRDVBusinessDayConventionType("preceding");
    public static final CIRDVBusinessDayConventionType MODPRECEDING = new CIRDVBusinessDayConventionType("modpreceding");
    public static final CIRDVBusinessDayConventionType NONE =         new CIRDVBusinessDayConventionType("none");

    private String m_code;

    private CIRDVBusinessDayConventionType(String code)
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
    public static String toString(CIRDVBusinessDayConventionType type)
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
    public static CIRDVBusinessDayConventionType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(FOLLOWING.m_code)) {
            return FOLLOWING;
        } else if (str.equals(MODFOLLOWING.m_code)) {
            return MODFOLLOWING;
        } else if (str.equals(PRECEDING.m_code)) {
            return PRECEDING;
        } else if (str.equals(MODPRECEDING.m_code)) {
            return MODPRECEDING;
        } else if (str.equals(NONE.m_code)) {
            return NONE;
        } else {
            return null;
        }
    }
}
