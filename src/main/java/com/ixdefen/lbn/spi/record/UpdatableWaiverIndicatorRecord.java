package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.fx.ThresholdType;

/**
 * Updatable waiver indicator of a leg's regulatory data: threshold and instrument trade.
 */
public class UpdatableWaiverIndicatorRecord {
    private WaiverIndicatorRecord immutableInstance;

    private ThresholdType threshold;
    private InstrumentTrade instrumentTrade;

    public UpdatableWaiverIndicatorRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableWaiverIndicatorRecord(UpdatableWaiverIndicatorRecord original) {
        super();
        threshold = original.threshold;
        instrumentTrade = original.instrumentTrade;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public WaiverIndicatorRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new WaiverIndicatorRecord(this);
        }
        return immutableInstance;
    }

    public ThresholdType getThreshold() {
        return threshold;
    }

    public void setThreshold(ThresholdType threshold) {
        this.threshold = threshold;
    }

    public InstrumentTrade getInstrumentTrade() {
        return instrumentTrade;
    }

    public void setInstrumentTrade(InstrumentTrade instrumentTrade) {
        this.instrumentTrade = instrumentTrade;
    }
}
