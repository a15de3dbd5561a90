package com.ixdefen.lbn.spi.record.futures;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a futures deal: type, destination, currency, FX equivalent details and legs;
 * FuturesDealRecord is its read-only view.
 */
public class UpdatableFuturesDealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FuturesDealRecord immutableInstance;

    private FuturesDealType type;
    private String exchangeDestination;
    private String transactionCurrency;
    private Integer futuresDecimalPlaces;
    private UpdatableFuturesFXEquivalentRecord fxEquivalentDetails;
    private Vector<UpdatableFuturesLegRecord> legs = new Vector<UpdatableFuturesLegRecord>();

    public UpdatableFuturesDealRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableFuturesDealRecord(UpdatableFuturesDealRecord source) {
        type = source.type;
        exchangeDestination = source.exchangeDestination;
        transactionCurrency = source.transactionCurrency;
        futuresDecimalPlaces = source.futuresDecimalPlaces;
        if (source.fxEquivalentDetails != null) {
            fxEquivalentDetails =
                    new UpdatableFuturesFXEquivalentRecord(source.fxEquivalentDetails);
        }
        for (UpdatableFuturesLegRecord item : source.legs) {
            legs.addElement(new UpdatableFuturesLegRecord(item));
        }
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FuturesDealRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of futures deal.
     */
    public FuturesDealType type() {
        return type;
    }

    public void type(FuturesDealType value) {
        this.type = value;
    }

    /**
     * The exchange the deal is routed to.
     */
    public String exchangeDestination() {
        return exchangeDestination;
    }

    public void exchangeDestination(String value) {
        this.exchangeDestination = value;
    }

    /**
     * The transaction currency.
     */
    public String transactionCurrency() {
        return transactionCurrency;
    }

    public void transactionCurrency(String value) {
        this.transactionCurrency = value;
    }

    /**
     * The futures decimal places.
     */
    public Integer futuresDecimalPlaces() {
        return futuresDecimalPlaces;
    }

    public void futuresDecimalPlaces(Integer value) {
        this.futuresDecimalPlaces = value;
    }

    /**
     * The FX equivalent details, or null when none is set.
     */
    public FuturesFXEquivalentRecord FXEquivalentDetails() {
        return fxEquivalentDetails == null ? null : fxEquivalentDetails.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void FXEquivalentDetails(UpdatableFuturesFXEquivalentRecord value) {
        this.fxEquivalentDetails = value;
    }

    /**
     * Appends a leg; null is ignored.
     */
    public void addLeg(UpdatableFuturesLegRecord item) {
        if (item != null) {
            legs.addElement(item);
        }
    }

    public int numLegs() {
        return legs.size();
    }

    /**
     * The immutable instances of the legs, in the order they were added.
     */
    public Enumeration<FuturesLegRecord> legs() {
        return new Enumeration<FuturesLegRecord>() {
            private final Enumeration<UpdatableFuturesLegRecord> elements = legs.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public FuturesLegRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * The first stored leg whose number is num, or null.
     */
    private UpdatableFuturesLegRecord findLeg(int num) {
        for (UpdatableFuturesLegRecord item : legs) {
            Integer itemNum = item.num();
            if (itemNum != null && itemNum.equals(num)) {
                return item;
            }
        }
        return null;
    }

    public FuturesLegRecord legWithNum(int num) {
        UpdatableFuturesLegRecord item = findLeg(num);
        return item == null ? null : item.getImmutableInstance();
    }
}
