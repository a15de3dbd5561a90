package com.ixdefen.lbn.spi.record.futures;

/**
 * Mutable builder for the product traded on a futures leg; FuturesProductRecord is its read-only
 * view.
 */
public class UpdatableFuturesProductRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FuturesProductRecord immutableInstance;

    private String symbol;
    private String description;
    private String maturity;

    public UpdatableFuturesProductRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableFuturesProductRecord(UpdatableFuturesProductRecord source) {
        symbol = source.symbol;
        description = source.description;
        maturity = source.maturity;
    }

    public FuturesProductRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FuturesProductRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The exchange symbol of the product.
     */
    public String symbol() {
        return symbol;
    }

    public void symbol(String value) {
        this.symbol = value;
    }

    /**
     * The description.
     */
    public String description() {
        return description;
    }

    public void description(String value) {
        this.description = value;
    }

    /**
     * The maturity of the contract.
     */
    public String maturity() {
        return maturity;
    }

    public void maturity(String value) {
        this.maturity = value;
    }
}
