package com.ixdefen.lbn.spi.record;

/**
 * Read-only hedge information of a deal.
 */
public class HedgeInfoRecord {
    private UpdatableHedgeInfoRecord updatable;

    public HedgeInfoRecord(UpdatableHedgeInfoRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableHedgeInfoRecord getMutableCopy() {
        return new UpdatableHedgeInfoRecord(updatable);
    }

    public String getHedgeDealType() {
        return updatable.getHedgeDealType();
    }

    public String getActionType() {
        return updatable.getActionType();
    }

    public String getAcceptMethod() {
        return updatable.getAcceptMethod();
    }

    public String getAlgorithm() {
        return updatable.getAlgorithm();
    }

    public String getBucketId() {
        return updatable.getBucketId();
    }

    public String getCcyPair() {
        return updatable.getCcyPair();
    }

    public Boolean isSyntheticSpot() {
        return updatable.isSyntheticSpot();
    }

    public String getReason() {
        return updatable.getReason();
    }

    public String getOpenQty() {
        return updatable.getOpenQty();
    }

    public String getSentQty() {
        return updatable.getSentQty();
    }

    public String getHedgedQty() {
        return updatable.getHedgedQty();
    }

    public String getAveragePrice() {
        return updatable.getAveragePrice();
    }

    public String getTargetPercent() {
        return updatable.getTargetPercent();
    }

    public String getThresholdAmount() {
        return updatable.getThresholdAmount();
    }

    public String getToleranceAmount() {
        return updatable.getToleranceAmount();
    }

    public String getTermsToRiskRate() {
        return updatable.getTermsToRiskRate();
    }

    public String getProfitAmtHedge() {
        return updatable.getProfitAmtHedge();
    }

    public String getProfitAmtMarkup() {
        return updatable.getProfitAmtMarkup();
    }

    public String getProfitPipsHedge() {
        return updatable.getProfitPipsHedge();
    }

    public String getProfitPipsMarkup() {
        return updatable.getProfitPipsMarkup();
    }
}
