package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only exercise notice details: the business center notice is given in.
 */
public class CIRDVExerciseNoticeRecord {
    private CUpdatableIRDVExerciseNoticeRecord updatable;

    public CIRDVExerciseNoticeRecord(CUpdatableIRDVExerciseNoticeRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVExerciseNoticeRecord getMutableCopy() {
        return new CUpdatableIRDVExerciseNoticeRecord(updatable);
    }

    public String Center() {
        return updatable.Center();
    }
}
