package com.ixdefen.lbn.spi.record.fxd;

/**
 * Hedge that comes with an FX derivative deal.
 */
public enum FXDerivativeHedgeType
{
    DELTA_SPOT("delta_spot")
   ,DELTA_FWD("delta_fwd")
   ,NONE("none");

    private final String code;

    private FXDerivativeHedgeType(String code)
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
    public static String toString(FXDerivativeHedgeType value)
    {
        return value == null ? null : value.code;
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static FXDerivativeHedgeType Parse(String str)
    {
        if (str != null) {
            for (FXDerivativeHedgeType value : values()) {
                if (value.code.equals(str)) {
                    return value;
                }
            }
        }
        return null;
    }
}
