package com.ixdefen.lbn.spi.record.fi;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a fixed income deal: type, placement type and legs; FIDealRecord is its read-
 * only view.
 */
public class UpdatableFIDealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FIDealRecord immutableInstance;

    private FIDealType type;
    private String subTypeDescription;
    private FIPlacementType placementType;
    private Vector<UpdatableFILegRecord> legs = new Vector<UpdatableFILegRecord>();

    public UpdatableFIDealRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public UpdatableFIDealRecord(UpdatableFIDealRecord source) {
        type = source.type;
        subTypeDescription = source.subTypeDescription;
        placementType = source.placementType;
        for (UpdatableFILegRecord item : source.legs) {
            legs.addElement(new UpdatableFILegRecord(item));
        }
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FIDealRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of fixed income deal.
     */
    public FIDealType Type() {
        return type;
    }

    public void Type(FIDealType value) {
        this.type = value;
    }

    /**
     * The description of the deal sub-type.
     */
    public String SubTypeDescription() {
        return subTypeDescription;
    }

    public void SubTypeDescription(String value) {
        this.subTypeDescription = value;
    }

    /**
     * How the deal was placed.
     */
    public FIPlacementType PlacementType() {
        return placementType;
    }

    public void PlacementType(FIPlacementType value) {
        this.placementType = value;
    }

    /**
     * Appends a leg; null is ignored.
     */
    public void AddLeg(UpdatableFILegRecord item) {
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
    public Enumeration<FILegRecord> Legs() {
        return new Enumeration<FILegRecord>() {
            private final Enumeration<UpdatableFILegRecord> elements = legs.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public FILegRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * The stored legs themselves; changes made through them change this record.
     */
    public Enumeration<UpdatableFILegRecord> UpdatableLegs() {
        return legs.elements();
    }

    /**
     * The first stored leg whose number is num, or null.
     */
    public UpdatableFILegRecord UpdatableLegWithNum(Integer num) {
        for (UpdatableFILegRecord item : legs) {
            Integer itemNum = item.Num();
            if (itemNum != null && itemNum.equals(num)) {
                return item;
            }
        }
        return null;
    }

    public FILegRecord LegWithNum(int num) {
        UpdatableFILegRecord item = UpdatableLegWithNum(num);
        return item == null ? null : item.getImmutableInstance();
    }
}
