package com.ixdefen.lbn.spi.record.common;

import com.ixdefen.lbn.spi.record.MIFIDSideType;
import com.ixdefen.lbn.spi.record.UpdatableWaiverIndicatorRecord;
import com.ixdefen.lbn.spi.record.WaiverIndicatorRecord;
import com.ixdefen.lbn.spi.record.fx.ThresholdType;

/**
 * Updatable regulatory fields shared by the legs of every asset type: threshold, notional change,
 * buyer and seller LEIs, internal client and waiver indicator.
 */
public abstract class CUpdatableCommonLegRegulatoryRecord {
    private ThresholdType threshold;
    private String derivativeNotional;
    private String buyerLei;
    private String sellerLei;
    private MIFIDSideType internalClient;
    private UpdatableWaiverIndicatorRecord waiverIndicator;

    public CUpdatableCommonLegRegulatoryRecord() {
    }

    /**
     * Copies every field of the original.
     */
    public CUpdatableCommonLegRegulatoryRecord(CUpdatableCommonLegRegulatoryRecord original) {
        super();
        threshold = original.threshold;
        derivativeNotional = original.derivativeNotional;
        buyerLei = original.buyerLei;
        sellerLei = original.sellerLei;
        internalClient = original.internalClient;
        if (original.waiverIndicator != null) {
            waiverIndicator = new UpdatableWaiverIndicatorRecord(original.waiverIndicator);
        }
    }

    /**
     * Each concrete record gives its own read-only view.
     */
    public abstract CCommonLegRegulatoryRecord getImmutableInstance();

    public ThresholdType getThreshold() {
        return threshold;
    }

    public void setThreshold(ThresholdType threshold) {
        this.threshold = threshold;
    }

    public String getDerivativeNotional() {
        return derivativeNotional;
    }

    public void setDerivativeNotional(String derivativeNotional) {
        this.derivativeNotional = derivativeNotional;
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

    public MIFIDSideType getInternalClient() {
        return internalClient;
    }

    public void setInternalClient(MIFIDSideType internalClient) {
        this.internalClient = internalClient;
    }

    public WaiverIndicatorRecord getWaiverIndicator() {
        if (waiverIndicator != null) {
            return waiverIndicator.getImmutableInstance();
        }
        return null;
    }

    public void WaiverIndicator(UpdatableWaiverIndicatorRecord waiverIndicator) {
        this.waiverIndicator = waiverIndicator;
    }
}
