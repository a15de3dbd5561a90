package com.ixdefen.lbn.spi.record.mm;

/**
 * Whether a money market leg is priced as an interest rate or as a yield. The constructor is
 * private, so the constants below are the only instances and comparing them with == is reliable.
 */
public final class MMPriceMode {

    public static final MMPriceMode RATE  = new MMPriceMode("rate");
    public static final MMPriceMode YIELD = new MMPriceMode("yield");

    private String m_code;

    private MMPriceMode(String code)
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
    public static String toString(MMPriceMode value)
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
    public static MMPriceMode Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(RATE.m_code)) {
            return RATE;
        } else if (str.equals(YIELD.m_code)) {
            return YIELD;
        } else {
            return null;
        }
    }
}
