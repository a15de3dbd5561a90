/*
 * Collects a set of markup values, split by customer, volume, base, branch and slippage across
 * spot and forward, as strings. It hands them out as an FXCoreMarkupBreakdownRecord. Each getter
 * and setter pair only reads or writes one field, and nothing here combines the parts into a
 * total. The immutable record is built once on request and then cached.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableFXCoreMarkupBreakdownRecord {
    /**
     * Null until getImmutableInstance is first called; left out of the copy constructor so each
     * copy builds its own record.
     */
    private FXCoreMarkupBreakdownRecord immutableCache;
    private String customerSpotMarkup;
    private String volumeSpotMarkup;
    private String baseSpotMarkup;
    private String customerForwardMarkup;
    private String volumeForwardMarkup;
    private String baseForwardMarkup;
    /**
     * Only a spot slippage value exists; there is no forward counterpart.
     */
    private String slippageSpotMarkup;
    private String branchSpotMarkup;
    private String branchForwardMarkup;

    public UpdatableFXCoreMarkupBreakdownRecord() {
    }

    /**
     * Copies all nine markup strings but not the cached record.
     */
    public UpdatableFXCoreMarkupBreakdownRecord(UpdatableFXCoreMarkupBreakdownRecord original) {
        customerSpotMarkup = original.customerSpotMarkup;
        volumeSpotMarkup = original.volumeSpotMarkup;
        baseSpotMarkup = original.baseSpotMarkup;
        customerForwardMarkup = original.customerForwardMarkup;
        volumeForwardMarkup = original.volumeForwardMarkup;
        baseForwardMarkup = original.baseForwardMarkup;
        slippageSpotMarkup = original.slippageSpotMarkup;
        branchSpotMarkup = original.branchSpotMarkup;
        branchForwardMarkup = original.branchForwardMarkup;
    }

    /**
     * The first call creates the record from this object and keeps it. Later calls return the same
     * instance even if setters ran in between.
     */
    public FXCoreMarkupBreakdownRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXCoreMarkupBreakdownRecord(this);
        }
        return immutableCache;
    }

    /**
     * Getters and setters share one name and differ only by their parameter list; the getter has
     * none, and the setter takes the new value.
     */
    public String CustomerSpotMarkup() {
        return customerSpotMarkup;
    }

    public String VolumeSpotMarkup() {
        return volumeSpotMarkup;
    }

    public String BaseSpotMarkup() {
        return baseSpotMarkup;
    }

    public String CustomerForwardMarkup() {
        return customerForwardMarkup;
    }

    public String VolumeForwardMarkup() {
        return volumeForwardMarkup;
    }

    public String BaseForwardMarkup() {
        return baseForwardMarkup;
    }

    public String SlippageSpotMarkup() {
        return slippageSpotMarkup;
    }

    public void CustomerSpotMarkup(String customerSpotMarkup) {
        this.customerSpotMarkup = customerSpotMarkup;
    }

    public void VolumeSpotMarkup(String volumeSpotMarkup) {
        this.volumeSpotMarkup = volumeSpotMarkup;
    }

    public void BaseSpotMarkup(String baseSpotMarkup) {
        this.baseSpotMarkup = baseSpotMarkup;
    }

    public void CustomerForwardMarkup(String customerForwardMarkup) {
        this.customerForwardMarkup = customerForwardMarkup;
    }

    public void VolumeForwardMarkup(String volumeForwardMarkup) {
        this.volumeForwardMarkup = volumeForwardMarkup;
    }

    public void BaseForwardMarkup(String baseForwardMarkup) {
        this.baseForwardMarkup = baseForwardMarkup;
    }

    public void SlippageSpotMarkup(String slippageSpotMarkup) {
        this.slippageSpotMarkup = slippageSpotMarkup;
    }

    /**
     * The branch markups are declared after the others, but they follow the same get and set
     * pattern.
     */
    public String BranchSpotMarkup() {
        return branchSpotMarkup;
    }

    public void BranchSpotMarkup(String branchSpotMarkup) {
        this.branchSpotMarkup = branchSpotMarkup;
    }

    public String BranchForwardMarkup() {
        return branchForwardMarkup;
    }

    public void BranchForwardMarkup(String branchForwardMarkup) {
        this.branchForwardMarkup = branchForwardMarkup;
    }
}
