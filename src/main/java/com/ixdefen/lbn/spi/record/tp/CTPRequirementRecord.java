package com.ixdefen.lbn.spi.record.tp;

/**
 * Read-only view of a TP requirement; every getter reads the wrapped CUpdatableTPRequirementRecord.
 */
public class CTPRequirementRecord {

    private CUpdatableTPRequirementRecord updatable;

    public CTPRequirementRecord(CUpdatableTPRequirementRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableTPRequirementRecord getMutableCopy() {
        return new CUpdatableTPRequirementRecord(updatable);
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

    public String MakerAccount() {
        return updatable.MakerAccount();
    }

    public String TakerAccount() {
        return updatable.TakerAccount();
    }

    public String AccountID() {
        return updatable.AccountID();
    }

    public String AccountLongName() {
        return updatable.AccountLongName();
    }

    public String ParentMakerReference() {
        return updatable.ParentMakerReference();
    }

    public String ParentTakerReference() {
        return updatable.ParentTakerReference();
    }

    public String CancellationReason() {
        return updatable.CancellationReason();
    }

    public String CancelledByName() {
        return updatable.CancelledByName();
    }
}
