package com.ixdefen.lbn.spi.record.irdv;

/**
 * Type of an interest rate derivative deal.
 */
public final class CIRDVDealType {

    public static final CIRDVDealType IRS = new CIRDVDealType("irs");
    public static final CIRDVDealType OIS = new CIRDVDealType("ois");

    private String m_code;

    private CIRDVDealType(String code)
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
    public static String toString(CIRDVDealType type)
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
    public static CIRDVDealType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(IRS.m_code)) {
            return IRS;
        } else if (str.equals(OIS.m_code)) {
            return OIS;
        } else {
            return null;
        }
    }
}
