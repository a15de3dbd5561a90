package com.ixdefen.lbn.spi.record.tp;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;

import java.util.Enumeration;

/**
 * Read-only view of a TP deal: its type, name, version, data values and legs; every getter reads
 * the wrapped CUpdatableTPDealRecord.
 */
public class CTPDealRecord extends CInstrumentDealRecord {

    private CUpdatableTPDealRecord updatable;

    public CTPDealRecord(CUpdatableTPDealRecord updatable) {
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
        return new CUpdatableTPDealRecord(updatable);
    }

    /**
     * The deal type as its wire code.
     */
    public String TypeAsString() {
        return CTPDealType.toString(updatable.Type());
    }

    public CTPDealType Type() {
        return updatable.Type();
    }

    public String Name() {
        return updatable.Name();
    }

    public String Version() {
        return updatable.Version();
    }

    public Enumeration<CTPDataRecord> Datas() {
        return updatable.Datas();
    }

    public Enumeration<CTPLegRecord> Legs() {
        return updatable.Legs();
    }
}
