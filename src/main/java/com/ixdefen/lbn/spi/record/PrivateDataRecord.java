package com.ixdefen.lbn.spi.record;

/**
 * Read-only private data of an order.
 */
public class PrivateDataRecord {
    private UpdatablePrivateDataRecord updatable;

    public PrivateDataRecord(UpdatablePrivateDataRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatablePrivateDataRecord getMutableCopy() {
        return new UpdatablePrivateDataRecord(updatable);
    }

    public Boolean getMonitoring() {
        return updatable.getMonitoring();
    }

    public Boolean getActivated() {
        return updatable.getActivated();
    }

    public String getMarkup() {
        return updatable.getMarkup();
    }

    public String getSlippage() {
        return updatable.getSlippage();
    }

    public String getBasemu() {
        return updatable.getBasemu();
    }

    public String getCustomermu() {
        return updatable.getCustomermu();
    }

    public String getVolmu() {
        return updatable.getVolmu();
    }

    public String getBranchmu() {
        return updatable.getBranchmu();
    }

    public String getTrackingPrice() {
        return updatable.getTrackingPrice();
    }

    public String getArchiveTime() {
        return updatable.getArchiveTime();
    }
}
