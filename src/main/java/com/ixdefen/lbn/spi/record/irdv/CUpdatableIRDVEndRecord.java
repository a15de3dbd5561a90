/*
 * Holds editable date, convention, center and period strings plus a nullable period-unknown flag,
 * and lazily builds one immutable CIRDVEndRecord from itself on the first request.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVEndRecord {
    /**
     * Set on the first getImmutableInstance call and never cleared by any setter, so every later
     * call returns that same object.
     */
    private CIRDVEndRecord immutableInstance;

    private String date;
    private String convention;
    private String center;
    private String period;
    /**
     * Boxed so that null can stand for not set, apart from true and false.
     */
    private Boolean periodIsUnknown;


    public CUpdatableIRDVEndRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVEndRecord(CUpdatableIRDVEndRecord original) {
        // Copies each field value from original, which must not be null; the cached view is left
        // unset so the copy builds its own.
        super();

        date = original.date;
        convention = original.convention;
        center = original.center;
        period = original.period;
        periodIsUnknown = original.periodIsUnknown;
    }


    public CIRDVEndRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVEndRecord(this);
        }

        return immutableInstance;
    }

    public String Date() {
        return date;
    }


    public void Date(String date) {
        this.date = date;
    }


    public String Convention() {
        return convention;
    }


    public void Convention(String convention) {
        this.convention = convention;
    }


    public String Center() {
        return center;
    }


    public void Center(String center) {
        this.center = center;
    }


    public String period() {
        return period;
    }


    public void period(String period) {
        this.period = period;
    }

    public Boolean periodIsUnknown() {
        return periodIsUnknown;
    }


    public void periodIsUnknown(Boolean periodIsUnknown) {
        this.periodIsUnknown = periodIsUnknown;
    }
}
