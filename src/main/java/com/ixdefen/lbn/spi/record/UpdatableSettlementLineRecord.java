package com.ixdefen.lbn.spi.record;

/**
 * Mutable builder for one line of settlement instructions; SettlementLineRecord is its read-only
 * view.
 */
public class UpdatableSettlementLineRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private SettlementLineRecord immutableInstance;

    private Integer num;
    private String line;

    public UpdatableSettlementLineRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableSettlementLineRecord(UpdatableSettlementLineRecord source) {
        num = source.num;
        line = source.line;
    }

    public SettlementLineRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new SettlementLineRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer num() {
        return num;
    }

    public void num(int value) {
        this.num = value;
    }

    /**
     * The text of the line.
     */
    public String line() {
        return line;
    }

    public void line(String value) {
        this.line = value;
    }
}
