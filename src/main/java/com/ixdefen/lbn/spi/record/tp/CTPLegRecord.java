package com.ixdefen.lbn.spi.record.tp;

import java.util.Enumeration;

/**
 * Read-only view of a TP leg; every getter reads the wrapped CUpdatableTPLegRecord.
 */
public class CTPLegRecord {

    private CUpdatableTPLegRecord updatable;

    public CTPLegRecord(CUpdatableTPLegRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableTPLegRecord getMutableCopy() {
        return new CUpdatableTPLegRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public String DealtAmount() {
        return updatable.DealtAmount();
    }

    public String CreditAmount() {
        return updatable.CreditAmount();
    }

    public String AmountOutstanding() {
        return updatable.AmountOutstanding();
    }

    public String ValueDate() {
        return updatable.ValueDate();
    }

    public String ValueDateType() {
        return updatable.ValueDateType();
    }

    public Enumeration<CTPRequirementRecord> Requirements() {
        return updatable.Requirements();
    }
}
