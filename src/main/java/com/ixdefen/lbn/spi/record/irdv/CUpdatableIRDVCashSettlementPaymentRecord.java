package com.ixdefen.lbn.spi.record.irdv;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Updatable cash settlement payment date of an early termination: business center, convention and
 * the unadjusted dates.
 */
public class CUpdatableIRDVCashSettlementPaymentRecord {
    private CIRDVCashSettlementPaymentRecord immutableInstance;

    private String center;
    private CIRDVBusinessDayConventionType convention;
    private Vector<CUpdatableIRDVUnadjustedDateRecord> unadjustedDates = new Vector<CUpdatableIRDVUnadjustedDateRecord>();

    public CUpdatableIRDVCashSettlementPaymentRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public CUpdatableIRDVCashSettlementPaymentRecord(CUpdatableIRDVCashSettlementPaymentRecord original) {
        super();
        center = original.center;
        convention = original.convention;
        for (CUpdatableIRDVUnadjustedDateRecord element : original.unadjustedDates) {
            unadjustedDates.addElement(new CUpdatableIRDVUnadjustedDateRecord(element));
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CIRDVCashSettlementPaymentRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVCashSettlementPaymentRecord(this);
        }
        return immutableInstance;
    }

    public String Center() {
        return center;
    }

    public void Center(String center) {
        this.center = center;
    }

    public CIRDVBusinessDayConventionType Convention() {
        return convention;
    }

    public void Convention(CIRDVBusinessDayConventionType convention) {
        this.convention = convention;
    }

    /**
     * A null entry is ignored; one without a number is numbered by its position.
     */
    public void AddUnadjustedDate(CUpdatableIRDVUnadjustedDateRecord record) {
        if (record != null) {
            if (record.Num() == null) {
                record.Num(unadjustedDates.size());
            }
            unadjustedDates.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached.
     */
    public Enumeration<CIRDVUnadjustedDateRecord> UnadjustedDates() {
        return new Enumeration<CIRDVUnadjustedDateRecord>() {
            Enumeration<CUpdatableIRDVUnadjustedDateRecord> elements = unadjustedDates.elements();

            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public CIRDVUnadjustedDateRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
