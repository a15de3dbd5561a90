package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.fx.FXMarkupBreakdownRecord;

/**
 * Read-only fill of an order.
 */
public class FillElementRecord {
    private UpdatableFillElementRecord updatable;

    public FillElementRecord(UpdatableFillElementRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableFillElementRecord getMutableCopy() {
        return new UpdatableFillElementRecord(updatable);
    }

    public Integer getNum() {
        return updatable.getNum();
    }

    public String getGidId() {
        return updatable.getGidId();
    }

    public String getSubmitId() {
        return updatable.getSubmitId();
    }

    public Boolean getCreateResidue() {
        return updatable.getCreateResidue();
    }

    public Boolean getDealDone() {
        return updatable.getDealDone();
    }

    public String getAmount() {
        return updatable.getAmount();
    }

    public String getAllIn() {
        return updatable.getAllIn();
    }

    public String getFillDealRemark() {
        return updatable.getFillDealRemark();
    }

    public String getFwdPts() {
        return updatable.getFwdPts();
    }

    public String getSpotPrice() {
        return updatable.getSpotPrice();
    }

    public String getFilledBy() {
        return updatable.getFilledBy();
    }

    public String getFillDate() {
        return updatable.getFillDate();
    }

    public String getFillTime() {
        return updatable.getFillTime();
    }

    public String getSpotMarkup() {
        return updatable.getSpotMarkup();
    }

    public String getFwdMarkup() {
        return updatable.getFwdMarkup();
    }

    public FXMarkupBreakdownRecord getMarkupBreakdownRecord() {
        return updatable.getMarkupBreakdownRecord();
    }

    public ValueDateRecord getValueDateRecord() {
        return updatable.getValueDateRecord();
    }
}
