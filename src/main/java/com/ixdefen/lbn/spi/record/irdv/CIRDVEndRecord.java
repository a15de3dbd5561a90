package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only end of a stream: date, convention, center and period.
 */
public class CIRDVEndRecord {
    private CUpdatableIRDVEndRecord updatable;

    public CIRDVEndRecord(CUpdatableIRDVEndRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVEndRecord getMutableCopy() {
        return new CUpdatableIRDVEndRecord(updatable);
    }

    public String Date() {
        return updatable.Date();
    }

    public String Convention() {
        return updatable.Convention();
    }

    public String Center() {
        return updatable.Center();
    }

    public String period() {
        return updatable.period();
    }

    public Boolean periodIsUnknown() {
        return updatable.periodIsUnknown();
    }
}
