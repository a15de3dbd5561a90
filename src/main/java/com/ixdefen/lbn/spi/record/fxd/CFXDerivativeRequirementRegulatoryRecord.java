package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.TradingCapacity;
import com.ixdefen.lbn.spi.record.common.CCommonRequirementRegulatoryRecord;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonRequirementRegulatoryRecord;

/**
 * Read-only regulatory data of an FX derivative requirement: the common requirement fields plus
 * the trading capacity and block indicator.
 */
public class CFXDerivativeRequirementRegulatoryRecord extends CCommonRequirementRegulatoryRecord implements ISPIDataRecord {

    private CUpdatableFXDerivativeRequirementRegulatoryRecord updatable;

    public CFXDerivativeRequirementRegulatoryRecord(CUpdatableFXDerivativeRequirementRegulatoryRecord updatable) {
        // The common parent rejects a null record and serves the inherited getters from it.
        super(updatable);
        this.updatable = updatable;
    }

    @Override
    public CUpdatableCommonRequirementRegulatoryRecord getMutableCopy() {
        return new CUpdatableFXDerivativeRequirementRegulatoryRecord(updatable);
    }

    public TradingCapacity getTradingCapacity() {
        return updatable.getTradingCapacity();
    }

    public Boolean getBlockIndicator() {
        return updatable.getBlockIndicator();
    }
}
