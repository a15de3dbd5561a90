package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only fixing of a reset date schedule.
 */
public class CIRDVFixingRecord {
    private CUpdatableIRDVFixingRecord updatable;

    public CIRDVFixingRecord(CUpdatableIRDVFixingRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVFixingRecord getMutableCopy() {
        return new CUpdatableIRDVFixingRecord(updatable);
    }

    public String Offset() {
        return updatable.Offset();
    }

    public String Convention() {
        return updatable.Convention();
    }

    public String Center() {
        return updatable.Center();
    }

    public String DateRelativeTo() {
        return updatable.DateRelativeTo();
    }
}
