package com.ixdefen.lbn.spi.record.fi;

/**
 * Mutable builder for an identifier of a fixed income instrument; FIIdentifierRecord is its read-
 * only view.
 */
public class UpdatableFIIdentifierRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FIIdentifierRecord immutableInstance;

    private Integer num;
    private FIIdentifierType type;
    private String identifier;

    public UpdatableFIIdentifierRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableFIIdentifierRecord(UpdatableFIIdentifierRecord source) {
        num = source.num;
        type = source.type;
        identifier = source.identifier;
    }

    public FIIdentifierRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FIIdentifierRecord(this);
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
     * The kind of identifier.
     */
    public FIIdentifierType Type() {
        return type;
    }

    public void Type(FIIdentifierType value) {
        this.type = value;
    }

    /**
     * The identifier text.
     */
    public String Identifier() {
        return identifier;
    }

    public void Identifier(String value) {
        this.identifier = value;
    }
}
