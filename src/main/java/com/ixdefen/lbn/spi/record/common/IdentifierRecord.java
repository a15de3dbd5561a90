package com.ixdefen.lbn.spi.record.common;

/**
 * Read-only instrument identifier.
 */
public class IdentifierRecord {
    private UpdatableIdentifierRecord updatable;

    public IdentifierRecord(UpdatableIdentifierRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableIdentifierRecord getMutableCopy() {
        return new UpdatableIdentifierRecord(updatable);
    }

    public String Identifier() {
        return updatable.Identifier();
    }

    public IdentifierType Type() {
        return updatable.Type();
    }

    public String Description() {
        return updatable.Description();
    }
}
