package com.ixdefen.lbn.spi.record.irdv;

/**
 * Updatable calculation dates of a stream: business center, convention, frequency and roll
 * convention.
 */
public class CUpdatableIRDVCalcDatesRecord {
    private CIRDVCalcDatesRecord immutableInstance;

    private String center;
    private String convention;
    private String frequency;
    private String rollConvention;

    public CUpdatableIRDVCalcDatesRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public CUpdatableIRDVCalcDatesRecord(CUpdatableIRDVCalcDatesRecord original) {
        super();
        center = original.center;
        convention = original.convention;
        frequency = original.frequency;
        rollConvention = original.rollConvention;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CIRDVCalcDatesRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVCalcDatesRecord(this);
        }
        return immutableInstance;
    }

    public String Center() {
        return center;
    }

    public void Center(String center) {
        this.center = center;
    }

    public String Convention() {
        return convention;
    }

    public void Convention(String convention) {
        this.convention = convention;
    }

    public String Frequency() {
        return frequency;
    }

    public void Frequency(String frequency) {
        this.frequency = frequency;
    }

    public String RollConvention() {
        return rollConvention;
    }

    public void RollConvention(String rollConvention) {
        this.rollConvention = rollConvention;
    }
}
