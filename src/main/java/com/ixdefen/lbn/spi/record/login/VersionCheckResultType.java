package com.ixdefen.lbn.spi.record.login;

/**
 * The result of the server's check of the client version, as the code the server sent.
 */
public final class VersionCheckResultType {

    private String m_code;

    private VersionCheckResultType(String code)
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
    public static String toString(VersionCheckResultType type)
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
    public static VersionCheckResultType Parse(String str)
    {
        if (str == null) {
            return null;
        } else {
            return new VersionCheckResultType(str);
        }
    }
}
