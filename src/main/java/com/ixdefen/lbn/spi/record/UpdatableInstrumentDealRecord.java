package com.ixdefen.lbn.spi.record;

/**
 * Mutable base of the instrument part of a deal; each instrument builds its own read-only record.
 */
public abstract class UpdatableInstrumentDealRecord {

    /**
     * Returns the read-only view of this instrument record.
     */
    public abstract CInstrumentDealRecord getImmutableInstance();
}
