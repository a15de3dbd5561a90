/*
 * Holds an editable fixing as four strings (offset, convention, center and dateRelativeTo) and
 * lazily builds one immutable CIRDVFixingRecord from itself.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVFixingRecord {
    private CIRDVFixingRecord immutableInstance;

    private String offset;
    /**
     * The exercise and fee payment date records type their convention as
     * CIRDVBusinessDayConventionType; here it is a plain string, so no type limits the values it
     * can take.
     */
    private String convention;
    private String center;
    private String dateRelativeTo;


    public CUpdatableIRDVFixingRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVFixingRecord(CUpdatableIRDVFixingRecord original) {
        // Copies the four strings from original, which must not be null; immutableInstance is not
        // carried over, so the copy builds its own view.
        super();

        offset = original.offset;
        convention = original.convention;
        center = original.center;
        dateRelativeTo = original.dateRelativeTo;
    }


    public CIRDVFixingRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVFixingRecord(this);
        }

        return immutableInstance;
    }

    public String Offset() {
        return offset;
    }


    public void Offset(String offset) {
        this.offset = offset;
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


    public String DateRelativeTo() {
        return dateRelativeTo;
    }


    public void DateRelativeTo(String dateRelativeTo) {
        this.dateRelativeTo = dateRelativeTo;
    }
}
