package com.ixdefen.lbn.spi.record.fi;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of a fixed income deal: type, placement type and legs; every getter reads the
 * wrapped UpdatableFIDealRecord.
 */
public class FIDealRecord extends CInstrumentDealRecord {

    private UpdatableFIDealRecord updatable;

    public FIDealRecord(UpdatableFIDealRecord updatable) {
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
        return new UpdatableFIDealRecord(updatable);
    }

    /**
     * The type as its wire code.
     */
    public String Type() {
        return FIDealType.toString(updatable.Type());
    }

    public String SubTypeDescription() {
        return updatable.SubTypeDescription();
    }

    public FIPlacementType PlacementType() {
        return updatable.PlacementType();
    }

    public int NumLegs() {
        return updatable.NumLegs();
    }

    public Enumeration<FILegRecord> Legs() {
        return updatable.Legs();
    }

    public FILegRecord LegWithNum(int num) {
        return updatable.LegWithNum(num);
    }
}
