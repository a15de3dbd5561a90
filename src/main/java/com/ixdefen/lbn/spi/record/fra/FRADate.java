package com.ixdefen.lbn.spi.record.fra;

import com.ixdefen.lbn.spi.record.DateConventionType;

/**
 * Read-only view of a date of an FRA stream with its moving convention and center; every getter
 * reads the wrapped UpdatableFRADate.
 */
public class FRADate {

    private UpdatableFRADate updatable;

    public FRADate(UpdatableFRADate updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFRADate getMutableCopy() {
        return new UpdatableFRADate(updatable);
    }

    public String date() {
        return updatable.date();
    }

    /**
     * The date moving convention as the enum constant name, or null when unset.
     */
    public String dateMovingConvention() {
        DateConventionType value = updatable.dateMovingConvention();
        return value == null ? null : value.name();
    }

    public String center() {
        return updatable.center();
    }
}
