package com.ixdefen.lbn.spi.record.fx;

/**
 * How a cross component rate is rounded to its decimal places. The constructor is private, so the
 * constants below are the only instances and comparing them with == is reliable.
 */
public final class FXRoundingMethod {

    public static final FXRoundingMethod NEAREST = new FXRoundingMethod("nearest");
    public static final FXRoundingMethod UP      = new FXRoundingMethod("up");
    public static final FXRoundingMethod DOWN    = new FXRoundingMethod("down");

    private String m_code;

    private FXRoundingMethod(String code)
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
    public static String toString(FXRoundingMethod value)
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
    public static FXRoundingMethod Parse(String str)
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
