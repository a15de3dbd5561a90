package com.ixdefen.lbn.spi.record.irdv;

/**
 * Kind of days an offset is counted in.
 */
public final class CIRDVDayType {

    public static final CIRDVDayType BUSINESS = new CIRDVDayType("business");
    public static final CIRDVDayType CALENDAR = new CIRDVDayType("calendar");

    private String m_code;

    private CIRDVDayType(String code)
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
    public static String toString(CIRDVDayType type)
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
    public static CIRDVDayType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(BUSINESS.m_code)) {
            return BUSINESS;
        } else if (str.equals(CALENDAR.m_code)) {
            return CALENDAR;
        } else {
            return null;
        }
    }
}
