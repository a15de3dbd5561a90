package com.ixdefen.lbn.spi.record.fi;

/**
 * Mutable builder for a fixed income indicative quote; FIIndicativeQuoteRecord is its read-only
 * view.
 */
public class UpdatableFIIndicativeQuoteRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FIIndicativeQuoteRecord immutableInstance;

    private FIQuoteSide side;
    private String price;
    private String yield;
    private String spread;
    private String quantity;
    private String accruedInterest;
    private String accruedDays;
    private String settlementDate;
    private String reference;

    public UpdatableFIIndicativeQuoteRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableFIIndicativeQuoteRecord(UpdatableFIIndicativeQuoteRecord source) {
        side = source.side;
        price = source.price;
        yield = source.yield;
        spread = source.spread;
        quantity = source.quantity;
        accruedInterest = source.accruedInterest;
        accruedDays = source.accruedDays;
        settlementDate = source.settlementDate;
        reference = source.reference;
    }

    public FIIndicativeQuoteRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FIIndicativeQuoteRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The side quoted: bid or ask.
     */
    public FIQuoteSide Side() {
        return side;
    }

    public void Side(FIQuoteSide value) {
        this.side = value;
    }

    /**
     * The price.
     */
    public String Price() {
        return price;
    }

    public void Price(String value) {
        this.price = value;
    }

    /**
     * The yield.
     */
    public String Yield() {
        return yield;
    }

    public void Yield(String value) {
        this.yield = value;
    }

    /**
     * The spread.
     */
    public String Spread() {
        return spread;
    }

    public void Spread(String value) {
        this.spread = value;
    }

    /**
     * The quantity.
     */
    public String Quantity() {
        return quantity;
    }

    public void Quantity(String value) {
        this.quantity = value;
    }

    /**
     * The accrued interest.
     */
    public String AccruedInterest() {
        return accruedInterest;
    }

    public void AccruedInterest(String value) {
        this.accruedInterest = value;
    }

    /**
     * The accrued days.
     */
    public String AccruedDays() {
        return accruedDays;
    }

    public void AccruedDays(String value) {
        this.accruedDays = value;
    }

    /**
     * The settlement date.
     */
    public String SettlementDate() {
        return settlementDate;
    }

    public void SettlementDate(String value) {
        this.settlementDate = value;
    }

    /**
     * The reference of the quote.
     */
    public String Reference() {
        return reference;
    }

    public void Reference(String value) {
        this.reference = value;
    }
}
