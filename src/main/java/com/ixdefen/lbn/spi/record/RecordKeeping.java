package com.ixdefen.lbn.spi.record;

import java.util.Iterator;

/**
 * Read-only record keeping data of a deal: its trading time stamps.
 */
public class RecordKeeping {
    private UpdatableRecordKeeping updatable;

    public RecordKeeping(UpdatableRecordKeeping updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableRecordKeeping getMutableCopy() {
        return new UpdatableRecordKeeping(updatable);
    }

    public Iterator<TradingTimeStampRecord> getTradingTimeStampRecords() {
        return updatable.getTradingTimeStampRecords();
    }
}
