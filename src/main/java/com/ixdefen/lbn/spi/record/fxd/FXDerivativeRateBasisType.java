package com.ixdefen.lbn.spi.record.fxd;

/**
 * Basis a rate is quoted in: units of currency 1 per currency 2 or the reverse.
 */
public enum FXDerivativeRateBasisType
{
    CURRENCY1_PER_CURRENCY2("ccy1_per_ccy2")
   ,CURRENCY2_PER_CURRENCY1("ccy2_per_ccy1");

    private final String code;

    private FXDerivativeRateBasisType(String code)
    {
        this.code = code;
    }

    /**
     * Returns the wire code, which Parse turns back into the same constant.
     */
    @Override
    public String toString()
    {
        return code;
    }

    /**
     * Null-safe form of toString: a null value gives null.
     */
    public static String toString(FXDerivativeRateBasisType value)
    {
        return value == null ? null : value.code;
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static FXDerivativeRateBasisType Parse(String str)
    {
        if (str != null) {
            for (FXDerivativeRateBasisType value : values()) {
                if (value.code.equals(str)) {
                    return value;
                }
            }
        }
        return null;
    }
}
