package com.ixdefen.lbn.spi.record;

/**
 * Read-only numbered payment method a deal supports.
 */
public class SupportedPaymentMethodRecord {
    private UpdatableSupportedPaymentMethodRecord updatable;

    public SupportedPaymentMethodRecord(UpdatableSupportedPaymentMethodRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableSupportedPaymentMethodRecord getMutableCopy() {
        return new UpdatableSupportedPaymentMethodRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public PaymentMethod SupportedPaymentMethod() {
        return updatable.SupportedPaymentMethod();
    }
}
