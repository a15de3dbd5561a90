package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only start of a stream: date, convention, center and period.
 */
public class CIRDVStartRecord {
    private CUpdatableIRDVStartRecord updatable;

    public CIRDVStartRecord(CUpdatableIRDVStartRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVStartRecord getMutableCopy() {
        return new CUpdatableIRDVStartRecord(updatable);
    }

    public String Date() {
        return updatable.Date();
    }

    public String Convention() {
        return updatable.Convention();
    }

    public String center() {
        return updatable.center();
    }

    public String period() {
        return updatable.period();
    }

    public Boolean periodIsUnknown() {
        return updatable.periodIsUnknown();
    }
}
