package com.ixdefen.lbn.spi.record.common;

import com.ixdefen.lbn.spi.record.MIFIDSideType;
import com.ixdefen.lbn.spi.record.PriceForm;
import com.ixdefen.lbn.spi.record.fx.ThresholdType;

/**
 * Read-only regulatory fields shared by the requirements of every asset type; each asset type
 * extends it with its own fields.
 */
public abstract class CCommonRequirementRegulatoryRecord {
    private CUpdatableCommonRequirementRegulatoryRecord updatable;

    public CCommonRequirementRegulatoryRecord(CUpdatableCommonRequirementRegulatoryRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Each concrete record gives its own updatable copy.
     */
    public abstract CUpdatableCommonRequirementRegulatoryRecord getMutableCopy();

    public PriceForm getPriceForm() {
        return updatable.getPriceForm();
    }

    public String getDerivativeNotional() {
        return updatable.getDerivativeNotional();
    }

    public Boolean getSftIndicator() {
        return updatable.getSftIndicator();
    }

    public ThresholdType getThreshold() {
        return updatable.getThreshold();
    }

    public String getBuyerLei() {
        return updatable.getBuyerLei();
    }

    public String getSellerLei() {
        return updatable.getSellerLei();
    }

    public MIFIDSideType getMifidDecisionMaker() {
        return updatable.getMifidDecisionMaker();
    }

    public MIFIDSideType getMifidCountryOfBranch() {
        return updatable.getMifidCountryOfBranch();
    }
}
