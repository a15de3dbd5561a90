package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for the profit of a deal: the profit amount and its currency, and the base and
 * terms rates with their currency pairs and bid and ask sides used to convert it.
 */
public class CUpdatableFXProfitRecord {
    private CFXProfitRecord immutableCache;
    private String ccy;
    private String profit;
    private String baseRate;
    private String baseRateCCYPair;
    private String baseCCYBidRate;
    private String baseCCYAskRate;
    private String termsRate;
    private String termsRateCCYPair;
    private String termsCCYBidRate;
    private String termsCCYAskRate;

    public CUpdatableFXProfitRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public CUpdatableFXProfitRecord(CUpdatableFXProfitRecord original) {
        ccy = original.ccy;
        profit = original.profit;
        baseRate = original.baseRate;
        baseRateCCYPair = original.baseRateCCYPair;
        baseCCYBidRate = original.baseCCYBidRate;
        baseCCYAskRate = original.baseCCYAskRate;
        termsRate = original.termsRate;
        termsRateCCYPair = original.termsRateCCYPair;
        termsCCYBidRate = original.termsCCYBidRate;
        termsCCYAskRate = original.termsCCYAskRate;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CFXProfitRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new CFXProfitRecord(this);
        }
        return immutableCache;
    }

    public String CCY() {
        return ccy;
    }

    public void CCY(String ccy) {
        this.ccy = ccy;
    }

    public String Profit() {
        return profit;
    }

    public void Profit(String profit) {
        this.profit = profit;
    }

    public String BaseRate() {
        return baseRate;
    }

    public void BaseRate(String baseRate) {
        this.baseRate = baseRate;
    }

    public String BaseRateCCYPair() {
        return baseRateCCYPair;
    }

    public void BaseRateCCYPair(String baseRateCCYPair) {
        this.baseRateCCYPair = baseRateCCYPair;
    }

    public String BaseCCYBidRate() {
        return baseCCYBidRate;
    }

    public void BaseCCYBidRate(String baseCCYBidRate) {
        this.baseCCYBidRate = baseCCYBidRate;
    }

    public String BaseCCYAskRate() {
        return baseCCYAskRate;
    }

    public void BaseCCYAskRate(String baseCCYAskRate) {
        this.baseCCYAskRate = baseCCYAskRate;
    }

    public String TermsRate() {
        return termsRate;
    }

    public void TermsRate(String termsRate) {
        this.termsRate = termsRate;
    }

    public String TermsRateCCYPair() {
        return termsRateCCYPair;
    }

    public void TermsRateCCYPair(String termsRateCCYPair) {
        this.termsRateCCYPair = termsRateCCYPair;
    }

    public String TermsCCYBidRate() {
        return termsCCYBidRate;
    }

    public void TermsCCYBidRate(String termsCCYBidRate) {
        this.termsCCYBidRate = termsCCYBidRate;
    }

    public String TermsCCYAskRate() {
        return termsCCYAskRate;
    }

    public void TermsCCYAskRate(String termsCCYAskRate) {
        this.termsCCYAskRate = termsCCYAskRate;
    }
}
