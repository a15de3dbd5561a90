package com.ixdefen.lbn.spi.record.exchange;

import com.ixdefen.lbn.spi.record.CDealRole;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for the settlement details of an exchange requirement;
 * CExchangeSettlementDetailsRecord is its read-only view.
 */
public class CUpdatableExchangeSettlementDetailsRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CExchangeSettlementDetailsRecord immutableInstance;

    private Integer num;
    private CExchangeSettlementType type;
    private CDealRole role;
    private Boolean standard;
    private Vector<CUpdatableExchangeSettlementLineRecord> lines =
            new Vector<CUpdatableExchangeSettlementLineRecord>();

    public CUpdatableExchangeSettlementDetailsRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableExchangeSettlementDetailsRecord(CUpdatableExchangeSettlementDetailsRecord source) {
        num = source.num;
        type = source.type;
        role = source.role;
        standard = source.standard;
        for (CUpdatableExchangeSettlementLineRecord item : source.lines) {
            lines.addElement(new CUpdatableExchangeSettlementLineRecord(item));
        }
    }

    public CExchangeSettlementDetailsRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CExchangeSettlementDetailsRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(int value) {
        this.num = value;
    }

    /**
     * The kind of settlement.
     */
    public CExchangeSettlementType Type() {
        return type;
    }

    public void Type(CExchangeSettlementType value) {
        this.type = value;
    }

    /**
     * The deal side these settlement details are for.
     */
    public CDealRole Role() {
        return role;
    }

    public void Role(CDealRole value) {
        this.role = value;
    }

    /**
     * Whether standard settlement instructions apply.
     */
    public Boolean Standard() {
        return standard;
    }

    public void Standard(Boolean value) {
        this.standard = value;
    }

    /**
     * Appends a line; null is ignored.
     */
    public void AddLine(CUpdatableExchangeSettlementLineRecord item) {
        if (item != null) {
            lines.addElement(item);
        }
    }

    /**
     * The immutable instances of the lines, in the order they were added.
     */
    public Enumeration<CExchangeSettlementLineRecord> Lines() {
        return new Enumeration<CExchangeSettlementLineRecord>() {
            private final Enumeration<CUpdatableExchangeSettlementLineRecord> elements =
                    lines.elements();

            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public CExchangeSettlementLineRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
