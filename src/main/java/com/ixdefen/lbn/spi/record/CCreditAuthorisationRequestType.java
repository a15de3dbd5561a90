package com.ixdefen.lbn.spi.record;

/**
 * Type-safe enumeration of credit authorisation request types.
 */
public final class CCreditAuthorisationRequestType {

    /** A request for a new deal; also the type assumed when none is given. */
    public static final CCreditAuthorisationRequestType NEW = new CCreditAuthorisationRequestType("new");

    private String m_code;

    private CCreditAuthorisationRequestType(String code)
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
     * Null-safe form of toString: a null type gives null.
     */
    public static String toString(CCreditAuthorisationRequestType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant by exact comparison. Null and unknown codes give
     * null.
     */
    public static CCreditAuthorisationRequestType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(NEW.m_code)) {
            return NEW;
        } else {
            return null;
        }
    }
}
