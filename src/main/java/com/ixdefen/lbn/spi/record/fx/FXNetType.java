package com.ixdefen.lbn.spi.record.fx;

/**
 * Whether the legs of an FX deal settle gross or are netted. The constructor is private, so the
 * constants below are the only instances and comparing them with == is reliable.
 */
public final class FXNetType {

    public static final FXNetType GROSS = new FXNetType("gross");
    public static final FXNetType NET   = new FXNetType("net");

    private String m_code;

    private FXNetType(String code)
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
    public static String toString(FXNetType value)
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
    public static FXNetType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(GROSS.m_code)) {
            return GROSS;
        } else if (str.equals(NET.m_code)) {
            return NET;
        } else {
            return null;
        }
    }
}
