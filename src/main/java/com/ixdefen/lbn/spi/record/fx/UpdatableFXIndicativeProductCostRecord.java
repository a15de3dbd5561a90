package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for an indicative product cost in the base and terms currencies.
 */
public class UpdatableFXIndicativeProductCostRecord {
    private FXIndicativeProductCostRecord immutableCache;
    private String baseProductCost;
    private String termsProductCost;

    public UpdatableFXIndicativeProductCostRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableFXIndicativeProductCostRecord(UpdatableFXIndicativeProductCostRecord original) {
        baseProductCost = original.baseProductCost;
        termsProductCost = original.termsProductCost;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public FXIndicativeProductCostRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXIndicativeProductCostRecord(this);
        }
        return immutableCache;
    }

    public String BaseProductCost() {
        return baseProductCost;
    }

    public void BaseProductCost(String baseProductCost) {
        this.baseProductCost = baseProductCost;
    }

    public String TermsProductCost() {
        return termsProductCost;
    }

    public void TermsProductCost(String termsProductCost) {
        this.termsProductCost = termsProductCost;
    }
}
