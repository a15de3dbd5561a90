package com.ixdefen.lbn.spi.record.irdv;

/**
 * Kind of early termination provision.
 */
public final class CIRDVEarlyTermType {

    public static final CIRDVEarlyTermType MANDATORY = new CIRDVEarlyTermType("mandatory");
    public static final CIRDVEarlyTermType OPTIONAL =  new CIRDVEarlyTermType("optional");

    private String m_code;

    private CIRDVEarlyTermType(String code)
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
    public static String toString(CIRDVEarlyTermType type)
    {
        if (type == null) {
            return null;
        } else {
            return type.toString();
        }
    }

    /**
     * Maps a wire code back to its constant by exact comparison; null and unknown codes give null.
     */
    public static CIRDVEarlyTermType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(MANDATORY.m_code)) {
            return MANDATORY;
        } else if (str.equals(OPTIONAL.m_code)) {
            return OPTIONAL;
        } else {
            return null;
        }
    }
}
