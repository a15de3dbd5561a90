package com.ixdefen.lbn.spi.record.fx;

/**
 * Whether a settlement details entry describes a payment or a receipt. The constructor is private,
 * so the constants below are the only instances and comparing them with == is reliable.
 */
public final class CFXSettlementType {

    public static final CFXSettlementType PAY     = new CFXSettlementType("pay");
    public static final CFXSettlementType RECEIVE = new CFXSettlementType("receive");

    private String m_code;

    private CFXSettlementType(String code)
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
     * Null-safe form of toString: a null value gives null instead of throwing.
     */
    public static String toString(CFXSettlementType value)
    {
        if (value == null) {
            return null;
        } else {
            return value.m_code;
        }
    }

    /**
     * Maps a wire code back to its constant by exact, case-sensitive comparison. Null input and any
     * unknown code both return null.
     */
    public static CFXSettlementType Parse(String str)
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
