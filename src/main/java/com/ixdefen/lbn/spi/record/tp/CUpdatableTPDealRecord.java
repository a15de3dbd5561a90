package com.ixdefen.lbn.spi.record.tp;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for a TP deal: its type, name, version, data values and legs; CTPDealRecord is
 * its read-only view.
 */
public class CUpdatableTPDealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CTPDealRecord immutableInstance;

    private CTPDealType type;
    private String name;
    private String version;
    private Vector<CUpdatableTPDataRecord> datas = new Vector<CUpdatableTPDataRecord>();
    private Vector<CUpdatableTPLegRecord> legs = new Vector<CUpdatableTPLegRecord>();

    public CUpdatableTPDealRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableTPDealRecord(CUpdatableTPDealRecord source) {
        type = source.type;
        name = source.name;
        version = source.version;
        for (CUpdatableTPDataRecord item : source.datas) {
            datas.addElement(new CUpdatableTPDataRecord(item));
        }
        for (CUpdatableTPLegRecord item : source.legs) {
            legs.addElement(new CUpdatableTPLegRecord(item));
        }
    }

    @Override
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CTPDealRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The kind of TP deal.
     */
    public CTPDealType Type() {
        return type;
    }

    public void Type(CTPDealType value) {
        this.type = value;
    }

    /**
     * The name of the TP deal.
     */
    public String Name() {
        return name;
    }

    public void Name(String value) {
        this.name = value;
    }

    /**
     * The TP version.
     */
    public String Version() {
        return version;
    }

    public void Version(String value) {
        this.version = value;
    }

    /**
     * Appends a data; null is ignored.
     */
    public void AddData(CUpdatableTPDataRecord item) {
        if (item != null) {
            datas.addElement(item);
        }
    }

    /**
     * The immutable instances of the datas, in the order they were added.
     */
    public Enumeration<CTPDataRecord> Datas() {
        return new Enumeration<CTPDataRecord>() {
            private final Enumeration<CUpdatableTPDataRecord> elements = datas.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CTPDataRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Appends a leg; null is ignored.
     */
    public void AddLeg(CUpdatableTPLegRecord item) {
        if (item != null) {
            legs.addElement(item);
        }
    }

    /**
     * The immutable instances of the legs, in the order they were added.
     */
    public Enumeration<CTPLegRecord> Legs() {
        return new Enumeration<CTPLegRecord>() {
            private final Enumeration<CUpdatableTPLegRecord> elements = legs.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CTPLegRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
