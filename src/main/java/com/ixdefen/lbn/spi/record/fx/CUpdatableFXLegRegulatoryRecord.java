package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.common.CUpdatableCommonLegRegulatoryRecord;

/**
 * FX cross leg regulatory fields added on top of the common leg regulatory record: the product
 * identifiers of the leg.
 */
public class CUpdatableFXLegRegulatoryRecord extends CUpdatableCommonLegRegulatoryRecord {

    /**
     * Cached on the first call to getImmutableInstance and reused on later calls.
     */
    private CFXCrossLegRegulatoryRecord immutableCache;

    private String upi;
    private String isoUpi;

    public CUpdatableFXLegRegulatoryRecord() {
        super();
    }

    /**
     * The parent constructor copies the common fields. The cached immutable instance is not
     * copied, so the copy builds its own.
     */
    public CUpdatableFXLegRegulatoryRecord(CUpdatableFXLegRegulatoryRecord copy) {
        super(copy);
        this.upi = copy.upi;
        this.isoUpi = copy.isoUpi;
    }

    @Override
    public CFXCrossLegRegulatoryRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new CFXCrossLegRegulatoryRecord(this);
        }
        return immutableCache;
    }

    /**
     * The unique product identifier of the leg.
     */
    public String getUPI() {
        return upi;
    }

    public void setUPI(String upi) {
        this.upi = upi;
    }

    /**
     * The ISO unique product identifier of the leg.
     */
    public String getISOUPI() {
        return isoUpi;
    }

    public void setISOUPI(String isoUpi) {
        this.isoUpi = isoUpi;
    }
}
