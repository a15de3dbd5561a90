package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for an indicative quote of a cross component: the quoted spot, forward points and
 * all-in rate, the reference rates they were derived from, slippage and limit order markup.
 */
public class CUpdatableFXIndicativeQuoteRecord {
    private CFXIndicativeQuoteRecord immutableCache;
    private String spotPrice;
    private String forwardPoints;
    private String allIn;
    private Integer timeToLive;
    private String reference;
    private String referenceSpot;
    private String referenceForwards;
    private String referenceAllIn;
    private String slippage;
    private String limitOrderMarkup;
    private Integer spotDecimalPlaces;

    public CUpdatableFXIndicativeQuoteRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public CUpdatableFXIndicativeQuoteRecord(CUpdatableFXIndicativeQuoteRecord original) {
        spotPrice = original.spotPrice;
        forwardPoints = original.forwardPoints;
        allIn = original.allIn;
        timeToLive = original.timeToLive;
        reference = original.reference;
        referenceSpot = original.referenceSpot;
        referenceForwards = original.referenceForwards;
        referenceAllIn = original.referenceAllIn;
        slippage = original.slippage;
        limitOrderMarkup = original.limitOrderMarkup;
        spotDecimalPlaces = original.spotDecimalPlaces;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CFXIndicativeQuoteRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new CFXIndicativeQuoteRecord(this);
        }
        return immutableCache;
    }

    public String SpotPrice() {
        return spotPrice;
    }

    public void SpotPrice(String spotPrice) {
        this.spotPrice = spotPrice;
    }

    public String ForwardPoints() {
        return forwardPoints;
    }

    public void ForwardPoints(String forwardPoints) {
        this.forwardPoints = forwardPoints;
    }

    public String AllIn() {
        return allIn;
    }

    public void AllIn(String allIn) {
        this.allIn = allIn;
    }

    public Integer TimeToLive() {
        return timeToLive;
    }

    public void TimeToLive(Integer timeToLive) {
        this.timeToLive = timeToLive;
    }

    public String Reference() {
        return reference;
    }

    public void Reference(String reference) {
        this.reference = reference;
    }

    public String ReferenceSpot() {
        return referenceSpot;
    }

    public void ReferenceSpot(String referenceSpot) {
        this.referenceSpot = referenceSpot;
    }

    public String ReferenceForwards() {
        return referenceForwards;
    }

    public void ReferenceForwards(String referenceForwards) {
        this.referenceForwards = referenceForwards;
    }

    public String ReferenceAllIn() {
        return referenceAllIn;
    }

    public void ReferenceAllIn(String referenceAllIn) {
        this.referenceAllIn = referenceAllIn;
    }

    public String Slippage() {
        return slippage;
    }

    public void Slippage(String slippage) {
        this.slippage = slippage;
    }

    public String LimitOrderMarkup() {
        return limitOrderMarkup;
    }

    public void LimitOrderMarkup(String limitOrderMarkup) {
        this.limitOrderMarkup = limitOrderMarkup;
    }

    public Integer SpotDecimalPlaces() {
        return spotDecimalPlaces;
    }

    public void SpotDecimalPlaces(Integer spotDecimalPlaces) {
        this.spotDecimalPlaces = spotDecimalPlaces;
    }
}
