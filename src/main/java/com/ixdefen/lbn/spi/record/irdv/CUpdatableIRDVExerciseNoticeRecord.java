/*
 * Holds one editable center string and lazily builds a single immutable CIRDVExerciseNoticeRecord
 * from itself on the first getImmutableInstance call.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVExerciseNoticeRecord {
    private CIRDVExerciseNoticeRecord immutableInstance;

    private String center;


    public CUpdatableIRDVExerciseNoticeRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVExerciseNoticeRecord(CUpdatableIRDVExerciseNoticeRecord original) {
        super();

        center = original.center;
    }


    public CIRDVExerciseNoticeRecord getImmutableInstance() {
        // The cache is never cleared, so every later call returns this same object, even after
        // Center is changed.
        if (immutableInstance == null) {
            immutableInstance = new CIRDVExerciseNoticeRecord(this);
        }

        return immutableInstance;
    }

    public String Center() {
        return center;
    }


    public void Center(String center) {
        this.center = center;
    }
}
