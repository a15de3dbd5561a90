package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only exercise date of an early termination provision.
 */
public class CIRDVExerciseDateRecord {
    private CUpdatableIRDVExerciseDateRecord updatable;

    public CIRDVExerciseDateRecord(CUpdatableIRDVExerciseDateRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVExerciseDateRecord getMutableCopy() {
        return new CUpdatableIRDVExerciseDateRecord(updatable);
    }

    public String Date() {
        return updatable.Date();
    }

    public CIRDVDayType DayType() {
        return updatable.DayType();
    }

    public CIRDVBusinessDayConventionType Convention() {
        return updatable.Convention();
    }

    public String Center() {
        return updatable.Center();
    }
}
