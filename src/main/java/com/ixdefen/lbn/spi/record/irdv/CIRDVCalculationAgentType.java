package com.ixdefen.lbn.spi.record.irdv;

/**
 * Party that acts as calculation agent.
 */
public final class CIRDVCalculationAgentType {

    public static final CIRDVCalculationAgentType MAKER = new CIRDVCalculationAgentType("maker");
    public static final CIRDVCalculationAgentType TAKER = new CIRDVCalculationAgentType("taker");
    public static final CIRDVCalculationAgentType JOINT = new CIRDVCalculationAgentType("joint");

    private String m_code;

    private CIRDVCalculationAgentType(String code)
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
    public static String toString(CIRDVCalculationAgentType type)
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
    public static CIRDVCalculationAgentType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(MAKER.m_code)) {
            return MAKER;
        } else if (str.equals(TAKER.m_code)) {
            return TAKER;
        } else if (str.equals(JOINT.m_code)) {
            return JOINT;
        } else {
            return null;
        }
    }
}
