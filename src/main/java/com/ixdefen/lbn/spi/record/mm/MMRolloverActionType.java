package com.ixdefen.lbn.spi.record.mm;

/**
 * What a rollover does to the principal of the deal it rolls. The constructor is private, so the
 * constants below are the only instances and comparing them with == is reliable.
 */
public final class MMRolloverActionType {

    public static final MMRolloverActionType ROLLOVER = new MMRolloverActionType("rollover");
    public static final MMRolloverActionType INCREASE = new MMRolloverActionType("increase");
    public static final MMRolloverActionType DECREASE = new MMRolloverActionType("decrease");

    private String m_code;

    private MMRolloverActionType(String code)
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
     * Null-safe form of toString: a null value gives null instead of throwing.
     */
    public static String toString(MMRolloverActionType value)
    {
        if (value == null) {
            return null;
        } else {
            return value.m_code;
        }
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static MMRolloverActionType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(ROLLOVER.m_code)) {
            return ROLLOVER;
        } else if (str.equals(INCREASE.m_code)) {
            return INCREASE;
        } else if (str.equals(DECREASE.m_code)) {
            return DECREASE;
        } else {
            return null;
        }
    }
}
