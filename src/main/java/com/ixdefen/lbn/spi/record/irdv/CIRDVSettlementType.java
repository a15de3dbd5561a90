package com.ixdefen.lbn.spi.record.irdv;

/**
 * Direction of a settlement: paying or receiving.
 */
public final class CIRDVSettlementType {

    public static final CIRDVSettlementType PAY =     new CIRDVSettlementType("pay");
    public static final CIRDVSettlementType RECEIVE = new CIRDVSettlementType("receive");

    private String m_code;

    private CIRDVSettlementType(String code)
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
    public static String toString(CIRDVSettlementType type)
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
    public static CIRDVSettlementType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(PAY.m_code)) {
            return PAY;
        } else if (str.equals(RECEIVE.m_code)) {
            return RECEIVE;
        } else {
            return null;
        }
    }
}
