package com.ixdefen.lbn.spi.record;

/**
 * Updatable value date: the date, its type and its expiry date.
 */
public class UpdatableValueDateRecord {
    private ValueDateRecord immutableInstance;

    private String date;
    private String type;
    private String expireDate;

    public UpdatableValueDateRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableValueDateRecord(UpdatableValueDateRecord original) {
        super();
        date = original.date;
        type = original.type;
        expireDate = original.expireDate;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public ValueDateRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new ValueDateRecord(this);
        }
        return immutableInstance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
