package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.fx.FXMarkupBreakdownRecord;
import com.ixdefen.lbn.spi.record.fx.UpdatableFXMarkupBreakdownRecord;

/**
 * Updatable fill of an order: the filled amount and prices, who filled it and when, its markups and
 * value date.
 */
public class UpdatableFillElementRecord {
    private FillElementRecord immutableInstance;

    private Integer num;
    private String gidId;
    private String submitId;
    private Boolean createResidue;
    private Boolean dealDone;
    private String amount;
    private String allIn;
    private String fillDealRemark;
    private String fwdPts;
    private String spotPrice;
    private String filledBy;
    private String fillDate;
    private String fillTime;
    private String spotMarkup;
    private String fwdMarkup;
    private UpdatableFXMarkupBreakdownRecord markupBreakdown;
    private UpdatableValueDateRecord valueDate;

    public UpdatableFillElementRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public UpdatableFillElementRecord(UpdatableFillElementRecord original) {
        super();
        num = original.num;
        gidId = original.gidId;
        submitId = original.submitId;
        createResidue = original.createResidue;
        dealDone = original.dealDone;
        amount = original.amount;
        allIn = original.allIn;
        fillDealRemark = original.fillDealRemark;
        fwdPts = original.fwdPts;
        spotPrice = original.spotPrice;
        filledBy = original.filledBy;
        fillDate = original.fillDate;
        fillTime = original.fillTime;
        spotMarkup = original.spotMarkup;
        fwdMarkup = original.fwdMarkup;
        if (original.markupBreakdown != null) {
            markupBreakdown = new UpdatableFXMarkupBreakdownRecord(original.markupBreakdown);
        }
        if (original.valueDate != null) {
            valueDate = new UpdatableValueDateRecord(original.valueDate);
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public FillElementRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FillElementRecord(this);
        }
        return immutableInstance;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getGidId() {
        return gidId;
    }

    public void setGidId(String gidId) {
        this.gidId = gidId;
    }

    public String getSubmitId() {
        return submitId;
    }

    public void setSubmitId(String submitId) {
        this.submitId = submitId;
    }

    public Boolean getCreateResidue() {
        return createResidue;
    }

    public void setCreateResidue(Boolean createResidue) {
        this.createResidue = createResidue;
    }

    public Boolean getDealDone() {
        return dealDone;
    }

    public void setDealDone(Boolean dealDone) {
        this.dealDone = dealDone;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAllIn() {
        return allIn;
    }

    public void setAllIn(String allIn) {
        this.allIn = allIn;
    }

    public String getFillDealRemark() {
        return fillDealRemark;
    }

    public void setFillDealRemark(String fillDealRemark) {
        this.fillDealRemark = fillDealRemark;
    }

    public String getFwdPts() {
        return fwdPts;
    }

    public void setFwdPts(String fwdPts) {
        this.fwdPts = fwdPts;
    }

    public String getSpotPrice() {
        return spotPrice;
    }

    public void setSpotPrice(String spotPrice) {
        this.spotPrice = spotPrice;
    }

    public String getFilledBy() {
        return filledBy;
    }

    public void setFilledBy(String filledBy) {
        this.filledBy = filledBy;
    }

    public String getFillDate() {
        return fillDate;
    }

    public void setFillDate(String fillDate) {
        this.fillDate = fillDate;
    }

    public String getFillTime() {
        return fillTime;
    }

    public void setFillTime(String fillTime) {
        this.fillTime = fillTime;
    }

    public String getSpotMarkup() {
        return spotMarkup;
    }

    public void setSpotMarkup(String spotMarkup) {
        this.spotMarkup = spotMarkup;
    }

    public String getFwdMarkup() {
        return fwdMarkup;
    }

    public void setFwdMarkup(String fwdMarkup) {
        this.fwdMarkup = fwdMarkup;
    }

    public FXMarkupBreakdownRecord getMarkupBreakdownRecord() {
        if (markupBreakdown != null) {
            return markupBreakdown.getImmutableInstance();
        }
        return null;
    }

    public void setMarkupBreakdownRecord(UpdatableFXMarkupBreakdownRecord markupBreakdown) {
        this.markupBreakdown = markupBreakdown;
    }

    public ValueDateRecord getValueDateRecord() {
        if (valueDate != null) {
            return valueDate.getImmutableInstance();
        }
        return null;
    }

    public void setValueDateRecord(UpdatableValueDateRecord valueDate) {
        this.valueDate = valueDate;
    }
}
