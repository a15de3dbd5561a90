package com.ixdefen.lbn.spi.record.mm;

/**
 * How the rate of a broken-date money market deal is interpolated between the quoted tenors. The
 * constructor is private, so the constants below are the only instances and comparing them with ==
 * is reliable.
 */
public final class MMTenorInterpolationMethod {

    public static final MMTenorInterpolationMethod LINEAR = new MMTenorInterpolationMethod("linear");
    public static final MMTenorInterpolationMethod FLAT   = new MMTenorInterpolationMethod("flat");

    private String m_code;

    private MMTenorInterpolationMethod(String code)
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
    public static String toString(MMTenorInterpolationMethod value)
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
    public static MMTenorInterpolationMethod Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(LINEAR.m_code)) {
            return LINEAR;
        } else if (str.equals(FLAT.m_code)) {
            return FLAT;
        } else {
            return null;
        }
    }
}
