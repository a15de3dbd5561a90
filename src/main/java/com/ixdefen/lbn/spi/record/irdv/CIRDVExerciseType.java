package com.ixdefen.lbn.spi.record.irdv;

/**
 * Exercise style of an early termination right.
 */
public final class CIRDVExerciseType {

    public static final CIRDVExerciseType EUROPEAN = new CIRDVExerciseType("european");
    public static final CIRDVExerciseType BERMUDAN = new CIRDVExerciseType("bermudan");
    public static final CIRDVExerciseType AMERICAN = new CIRDVExerciseType("american");

    private String m_code;

    private CIRDVExerciseType(String code)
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
    public static String toString(CIRDVExerciseType type)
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
    public static CIRDVExerciseType Parse(String str)
    {
        if (str == null) {
            return null;
        } else if (str.equals(EUROPEAN.m_code)) {
            return EUROPEAN;
        } else if (str.equals(BERMUDAN.m_code)) {
            return BERMUDAN;
        } else if (str.equals(AMERICAN.m_code)) {
            return AMERICAN;
        } else {
            return null;
        }
    }
}
