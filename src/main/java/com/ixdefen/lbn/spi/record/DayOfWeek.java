package com.ixdefen.lbn.spi.record;

/**
 * Day of the week of a value date.
 */
public final class DayOfWeek {

    public static final DayOfWeek MONDAY =    new DayOfWeek("monday");
    public static final DayOfWeek TUESDAY =   new DayOfWeek("tuesday");
    public static final DayOfWeek WEDNESDAY = new DayOfWeek("wednesday");
    public static final DayOfWeek THURSDAY =  new DayOfWeek("thursday");
    public static final DayOfWeek FRIDAY =    new DayOfWeek("friday");
    public static final DayOfWeek SATURDAY =  new DayOfWeek("saturday");
    public static final DayOfWeek SUNDAY =    new DayOfWeek("sunday");

    private String m_code;

    private DayOfWeek(String code)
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
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static DayOfWeek parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(MONDAY.m_code)) {
            return MONDAY;
        } else if (str.equals(TUESDAY.m_code)) {
            return TUESDAY;
        } else if (str.equals(WEDNESDAY.m_code)) {
            return WEDNESDAY;
        } else if (str.equals(THURSDAY.m_code)) {
            return THURSDAY;
        } else if (str.equals(FRIDAY.m_code)) {
            return FRIDAY;
        } else if (str.equals(SATURDAY.m_code)) {
            return SATURDAY;
        } else if (str.equals(SUNDAY.m_code)) {
            return SUNDAY;
        } else {
            return null;
        }
    }
}
