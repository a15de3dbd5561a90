package com.ixdefen.lbn.spi.record.irdv;

/**
 * Status of quoted forward points.
 */
public final class CIRDVStatus {

    public static final CIRDVStatus FIRM =       new CIRDVStatus("firm");
    public static final CIRDVStatus INDICATIVE = new CIRDVStatus("indicative");

    private String m_code;

    private CIRDVStatus(String code)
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
    public static String toString(CIRDVStatus type)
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
    public static CIRDVStatus Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(FIRM.m_code)) {
            return FIRM;
        } else if (str.equals(INDICATIVE.m_code)) {
            return INDICATIVE;
        } else {
            return null;
        }
    }
}
