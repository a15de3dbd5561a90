package com.ixdefen.lbn.spi.record.fx;

/**
 * Whether a leg is dealt at the current market rate or at a historic rate, as for historic rate
 * extensions. The constructor is private, so the constants below are the only instances and
 * comparing them with == is reliable.
 */
public final class FXRateType {

    public static final FXRateType MARKET   = new FXRateType("market");
    public static final FXRateType HISTORIC = new FXRateType("historic");

    private String m_code;

    private FXRateType(String code)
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
    public static String toString(FXRateType value)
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
    public static FXRateType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(MARKET.m_code)) {
            return MARKET;
        } else if (str.equals(HISTORIC.m_code)) {
            return HISTORIC;
        } else {
            return null;
        }
    }
}
