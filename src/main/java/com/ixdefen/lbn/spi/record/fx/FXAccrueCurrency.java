package com.ixdefen.lbn.spi.record.fx;

/**
 * The currency of the pair in which an FX deal accrues. The constructor is private, so the
 * constants below are the only instances and comparing them with == is reliable.
 */
public final class FXAccrueCurrency {

    public static final FXAccrueCurrency BASE  = new FXAccrueCurrency("base");
    public static final FXAccrueCurrency TERMS = new FXAccrueCurrency("terms");

    private String m_code;

    private FXAccrueCurrency(String code)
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
    public static String toString(FXAccrueCurrency value)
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
    public static FXAccrueCurrency Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(BASE.m_code)) {
            return BASE;
        } else if (str.equals(TERMS.m_code)) {
            return TERMS;
        } else {
            return null;
        }
    }
}
