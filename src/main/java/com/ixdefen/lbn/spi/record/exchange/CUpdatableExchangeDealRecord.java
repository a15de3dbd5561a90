package com.ixdefen.lbn.spi.record.exchange;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for an exchange deal: its type and legs; CExchangeDealRecord is its read-only
 * view.
 */
public class CUpdatableExchangeDealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CExchangeDealRecord immutableInstance;

    private CExchangeDealType type;
    private Vector<CUpdatableExchangeLegRecord> legs = new Vector<CUpdatableExchangeLegRecord>();

    public CUpdatableExchangeDealRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableExchangeDealRecord(CUpdatableExchangeDealRecord source) {
        type = source.type;
        for (CUpdatableExchangeLegRecord item : source.legs) {
            legs.addElement(new CUpdatableExchangeLegRecord(item));
        }
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CExchangeDealRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of exchange deal.
     */
    public CExchangeDealType Type() {
        return type;
    }

    public void Type(CExchangeDealType value) {
        this.type = value;
    }

    /**
     * Appends a leg; null is ignored.
     */
    public void AddLeg(CUpdatableExchangeLegRecord item) {
        if (item != null) {
            legs.addElement(item);
        }
    }

    public int NumLegs() {
        return legs.size();
    }

    /**
     * The immutable instances of the legs, in the order they were added.
     */
    public Enumeration<CExchangeLegRecord> Legs() {
        return new Enumeration<CExchangeLegRecord>() {
            private final Enumeration<CUpdatableExchangeLegRecord> elements = legs.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CExchangeLegRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * The first stored leg whose number is num, or null.
     */
    private CUpdatableExchangeLegRecord findLeg(int num) {
        for (CUpdatableExchangeLegRecord item : legs) {
            Integer itemNum = item.Num();
            if (itemNum != null && itemNum.equals(num)) {
                return item;
            }
        }
        return null;
    }

    public CExchangeLegRecord LegWithNum(int num) {
        CUpdatableExchangeLegRecord item = findLeg(num);
        return item == null ? null : item.getImmutableInstance();
    }
}
