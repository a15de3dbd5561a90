package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.fx.ThresholdType;

/**
 * Read-only waiver indicator of a leg's regulatory data.
 */
public class WaiverIndicatorRecord {
    private UpdatableWaiverIndicatorRecord updatable;

    public WaiverIndicatorRecord(UpdatableWaiverIndicatorRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableWaiverIndicatorRecord getMutableCopy() {
        return new UpdatableWaiverIndicatorRecord(updatable);
    }

    public ThresholdType getThreshold() {
        return updatable.getThreshold();
    }

    public InstrumentTrade getInstrumentTrade() {
        return updatable.getInstrumentTrade();
    }
}
