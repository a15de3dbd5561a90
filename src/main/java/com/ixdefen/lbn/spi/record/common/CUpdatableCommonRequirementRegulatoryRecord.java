package com.ixdefen.lbn.spi.record.common;

import com.ixdefen.lbn.spi.record.MIFIDSideType;
import com.ixdefen.lbn.spi.record.PriceForm;
import com.ixdefen.lbn.spi.record.fx.ThresholdType;

/**
 * Updatable regulatory fields shared by the requirements of every asset type: price form, notional
 * change, flags, threshold, LEIs and MiFID decision data.
 */
public abstract class CUpdatableCommonRequirementRegulatoryRecord {
    private PriceForm priceForm;
    private String derivativeNotional;
    private Boolean sftIndicator;
    private Boolean blockIndicator;
    private ThresholdType threshold;
    private String buyerLei;
    private String sellerLei;
    private MIFIDSideType mifidDecisionMaker;
    private MIFIDSideType mifidCountryOfBranch;

    public CUpdatableCommonRequirementRegulatoryRecord() {
    }

    /**
     * Copies every field of the original.
     */
    public CUpdatableCommonRequirementRegulatoryRecord(CUpdatableCommonRequirementRegulatoryRecord original) {
        super();
        priceForm = original.priceForm;
        derivativeNotional = original.derivativeNotional;
        sftIndicator = original.sftIndicator;
        blockIndicator = original.blockIndicator;
        threshold = original.threshold;
        buyerLei = original.buyerLei;
        sellerLei = original.sellerLei;
        mifidDecisionMaker = original.mifidDecisionMaker;
        mifidCountryOfBranch = original.mifidCountryOfBranch;
    }

    /**
     * Each concrete record gives its own read-only view.
     */
    public abstract CCommonRequirementRegulatoryRecord getImmutableInstance();

    public PriceForm getPriceForm() {
        return priceForm;
    }

    public void setPriceForm(PriceForm priceForm) {
        this.priceForm = priceForm;
    }

    public String getDerivativeNotional() {
        return derivativeNotional;
    }

    public void setDerivativeNotional(String derivativeNotional) {
        this.derivativeNotional = derivativeNotional;
    }

    public Boolean getSftIndicator() {
        return sftIndicator;
    }

    public void setSftIndicator(Boolean sftIndicator) {
        this.sftIndicator = sftIndicator;
    }

    public Boolean getBlockIndicator() {
        return blockIndicator;
    }

    public void setBlockIndicator(Boolean blockIndicator) {
        this.blockIndicator = blockIndicator;
    }

    public ThresholdType getThreshold() {
        return threshold;
    }

    public void setThreshold(ThresholdType threshold) {
        this.threshold = threshold;
    }

    public String getBuyerLei() {
        return buyerLei;
    }

    public void setBuyerLei(String buyerLei) {
        this.buyerLei = buyerLei;
    }

    public String getSellerLei() {
        return sellerLei;
    }

    public void setSellerLei(String sellerLei) {
        this.sellerLei = sellerLei;
    }

    public MIFIDSideType getMifidDecisionMaker() {
        return mifidDecisionMaker;
    }

    public void setMifidDecisionMaker(MIFIDSideType mifidDecisionMaker) {
        this.mifidDecisionMaker = mifidDecisionMaker;
    }

    public MIFIDSideType getMifidCountryOfBranch() {
        return mifidCountryOfBranch;
    }

    public void setMifidCountryOfBranch(MIFIDSideType mifidCountryOfBranch) {
        this.mifidCountryOfBranch = mifidCountryOfBranch;
    }
}
