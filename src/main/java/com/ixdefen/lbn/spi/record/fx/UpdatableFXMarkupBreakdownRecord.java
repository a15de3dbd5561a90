package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable builder for the markup breakdown of a quote: the spot and forward markup parts by source,
 * plus the sight bill markup. Values are unparsed Strings and may be null.
 */
public class UpdatableFXMarkupBreakdownRecord {
    private FXMarkupBreakdownRecord immutableCache;
    private String customerSpotMarkup;
    private String volumeSpotMarkup;
    private String baseSpotMarkup;
    private String slippageSpotMarkup;
    private String branchSpotMarkup;
    private String customerForwardMarkup;
    private String volumeForwardMarkup;
    private String baseForwardMarkup;
    private String branchForwardMarkup;
    private String sightBillMarkup;

    public UpdatableFXMarkupBreakdownRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableFXMarkupBreakdownRecord(UpdatableFXMarkupBreakdownRecord original) {
        customerSpotMarkup = original.customerSpotMarkup;
        volumeSpotMarkup = original.volumeSpotMarkup;
        baseSpotMarkup = original.baseSpotMarkup;
        slippageSpotMarkup = original.slippageSpotMarkup;
        branchSpotMarkup = original.branchSpotMarkup;
        customerForwardMarkup = original.customerForwardMarkup;
        volumeForwardMarkup = original.volumeForwardMarkup;
        baseForwardMarkup = original.baseForwardMarkup;
        branchForwardMarkup = original.branchForwardMarkup;
        sightBillMarkup = original.sightBillMarkup;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public FXMarkupBreakdownRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXMarkupBreakdownRecord(this);
        }
        return immutableCache;
    }

    public String CustomerSpotMarkup() {
        return customerSpotMarkup;
    }

    public void CustomerSpotMarkup(String customerSpotMarkup) {
        this.customerSpotMarkup = customerSpotMarkup;
    }

    public String VolumeSpotMarkup() {
        return volumeSpotMarkup;
    }

    public void VolumeSpotMarkup(String volumeSpotMarkup) {
        this.volumeSpotMarkup = volumeSpotMarkup;
    }

    public String BaseSpotMarkup() {
        return baseSpotMarkup;
    }

    public void BaseSpotMarkup(String baseSpotMarkup) {
        this.baseSpotMarkup = baseSpotMarkup;
    }

    public String SlippageSpotMarkup() {
        return slippageSpotMarkup;
    }

    public void SlippageSpotMarkup(String slippageSpotMarkup) {
        this.slippageSpotMarkup = slippageSpotMarkup;
    }

    public String BranchSpotMarkup() {
        return branchSpotMarkup;
    }

    public void BranchSpotMarkup(String branchSpotMarkup) {
        this.branchSpotMarkup = branchSpotMarkup;
    }

    public String CustomerForwardMarkup() {
        return customerForwardMarkup;
    }

    public void CustomerForwardMarkup(String customerForwardMarkup) {
        this.customerForwardMarkup = customerForwardMarkup;
    }

    public String VolumeForwardMarkup() {
        return volumeForwardMarkup;
    }

    public void VolumeForwardMarkup(String volumeForwardMarkup) {
        this.volumeForwardMarkup = volumeForwardMarkup;
    }

    public String BaseForwardMarkup() {
        return baseForwardMarkup;
    }

    public void BaseForwardMarkup(String baseForwardMarkup) {
        this.baseForwardMarkup = baseForwardMarkup;
    }

    public String BranchForwardMarkup() {
        return branchForwardMarkup;
    }

    public void BranchForwardMarkup(String branchForwardMarkup) {
        this.branchForwardMarkup = branchForwardMarkup;
    }

    public String SightBillMarkup() {
        return sightBillMarkup;
    }

    public void SightBillMarkup(String sightBillMarkup) {
        this.sightBillMarkup = sightBillMarkup;
    }
}
