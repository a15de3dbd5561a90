package com.ixdefen.lbn.spi.record.user;

/**
 * The type of a user request, as the code the server sent.
 */
public final class CUserRequestType {

    private String m_code;

    private CUserRequestType(String code)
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
    public static String toString(CUserRequestType type)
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
    public static CUserRequestType Parse(String str)
    {
        if (str == null) {
            return null;
        } else {
            return new CUserRequestType(str);
        }
    }
}
