/*
 * Holds an editable exercise date as a date string, day type, business day convention and center,
 * and lazily builds a single immutable CIRDVExerciseDateRecord from itself.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVExerciseDateRecord {
    private CIRDVExerciseDateRecord immutableInstance;

    private String date;
    private CIRDVDayType dayType;
    private CIRDVBusinessDayConventionType convention;
    private String center;


    public CUpdatableIRDVExerciseDateRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVExerciseDateRecord(CUpdatableIRDVExerciseDateRecord original) {
        // Copies the four field references from original, which must not be null;
        // immutableInstance stays null, so the copy does not share the source's cached view.
        super();

        date = original.date;

        dayType = original.dayType;
        convention = original.convention;
        center = original.center;
    }


    public CIRDVExerciseDateRecord getImmutableInstance() {
        // Built once on the first call; the setters never reset this cache, so later calls return
        // the object created then.
        if (immutableInstance == null) {
            immutableInstance = new CIRDVExerciseDateRecord(this);
        }

        return immutableInstance;
    }

    final public String Date() {
        return date;
    }


    final public void Date(String date) {
        this.date = date;
    }


    final public CIRDVDayType DayType() {
        return dayType;
    }


    final public void DayType(CIRDVDayType dayType) {
        this.dayType = dayType;
    }


    final public CIRDVBusinessDayConventionType Convention() {
        return convention;
    }


    final public void Convention(CIRDVBusinessDayConventionType convention) {
        this.convention = convention;
    }


    final public String Center() {
        return center;
    }


    final public void Center(String center) {
        this.center = center;
    }
}
