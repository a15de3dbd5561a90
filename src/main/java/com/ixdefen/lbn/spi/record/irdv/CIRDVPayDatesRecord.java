package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only payment date schedule of a stream.
 */
public class CIRDVPayDatesRecord {
    private CUpdatableIRDVPayDatesRecord updatable;

    public CIRDVPayDatesRecord(CUpdatableIRDVPayDatesRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVPayDatesRecord getMutableCopy() {
        return new CUpdatableIRDVPayDatesRecord(updatable);
    }

    public String Frequency() {
        return updatable.Frequency();
    }

    public Boolean FrequencyIsUnknown() {
        return updatable.FrequencyIsUnknown();
    }

    public String SecondaryFrequency() {
        return updatable.SecondaryFrequency();
    }

    public Boolean SecondaryFrequencyIsUnknown() {
        return updatable.SecondaryFrequencyIsUnknown();
    }

    public String Convention() {
        return updatable.Convention();
    }

    public String Center() {
        return updatable.Center();
    }

    public CIRDVDateRelativeTo PayRelativeTo() {
        return updatable.PayRelativeTo();
    }

    public String PayDatesOffset() {
        return updatable.PayDatesOffset();
    }

    public String CalReference() {
        return updatable.CalReference();
    }

    public String Date() {
        return updatable.Date();
    }
}
