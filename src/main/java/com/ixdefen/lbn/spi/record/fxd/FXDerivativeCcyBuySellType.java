package com.ixdefen.lbn.spi.record.fxd;

/**
 * Direction of a currency flow, seen from the taker.
 */
public enum FXDerivativeCcyBuySellType
{
    TAKER_BUYS("taker_buys")
   ,TAKER_SELLS("taker_sells");

    private final String code;

    private FXDerivativeCcyBuySellType(String code)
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
    public static String toString(FXDerivativeCcyBuySellType value)
    {
        return value == null ? null : value.code;
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static FXDerivativeCcyBuySellType Parse(String str)
    {
        if (str != null) {
            for (FXDerivativeCcyBuySellType value : values()) {
                if (value.code.equals(str)) {
                    return value;
                }
            }
        }
        return null;
    }
}
