package com.ixdefen.lbn.spi.record;

/**
 * Updatable hedge information of a deal: how it was hedged, the quantities and the profit of the
 * hedge and the markup.
 */
public class UpdatableHedgeInfoRecord {
    private HedgeInfoRecord immutableInstance;

    private String hedgeDealType;
    private String actionType;
    private String acceptMethod;
    private String algorithm;
    private String bucketId;
    private String ccyPair;
    private Boolean syntheticSpot;
    private String reason;
    private String openQty;
    private String sentQty;
    private String hedgedQty;
    private String averagePrice;
    private String targetPercent;
    private String thresholdAmount;
    private String toleranceAmount;
    private String termsToRiskRate;
    private String profitAmtHedge;
    private String profitAmtMarkup;
    private String profitPipsHedge;
    private String profitPipsMarkup;

    public UpdatableHedgeInfoRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableHedgeInfoRecord(UpdatableHedgeInfoRecord original) {
        super();
        hedgeDealType = original.hedgeDealType;
        actionType = original.actionType;
        acceptMethod = original.acceptMethod;
        algorithm = original.algorithm;
        bucketId = original.bucketId;
        ccyPair = original.ccyPair;
        syntheticSpot = original.syntheticSpot;
        reason = original.reason;
        openQty = original.openQty;
        sentQty = original.sentQty;
        hedgedQty = original.hedgedQty;
        averagePrice = original.averagePrice;
        targetPercent = original.targetPercent;
        thresholdAmount = original.thresholdAmount;
        toleranceAmount = original.toleranceAmount;
        termsToRiskRate = original.termsToRiskRate;
        profitAmtHedge = original.profitAmtHedge;
        profitAmtMarkup = original.profitAmtMarkup;
        profitPipsHedge = original.profitPipsHedge;
        profitPipsMarkup = original.profitPipsMarkup;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public HedgeInfoRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new HedgeInfoRecord(this);
        }
        return immutableInstance;
    }

    public String getHedgeDealType() {
        return hedgeDealType;
    }

    public void setHedgeDealType(String hedgeDealType) {
        this.hedgeDealType = hedgeDealType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAcceptMethod() {
        return acceptMethod;
    }

    public void setAcceptMethod(String acceptMethod) {
        this.acceptMethod = acceptMethod;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getCcyPair() {
        return ccyPair;
    }

    public void setCcyPair(String ccyPair) {
        this.ccyPair = ccyPair;
    }

    public Boolean isSyntheticSpot() {
        return syntheticSpot;
    }

    public void setSyntheticSpot(Boolean syntheticSpot) {
        this.syntheticSpot = syntheticSpot;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOpenQty() {
        return openQty;
    }

    public void setOpenQty(String openQty) {
        this.openQty = openQty;
    }

    public String getSentQty() {
        return sentQty;
    }

    public void setSentQty(String sentQty) {
        this.sentQty = sentQty;
    }

    public String getHedgedQty() {
        return hedgedQty;
    }

    public void setHedgedQty(String hedgedQty) {
        this.hedgedQty = hedgedQty;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getTargetPercent() {
        return targetPercent;
    }

    public void setTargetPercent(String targetPercent) {
        this.targetPercent = targetPercent;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getToleranceAmount() {
        return toleranceAmount;
    }

    public void setToleranceAmount(String toleranceAmount) {
        this.toleranceAmount = toleranceAmount;
    }

    public String getTermsToRiskRate() {
        return termsToRiskRate;
    }

    public void setTermsToRiskRate(String termsToRiskRate) {
        this.termsToRiskRate = termsToRiskRate;
    }

    public String getProfitAmtHedge() {
        return profitAmtHedge;
    }

    public void setProfitAmtHedge(String profitAmtHedge) {
        this.profitAmtHedge = profitAmtHedge;
    }

    public String getProfitAmtMarkup() {
        return profitAmtMarkup;
    }

    public void setProfitAmtMarkup(String profitAmtMarkup) {
        this.profitAmtMarkup = profitAmtMarkup;
    }

    public String getProfitPipsHedge() {
        return profitPipsHedge;
    }

    public void setProfitPipsHedge(String profitPipsHedge) {
        this.profitPipsHedge = profitPipsHedge;
    }

    public String getProfitPipsMarkup() {
        return profitPipsMarkup;
    }

    public void setProfitPipsMarkup(String profitPipsMarkup) {
        this.profitPipsMarkup = profitPipsMarkup;
    }
}
