package com.ixdefen.lbn.spi.record.fxd;

/**
 * Exercise style of an FX derivative leg.
 */
public enum FXDerivativeLegExerciseType
{
    EUROPEAN("european")
   ,AMERICAN("american");

    private final String code;

    private FXDerivativeLegExerciseType(String code)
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
    public static String toString(FXDerivativeLegExerciseType value)
    {
        return value == null ? null : value.code;
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static FXDerivativeLegExerciseType Parse(String str)
    {
        if (str != null) {
            for (FXDerivativeLegExerciseType value : values()) {
                if (value.code.equals(str)) {
                    return value;
                }
            }
        }
        return null;
    }
}
