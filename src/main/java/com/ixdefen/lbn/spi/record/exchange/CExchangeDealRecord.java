package com.ixdefen.lbn.spi.record.exchange;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of an exchange deal: its type and legs; every getter reads the wrapped
 * CUpdatableExchangeDealRecord.
 */
public class CExchangeDealRecord extends CInstrumentDealRecord {

    private CUpdatableExchangeDealRecord updatable;

    public CExchangeDealRecord(CUpdatableExchangeDealRecord updatable) {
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
        return new CUpdatableExchangeDealRecord(updatable);
    }

    public CExchangeDealType Type() {
        return updatable.Type();
    }

    public int NumLegs() {
        return updatable.NumLegs();
    }

    public Enumeration<CExchangeLegRecord> Legs() {
        return updatable.Legs();
    }

    public CExchangeLegRecord LegWithNum(int num) {
        return updatable.LegWithNum(num);
    }
}
