package com.ixdefen.lbn.spi.record.tp;

/**
 * Mutable builder for one numbered data value of a TP deal; CTPDataRecord is its read-only view.
 */
public class CUpdatableTPDataRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CTPDataRecord immutableInstance;

    private Integer num;
    private String value;

    public CUpdatableTPDataRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableTPDataRecord(CUpdatableTPDataRecord source) {
        num = source.num;
        value = source.value;
    }

    public CTPDataRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CTPDataRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(int value) {
        this.num = value;
    }

    /**
     * The data value.
     */
    public String Value() {
        return value;
    }

    public void Value(String value) {
        this.value = value;
    }
}
