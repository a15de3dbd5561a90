package com.ixdefen.lbn.spi.record.repo;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

/**
 * Mutable builder for a deal of an instrument this library has no record for; only its type is
 * kept; CUnknownDealRecord is its read-only view.
 */
public class CUpdatableUnknownDealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CUnknownDealRecord immutableInstance;

    private CUnknownDealType type;

    public CUpdatableUnknownDealRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableUnknownDealRecord(CUpdatableUnknownDealRecord source) {
        type = source.type;
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CUnknownDealRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The instrument type the deal was sent with.
     */
    public CUnknownDealType Type() {
        return type;
    }

    public void Type(CUnknownDealType value) {
        this.type = value;
    }
}
