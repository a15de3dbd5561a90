package com.ixdefen.lbn.spi.record.application_data;

/**
 * How the server is to check an update of application (personal) data, as the code sent.
 */
public final class ApplicationDataCheckType {

    private String m_code;

    private ApplicationDataCheckType(String code)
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
    public static String toString(ApplicationDataCheckType type)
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
    public static ApplicationDataCheckType Parse(String str)
    {
        if (str == null) {
            return null;
        } else {
            return new ApplicationDataCheckType(str);
        }
    }
}
