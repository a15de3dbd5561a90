package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;

/**
 * Read-only fill data of an order.
 */
public class FillDataRecord {
    private UpdatableFillDataRecord updatable;

    public FillDataRecord(UpdatableFillDataRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableFillDataRecord getMutableCopy() {
        return new UpdatableFillDataRecord(updatable);
    }

    public String getMaker() {
        return updatable.getMaker();
    }

    public String getLastMaker() {
        return updatable.getLastMaker();
    }

    public String getLastNum() {
        return updatable.getLastNum();
    }

    public Boolean getInProgress() {
        return updatable.getInProgress();
    }

    public Boolean getDone() {
        return updatable.getDone();
    }

    public Enumeration<FillElementRecord> getAllFillElementRecords() {
        return updatable.getAllFillElementRecords();
    }
}
