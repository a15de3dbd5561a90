package com.ixdefen.lbn.spi.record.exchange;

/**
 * Mutable builder for the product traded on an exchange leg; CExchangeDealProductRecord is its
 * read-only view.
 */
public class CUpdatableExchangeDealProductRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CExchangeDealProductRecord immutableInstance;

    private String symbol;
    private String description;
    private String maturity;

    public CUpdatableExchangeDealProductRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableExchangeDealProductRecord(CUpdatableExchangeDealProductRecord source) {
        symbol = source.symbol;
        description = source.description;
        maturity = source.maturity;
    }

    public CExchangeDealProductRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CExchangeDealProductRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The exchange symbol of the product.
     */
    public String Symbol() {
        return symbol;
    }

    public void Symbol(String value) {
        this.symbol = value;
    }

    /**
     * The description.
     */
    public String Description() {
        return description;
    }

    public void Description(String value) {
        this.description = value;
    }

    /**
     * The maturity of the product.
     */
    public String Maturity() {
        return maturity;
    }

    public void Maturity(String value) {
        this.maturity = value;
    }
}
