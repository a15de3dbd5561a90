package com.ixdefen.lbn.spi.record.futures;

import java.util.Enumeration;

/**
 * Read-only view of a futures leg; every getter reads the wrapped UpdatableFuturesLegRecord.
 */
public class FuturesLegRecord {

    private UpdatableFuturesLegRecord updatable;

    public FuturesLegRecord(UpdatableFuturesLegRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFuturesLegRecord getMutableCopy() {
        return new UpdatableFuturesLegRecord(updatable);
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

    public String contractSize() {
        return updatable.contractSize();
    }

    public String contractUnits() {
        return updatable.contractUnits();
    }

    public FuturesProductRecord product() {
        return updatable.product();
    }

    public FuturesQuoteRecord quote() {
        return updatable.quote();
    }

    public int numRequirements() {
        return updatable.numRequirements();
    }

    public Enumeration<FuturesRequirementRecord> requirements() {
        return updatable.requirements();
    }
}
