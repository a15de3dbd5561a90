package com.ixdefen.lbn.spi.record.fxd;

/**
 * Which currency of an FX derivative deal is the base currency.
 */
public enum FXDerivativeCurrencyBasisType
{
    CCY1_IS_BASE("ccy1_is_base")
   ,CCY2_IS_BASE("ccy2_is_base");

    private final String code;

    private FXDerivativeCurrencyBasisType(String code)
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
    public static String toString(FXDerivativeCurrencyBasisType value)
    {
        return value == null ? null : value.code;
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static FXDerivativeCurrencyBasisType Parse(String str)
    {
        if (str != null) {
            for (FXDerivativeCurrencyBasisType value : values()) {
                if (value.code.equals(str)) {
                    return value;
                }
            }
        }
        return null;
    }
}
