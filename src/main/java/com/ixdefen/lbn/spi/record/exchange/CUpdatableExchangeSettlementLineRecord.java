package com.ixdefen.lbn.spi.record.exchange;

/**
 * Mutable builder for one line of exchange settlement instructions; CExchangeSettlementLineRecord
 * is its read-only view.
 */
public class CUpdatableExchangeSettlementLineRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CExchangeSettlementLineRecord immutableInstance;

    private Integer num;
    private String line;

    public CUpdatableExchangeSettlementLineRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableExchangeSettlementLineRecord(CUpdatableExchangeSettlementLineRecord source) {
        num = source.num;
        line = source.line;
    }

    public CExchangeSettlementLineRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CExchangeSettlementLineRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(int value) {
        this.num = value;
    }

    /**
     * The text of the line.
     */
    public String Line() {
        return line;
    }

    public void Line(String value) {
        this.line = value;
    }
}
