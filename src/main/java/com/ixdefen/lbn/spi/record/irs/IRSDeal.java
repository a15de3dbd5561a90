package com.ixdefen.lbn.spi.record.irs;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of an interest rate swap deal: its type and legs; every getter reads the wrapped
 * UpdatableIRSDeal.
 */
public class IRSDeal extends CInstrumentDealRecord {

    private UpdatableIRSDeal updatable;

    public IRSDeal(UpdatableIRSDeal updatable) {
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
        return new UpdatableIRSDeal(updatable);
    }

    public IRSDealType Type() {
        return updatable.Type();
    }

    public Enumeration<IRSLeg> Legs() {
        return updatable.Legs();
    }
}
