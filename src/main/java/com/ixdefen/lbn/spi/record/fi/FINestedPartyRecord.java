package com.ixdefen.lbn.spi.record.fi;

/**
 * Read-only view of a nested party of a fixed income requirement; every getter reads the wrapped
 * UpdatableFINestedPartyRecord.
 */
public class FINestedPartyRecord {

    private UpdatableFINestedPartyRecord updatable;

    public FINestedPartyRecord(UpdatableFINestedPartyRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFINestedPartyRecord getMutableCopy() {
        return new UpdatableFINestedPartyRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Party() {
        return updatable.Party();
    }

    public String PartyIdSource() {
        return updatable.PartyIdSource();
    }

    public String Role() {
        return updatable.Role();
    }
}
