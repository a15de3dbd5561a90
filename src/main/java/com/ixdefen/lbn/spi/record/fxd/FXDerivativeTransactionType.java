package com.ixdefen.lbn.spi.record.fxd;

/**
 * Whether the taker buys or sells an FX derivative deal.
 */
public enum FXDerivativeTransactionType
{
    BUY("buy")
   ,SELL("sell");

    private final String code;

    private FXDerivativeTransactionType(String code)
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
    public static String toString(FXDerivativeTransactionType value)
    {
        return value == null ? null : value.code;
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static FXDerivativeTransactionType Parse(String str)
    {
        if (str != null) {
            for (FXDerivativeTransactionType value : values()) {
                if (value.code.equals(str)) {
                    return value;
                }
            }
        }
        return null;
    }
}
