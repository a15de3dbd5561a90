package com.ixdefen.lbn.spi.record.irs;

/**
 * Read-only view of an IRS requirement; every getter reads the wrapped UpdatableIRSRequirement.
 */
public class IRSRequirement {

    private UpdatableIRSRequirement updatable;

    public IRSRequirement(UpdatableIRSRequirement updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSRequirement getMutableCopy() {
        return new UpdatableIRSRequirement(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public Boolean TakerBuys() {
        return updatable.TakerBuys();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String QuantityFilled() {
        return updatable.QuantityFilled();
    }

    public String QuantityOutstanding() {
        return updatable.QuantityOutstanding();
    }

    public String TakerAccount() {
        return updatable.TakerAccount();
    }

    public String TakerAccountFullName() {
        return updatable.TakerAccountFullName();
    }

    public String TakerCustomer() {
        return updatable.TakerCustomer();
    }

    public String TakerCustomerFullName() {
        return updatable.TakerCustomerFullName();
    }
}
