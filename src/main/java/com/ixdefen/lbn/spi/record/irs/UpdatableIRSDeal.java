package com.ixdefen.lbn.spi.record.irs;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for an interest rate swap deal: its type and legs; IRSDeal is its read-only view.
 */
public class UpdatableIRSDeal extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private IRSDeal immutableInstance;

    private IRSDealType type;
    private Vector<UpdatableIRSLeg> legs = new Vector<UpdatableIRSLeg>();

    public UpdatableIRSDeal() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableIRSDeal(UpdatableIRSDeal source) {
        type = source.type;
        for (UpdatableIRSLeg item : source.legs) {
            legs.addElement(new UpdatableIRSLeg(item));
        }
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new IRSDeal(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of swap deal.
     */
    public IRSDealType Type() {
        return type;
    }

    public void Type(IRSDealType value) {
        this.type = value;
    }

    /**
     * Appends a leg; null is ignored.
     */
    public void AddLeg(UpdatableIRSLeg item) {
        if (item != null) {
            legs.addElement(item);
        }
    }

    /**
     * The immutable instances of the legs, in the order they were added.
     */
    public Enumeration<IRSLeg> Legs() {
        return new Enumeration<IRSLeg>() {
            private final Enumeration<UpdatableIRSLeg> elements = legs.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public IRSLeg nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
