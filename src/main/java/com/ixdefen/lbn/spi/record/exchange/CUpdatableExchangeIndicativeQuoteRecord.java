package com.ixdefen.lbn.spi.record.exchange;

/**
 * Mutable builder for the indicative quote of an exchange leg; CExchangeIndicativeQuoteRecord is
 * its read-only view.
 */
public class CUpdatableExchangeIndicativeQuoteRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CExchangeIndicativeQuoteRecord immutableInstance;

    private String strikePrice;

    public CUpdatableExchangeIndicativeQuoteRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableExchangeIndicativeQuoteRecord(CUpdatableExchangeIndicativeQuoteRecord source) {
        strikePrice = source.strikePrice;
    }

    public CExchangeIndicativeQuoteRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CExchangeIndicativeQuoteRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The strike price.
     */
    public String StrikePrice() {
        return strikePrice;
    }

    public void StrikePrice(String value) {
        this.strikePrice = value;
    }
}
