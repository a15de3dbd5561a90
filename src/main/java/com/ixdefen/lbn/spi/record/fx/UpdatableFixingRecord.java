package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable builder for a benchmark fixing: its type, date, time and rate, all kept as the unparsed
 * text supplied.
 */
public class UpdatableFixingRecord {
    private FixingRecord immutableCache;
    private String type;
    private String date;
    private String time;
    private String rate;

    public UpdatableFixingRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableFixingRecord(UpdatableFixingRecord original) {
        type = original.type;
        date = original.date;
        time = original.time;
        rate = original.rate;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public FixingRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FixingRecord(this);
        }
        return immutableCache;
    }

    public String Type() {
        return type;
    }

    public void Type(String type) {
        this.type = type;
    }

    public String Date() {
        return date;
    }

    public void Date(String date) {
        this.date = date;
    }

    public String Time() {
        return time;
    }

    public void Time(String time) {
        this.time = time;
    }

    public String Rate() {
        return rate;
    }

    public void Rate(String rate) {
        this.rate = rate;
    }
}
