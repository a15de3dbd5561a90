package com.ixdefen.lbn.spi.record;

/**
 * Read-only value date: the date, its type and its expiry date.
 */
public class ValueDateRecord {
    private UpdatableValueDateRecord updatable;

    public ValueDateRecord(UpdatableValueDateRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableValueDateRecord getMutableCopy() {
        return new UpdatableValueDateRecord(updatable);
    }

    public String getDate() {
        return updatable.getDate();
    }

    public String getType() {
        return updatable.getType();
    }

    public String getExpireDate() {
        return updatable.getExpireDate();
    }
}
