package com.ixdefen.lbn.spi.record.futures;

/**
 * Read-only view of a futures requirement; every getter reads the wrapped
 * UpdatableFuturesRequirementRecord.
 */
public class FuturesRequirementRecord {

    private UpdatableFuturesRequirementRecord updatable;

    public FuturesRequirementRecord(UpdatableFuturesRequirementRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFuturesRequirementRecord getMutableCopy() {
        return new UpdatableFuturesRequirementRecord(updatable);
    }

    public Integer num() {
        return updatable.num();
    }

    public Boolean takerBuys() {
        return updatable.takerBuys();
    }

    public Integer quantity() {
        return updatable.quantity();
    }

    public Integer quantityFilled() {
        return updatable.quantityFilled();
    }

    public Integer quantityOutstanding() {
        return updatable.quantityOutstanding();
    }

    public String takerAccount() {
        return updatable.takerAccount();
    }

    public String submitId() {
        return updatable.submitId();
    }
}
