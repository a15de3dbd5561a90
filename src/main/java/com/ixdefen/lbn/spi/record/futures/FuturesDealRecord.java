package com.ixdefen.lbn.spi.record.futures;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of a futures deal: type, destination, currency, FX equivalent details and legs;
 * every getter reads the wrapped UpdatableFuturesDealRecord.
 */
public class FuturesDealRecord extends CInstrumentDealRecord {

    private UpdatableFuturesDealRecord updatable;

    public FuturesDealRecord(UpdatableFuturesDealRecord updatable) {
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
        return new UpdatableFuturesDealRecord(updatable);
    }

    /**
     * The type as its wire code.
     */
    public String type() {
        return FuturesDealType.toString(updatable.type());
    }

    public String exchangeDestination() {
        return updatable.exchangeDestination();
    }

    public String transactionCurrency() {
        return updatable.transactionCurrency();
    }

    public Integer futuresDecimalPlaces() {
        return updatable.futuresDecimalPlaces();
    }

    public FuturesFXEquivalentRecord FXEquivalentDetails() {
        return updatable.FXEquivalentDetails();
    }

    public int numLegs() {
        return updatable.numLegs();
    }

    public Enumeration<FuturesLegRecord> legs() {
        return updatable.legs();
    }

    public FuturesLegRecord legWithNum(int num) {
        return updatable.legWithNum(num);
    }
}
