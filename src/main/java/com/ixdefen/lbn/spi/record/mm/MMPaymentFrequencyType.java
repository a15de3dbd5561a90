package com.ixdefen.lbn.spi.record.mm;

/**
 * How often interest is paid on a money market leg. The constructor is private, so the constants
 * below are the only instances and comparing them with == is reliable.
 */
public final class MMPaymentFrequencyType {

    public static final MMPaymentFrequencyType AT_MATURITY = new MMPaymentFrequencyType("maturity");
    public static final MMPaymentFrequencyType MONTHLY     = new MMPaymentFrequencyType("monthly");
    public static final MMPaymentFrequencyType QUARTERLY   = new MMPaymentFrequencyType("quarterly");
    public static final MMPaymentFrequencyType SEMI_ANNUAL = new MMPaymentFrequencyType("semi_annual");
    public static final MMPaymentFrequencyType ANNUAL      = new MMPaymentFrequencyType("annual");

    private String m_code;

    private MMPaymentFrequencyType(String code)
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
    public static String toString(MMPaymentFrequencyType value)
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
    public static MMPaymentFrequencyType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(AT_MATURITY.m_code)) {
            return AT_MATURITY;
        } else if (str.equals(MONTHLY.m_code)) {
            return MONTHLY;
        } else if (str.equals(QUARTERLY.m_code)) {
            return QUARTERLY;
        } else if (str.equals(SEMI_ANNUAL.m_code)) {
            return SEMI_ANNUAL;
        } else if (str.equals(ANNUAL.m_code)) {
            return ANNUAL;
        } else {
            return null;
        }
    }
}
