package com.ixdefen.lbn.spi.record.fxd;

/**
 * Whether a currency amount of the price outputs is paid or received.
 */
public enum FXDerivativeCcyFlowType
{
    PAY("pay")
   ,RECEIVE("receive");

    private final String code;

    private FXDerivativeCcyFlowType(String code)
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
    public static String toString(FXDerivativeCcyFlowType value)
    {
        return value == null ? null : value.code;
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static FXDerivativeCcyFlowType Parse(String str)
    {
        if (str != null) {
            for (FXDerivativeCcyFlowType value : values()) {
                if (value.code.equals(str)) {
                    return value;
                }
            }
        }
        return null;
    }
}
