/*
 * Holds an editable fee payment date as a date string, day type, business day convention, center
 * and a dateRelativeTo string, and lazily builds one immutable CIRDVFeePaymentDateRecord from
 * itself.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVFeePaymentDateRecord {
    private CIRDVFeePaymentDateRecord immutableInstance;

    private String date;
    private CIRDVDayType dayType;
    private CIRDVBusinessDayConventionType convention;
    private String center;

    /**
     * CUpdatableIRDVExerciseDateRecord has the same first four fields; this record also carries
     * the string held in dateRelativeTo.
     */
    private String dateRelativeTo;


    public CUpdatableIRDVFeePaymentDateRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVFeePaymentDateRecord(CUpdatableIRDVFeePaymentDateRecord original) {
        // Copies all five field references from original, which must not be null; the cached view
        // is not copied.
        super();

        date = original.date;

        dayType = original.dayType;
        convention = original.convention;
        center = original.center;

        dateRelativeTo = original.dateRelativeTo;
    }


    public CIRDVFeePaymentDateRecord getImmutableInstance() {
        // Cached on the first call and never reset by the setters, so callers get the same object
        // each time.
        if (immutableInstance == null) {
            immutableInstance = new CIRDVFeePaymentDateRecord(this);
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


    final public String DateRelativeTo() {
        return dateRelativeTo;
    }


    final public void DateRelativeTo(String dateRelativeTo) {
        this.dateRelativeTo = dateRelativeTo;
    }
}
