package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only reset date schedule of a floating stream.
 */
public class CIRDVResetDatesRecord {
    private CUpdatableIRDVResetDatesRecord updatable;

    public CIRDVResetDatesRecord(CUpdatableIRDVResetDatesRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVResetDatesRecord getMutableCopy() {
        return new CUpdatableIRDVResetDatesRecord(updatable);
    }

    public String Frequency() {
        return updatable.Frequency();
    }

    public Boolean FrequencyIsUnknown() {
        return updatable.FrequencyIsUnknown();
    }

    public CIRDVFixingRecord Fixing() {
        return updatable.Fixing();
    }

    public String Convention() {
        return updatable.Convention();
    }

    public String Center() {
        return updatable.Center();
    }

    public CIRDVDateRelativeTo ResetRelativeTo() {
        return updatable.ResetRelativeTo();
    }

    public String CalReference() {
        return updatable.CalReference();
    }
}
