package com.ixdefen.lbn.spi.record.mm;

/**
 * Whether a money market deal opens a new position or closes an existing one. The constructor is
 * private, so the constants below are the only instances and comparing them with == is reliable.
 */
public final class MMPositionEffect {

    public static final MMPositionEffect OPEN  = new MMPositionEffect("open");
    public static final MMPositionEffect CLOSE = new MMPositionEffect("close");

    private String m_code;

    private MMPositionEffect(String code)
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
    public static String toString(MMPositionEffect value)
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
    public static MMPositionEffect Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(OPEN.m_code)) {
            return OPEN;
        } else if (str.equals(CLOSE.m_code)) {
            return CLOSE;
        } else {
            return null;
        }
    }
}
