package com.ixdefen.lbn.spi.record.fx;

/**
 * Kinds of FX cross deal leg. The codes are the type attribute of the leg element, for example
 * "NDF" for a non-deliverable forward leg. The constructor is private, so the constants below are
 * the only instances and comparing them with == is reliable.
 */
public final class FXLegType {

    public static final FXLegType SPOT                      = new FXLegType("SPOT");
    public static final FXLegType FORWARD                   = new FXLegType("FORWARD");
    public static final FXLegType NONE_DELIVERABLE_FORWARDS = new FXLegType("NDF");

    private String m_code;

    private FXLegType(String code)
    {
        m_code = code;
    }

    /**
     * Returns the wire code, which parse turns back into the same constant.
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
    public static FXLegType parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(SPOT.m_code)) {
            return SPOT;
        } else if (str.equals(FORWARD.m_code)) {
            return FORWARD;
        } else if (str.equals(NONE_DELIVERABLE_FORWARDS.m_code)) {
            return NONE_DELIVERABLE_FORWARDS;
        } else {
            return null;
        }
    }
}
