package com.ixdefen.lbn.spi.record.user;

/**
 * The kind of target a user message is addressed to, as the code the server sent.
 */
public final class TargetType {

    private String m_code;

    private TargetType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code this type was parsed from.
     */
    @Override
    public String toString()
    {
        return m_code;
    }

    /**
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(TargetType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Wraps a wire code, so toString gives the same text back. Null gives null.
     */
    public static TargetType Parse(String str)
    {
        if (str == null) {
            return null;
        } else {
            return new TargetType(str);
        }
    }
}
