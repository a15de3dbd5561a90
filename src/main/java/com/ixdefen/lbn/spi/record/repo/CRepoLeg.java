package com.ixdefen.lbn.spi.record.repo;

import java.util.Enumeration;

/**
 * Read-only view of a repo leg; every getter reads the wrapped CUpdatableRepoLeg.
 */
public class CRepoLeg {

    private CUpdatableRepoLeg updatable;

    public CRepoLeg(CUpdatableRepoLeg updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoLeg getMutableCopy() {
        return new CUpdatableRepoLeg(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public Boolean TakerBorrows() {
        return updatable.TakerBorrows();
    }

    public String Ccy() {
        return updatable.Ccy();
    }

    public String Cash() {
        return updatable.Cash();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String InterestAmount() {
        return updatable.InterestAmount();
    }

    public CRepoDeliveryType DeliveryType() {
        return updatable.DeliveryType();
    }

    public CRepoValueDate ValueDate() {
        return updatable.ValueDate();
    }

    public CRepoQuote Quote() {
        return updatable.Quote();
    }

    public CRepoBenchmark Benchmark() {
        return updatable.Benchmark();
    }

    public Enumeration<CRepoRequirement> Requirements() {
        return updatable.Requirements();
    }
}
