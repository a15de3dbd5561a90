package com.ixdefen.lbn.spi.record;

/**
 * Read-only routing destination: its number, name and whether it is excluded.
 */
public class DestinationRecord {
    private UpdatableDestinationRecord updatable;

    public DestinationRecord(UpdatableDestinationRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableDestinationRecord getMutableCopy() {
        return new UpdatableDestinationRecord(updatable);
    }

    public Integer getNum() {
        return updatable.getNum();
    }

    public String getName() {
        return updatable.getName();
    }

    public Boolean getExcluded() {
        return updatable.getExcluded();
    }
}
