package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only nested party of a requirement.
 */
public class CIRDVNestedPartyRecord {
    private CUpdatableIRDVNestedPartyRecord updatable;

    public CIRDVNestedPartyRecord(CUpdatableIRDVNestedPartyRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVNestedPartyRecord getMutableCopy() {
        return new CUpdatableIRDVNestedPartyRecord(updatable);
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
