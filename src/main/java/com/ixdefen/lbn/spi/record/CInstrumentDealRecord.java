package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only base of the instrument part of a deal (FX, MM, IRDV, ...). Each instrument record
 * wraps its own updatable record and hands out a mutable copy of it.
 */
public abstract class CInstrumentDealRecord implements ISPIDataRecord {

    /**
     * Edits to the returned copy do not change this record.
     */
    public abstract UpdatableInstrumentDealRecord getMutableCopy();
}
