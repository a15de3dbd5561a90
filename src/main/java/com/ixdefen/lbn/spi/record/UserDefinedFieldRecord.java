package com.ixdefen.lbn.spi.record;

/**
 * Read-only user-defined field: a numbered name and value.
 */
public class UserDefinedFieldRecord {
    private UpdatableUserDefinedFieldRecord updatable;

    public UserDefinedFieldRecord(UpdatableUserDefinedFieldRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableUserDefinedFieldRecord getMutableCopy() {
        return new UpdatableUserDefinedFieldRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String Name() {
        return updatable.Name();
    }

    public String Value() {
        return updatable.Value();
    }
}
