package com.ixdefen.lbn.spi.record.mm;

/**
 * How the interest of the parent deal of a rollover was settled: paid out or capitalised into the
 * new deal. The constructor is private, so the constants below are the only instances and comparing
 * them with == is reliable.
 */
public final class CMMParentInterestSettlementType {

    public static final CMMParentInterestSettlementType PAID        = new CMMParentInterestSettlementType("paid");
    public static final CMMParentInterestSettlementType CAPITALISED = new CMMParentInterestSettlementType("capitalised");

    private String m_code;

    private CMMParentInterestSettlementType(String code)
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
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static CMMParentInterestSettlementType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(PAID.m_code)) {
            return PAID;
        } else if (str.equals(CAPITALISED.m_code)) {
            return CAPITALISED;
        } else {
            return null;
        }
    }
}
