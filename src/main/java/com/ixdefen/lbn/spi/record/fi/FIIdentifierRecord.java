package com.ixdefen.lbn.spi.record.fi;

/**
 * Read-only view of an identifier of a fixed income instrument; every getter reads the wrapped
 * UpdatableFIIdentifierRecord.
 */
public class FIIdentifierRecord {

    private UpdatableFIIdentifierRecord updatable;

    public FIIdentifierRecord(UpdatableFIIdentifierRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFIIdentifierRecord getMutableCopy() {
        return new UpdatableFIIdentifierRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public FIIdentifierType Type() {
        return updatable.Type();
    }

    public String Identifier() {
        return updatable.Identifier();
    }
}
