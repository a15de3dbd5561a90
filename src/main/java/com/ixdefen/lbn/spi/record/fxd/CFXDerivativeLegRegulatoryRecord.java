/*
 * Read-only FX derivative view of leg regulatory data. Reading is handled by the common base
 * class, which receives the same updatable record through super.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.common.CCommonLegRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonLegRegulatoryRecord;

/**
 * FX Derivative Leg Regulatory Record - inherits from CCommonLegRegulatoryRecord
 */
public class CFXDerivativeLegRegulatoryRecord extends CCommonLegRegulatoryRecord implements ISPIDataRecord {

    /**
     * Keeps the FX-specific type so getMutableCopy can construct the FX updatable record. The
     * field is package-private and not null-checked in this class.
     */
    CUpdatableFXDerivativeLegRegulatoryRecord updatable;

    public CFXDerivativeLegRegulatoryRecord(CUpdatableFXDerivativeLegRegulatoryRecord updatable){
        super(updatable);
        this.updatable = updatable;
    }

    /**
     * Returns a newly built FX updatable record, which is a CUpdatableCommonLegRegulatoryRecord.
     */
    @Override
    public CUpdatableCommonLegRegulatoryRecord getMutableCopy() {
        return new CUpdatableFXDerivativeLegRegulatoryRecord(updatable);
    }
}
