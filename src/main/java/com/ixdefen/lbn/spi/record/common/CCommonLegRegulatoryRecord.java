package com.ixdefen.lbn.spi.record.common;

import com.ixdefen.lbn.spi.record.MIFIDSideType;
import com.ixdefen.lbn.spi.record.WaiverIndicatorRecord;
import com.ixdefen.lbn.spi.record.fx.ThresholdType;

/**
 * Read-only regulatory fields shared by the legs of every asset type; each asset type extends it
 * with its own fields.
 */
public abstract class CCommonLegRegulatoryRecord {
    private CUpdatableCommonLegRegulatoryRecord updatable;

    public CCommonLegRegulatoryRecord(CUpdatableCommonLegRegulatoryRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Each concrete record gives its own updatable copy.
     */
    public abstract CUpdatableCommonLegRegulatoryRecord getMutableCopy();

    public ThresholdType getThreshold() {
        return updatable.getThreshold();
    }

    public String getDerivativeNotional() {
        return updatable.getDerivativeNotional();
    }

    public String getBuyerLei() {
        return updatable.getBuyerLei();
    }

    public String getSellerLei() {
        return updatable.getSellerLei();
    }

    public MIFIDSideType getInternalClient() {
        return updatable.getInternalClient();
    }

    public WaiverIndicatorRecord getWaiverIndicator() {
        return updatable.getWaiverIndicator();
    }
}
