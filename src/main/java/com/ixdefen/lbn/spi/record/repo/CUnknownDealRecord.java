package com.ixdefen.lbn.spi.record.repo;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

/**
 * Read-only view of a deal of an instrument this library has no record for; only its type is kept;
 * every getter reads the wrapped CUpdatableUnknownDealRecord.
 */
public class CUnknownDealRecord extends CInstrumentDealRecord {

    private CUpdatableUnknownDealRecord updatable;

    public CUnknownDealRecord(CUpdatableUnknownDealRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    @Override
    public UpdatableInstrumentDealRecord getMutableCopy() {
        return new CUpdatableUnknownDealRecord(updatable);
    }

    public CUnknownDealType Type() {
        return updatable.Type();
    }
}
