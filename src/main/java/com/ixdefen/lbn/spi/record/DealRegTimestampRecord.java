package com.ixdefen.lbn.spi.record;

/**
 * Read-only view of a deal registration timestamp: its number, type, date, time and time fraction,
 * each read from the wrapped UpdatableDealRegTimeStampRecord.
 */
public class DealRegTimestampRecord {

    private UpdatableDealRegTimeStampRecord updatable;

    public DealRegTimestampRecord(UpdatableDealRegTimeStampRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableDealRegTimeStampRecord getMutableCopy() {
        return new UpdatableDealRegTimeStampRecord(updatable);
    }

    public Integer Num() {
        return updatable.getNum();
    }

    public DealRegTimestampType Type() {
        return updatable.getType();
    }

    public String RegDate() {
        return updatable.getRegDate();
    }

    public String RegTime() {
        return updatable.getRegTime();
    }

    public String RegTimeFraction() {
        return updatable.getRegTimeFraction();
    }
}
