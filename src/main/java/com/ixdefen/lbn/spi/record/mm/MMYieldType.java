package com.ixdefen.lbn.spi.record.mm;

/**
 * How the yield of a money market deal is calculated. The constructor is private, so the constants
 * below are the only instances and comparing them with == is reliable.
 */
public final class MMYieldType {

    public static final MMYieldType SIMPLE   = new MMYieldType("simple");
    public static final MMYieldType COMPOUND = new MMYieldType("compound");

    private String m_code;

    private MMYieldType(String code)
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
    public static String toString(MMYieldType value)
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
    public static MMYieldType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(SIMPLE.m_code)) {
            return SIMPLE;
        } else if (str.equals(COMPOUND.m_code)) {
            return COMPOUND;
        } else {
            return null;
        }
    }
}
