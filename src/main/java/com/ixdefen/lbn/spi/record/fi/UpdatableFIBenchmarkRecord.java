package com.ixdefen.lbn.spi.record.fi;

/**
 * Mutable builder for the benchmark of a fixed income leg; FIBenchmarkRecord is its read-only view.
 */
public class UpdatableFIBenchmarkRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FIBenchmarkRecord immutableInstance;

    private String description;
    private String currency;
    private String coupon;
    private String maturityDate;
    private String whenIssued;
    private UpdatableFIIdentifierRecord identifier;
    private String priceBid;
    private String priceBidType;
    private String priceBidTypeTag;
    private String priceAsk;
    private String priceAskType;
    private String priceAskTypeTag;
    private String yieldBid;
    private String yieldAsk;

    public UpdatableFIBenchmarkRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableFIBenchmarkRecord(UpdatableFIBenchmarkRecord source) {
        description = source.description;
        currency = source.currency;
        coupon = source.coupon;
        maturityDate = source.maturityDate;
        whenIssued = source.whenIssued;
        if (source.identifier != null) {
            identifier = new UpdatableFIIdentifierRecord(source.identifier);
        }
        priceBid = source.priceBid;
        priceBidType = source.priceBidType;
        priceBidTypeTag = source.priceBidTypeTag;
        priceAsk = source.priceAsk;
        priceAskType = source.priceAskType;
        priceAskTypeTag = source.priceAskTypeTag;
        yieldBid = source.yieldBid;
        yieldAsk = source.yieldAsk;
    }

    public FIBenchmarkRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FIBenchmarkRecord(this);
        }
        return immutableInstance;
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
     * The currency.
     */
    public String Currency() {
        return currency;
    }

    public void Currency(String value) {
        this.currency = value;
    }

    /**
     * The coupon.
     */
    public String Coupon() {
        return coupon;
    }

    public void Coupon(String value) {
        this.coupon = value;
    }

    /**
     * The maturity date.
     */
    public String MaturityDate() {
        return maturityDate;
    }

    public void MaturityDate(String value) {
        this.maturityDate = value;
    }

    /**
     * The when-issued flag of the benchmark.
     */
    public String WhenIssued() {
        return whenIssued;
    }

    public void WhenIssued(String value) {
        this.whenIssued = value;
    }

    /**
     * The identifier of the benchmark instrument, or null when none is set.
     */
    public FIIdentifierRecord Identifier() {
        return identifier == null ? null : identifier.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void Identifier(UpdatableFIIdentifierRecord value) {
        this.identifier = value;
    }

    /**
     * The price bid.
     */
    public String PriceBid() {
        return priceBid;
    }

    public void PriceBid(String value) {
        this.priceBid = value;
    }

    /**
     * The price bid type.
     */
    public String PriceBidType() {
        return priceBidType;
    }

    public void PriceBidType(String value) {
        this.priceBidType = value;
    }

    /**
     * The price bid type tag.
     */
    public String PriceBidTypeTag() {
        return priceBidTypeTag;
    }

    public void PriceBidTypeTag(String value) {
        this.priceBidTypeTag = value;
    }

    /**
     * The price ask.
     */
    public String PriceAsk() {
        return priceAsk;
    }

    public void PriceAsk(String value) {
        this.priceAsk = value;
    }

    /**
     * The price ask type.
     */
    public String PriceAskType() {
        return priceAskType;
    }

    public void PriceAskType(String value) {
        this.priceAskType = value;
    }

    /**
     * The price ask type tag.
     */
    public String PriceAskTypeTag() {
        return priceAskTypeTag;
    }

    public void PriceAskTypeTag(String value) {
        this.priceAskTypeTag = value;
    }

    /**
     * The yield bid.
     */
    public String YieldBid() {
        return yieldBid;
    }

    public void YieldBid(String value) {
        this.yieldBid = value;
    }

    /**
     * The yield ask.
     */
    public String YieldAsk() {
        return yieldAsk;
    }

    public void YieldAsk(String value) {
        this.yieldAsk = value;
    }
}
