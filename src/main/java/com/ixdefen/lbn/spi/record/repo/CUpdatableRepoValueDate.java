package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for the value date of a repo leg; CRepoValueDate is its read-only view.
 */
public class CUpdatableRepoValueDate {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoValueDate immutableInstance;

    private String type;
    private String valueDate;

    public CUpdatableRepoValueDate() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoValueDate(CUpdatableRepoValueDate source) {
        type = source.type;
        valueDate = source.valueDate;
    }

    public CRepoValueDate getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoValueDate(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of value date, such as a tenor or a fixed date.
     */
    public String Type() {
        return type;
    }

    public void Type(String value) {
        this.type = value;
    }

    /**
     * The value date.
     */
    public String ValueDate() {
        return valueDate;
    }

    public void ValueDate(String value) {
        this.valueDate = value;
    }
}
