package com.ixdefen.lbn.spi.record.irs;

import java.util.Enumeration;

/**
 * Read-only view of an IRS leg; every getter reads the wrapped UpdatableIRSLeg.
 */
public class IRSLeg {

    private UpdatableIRSLeg updatable;

    public IRSLeg(UpdatableIRSLeg updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableIRSLeg getMutableCopy() {
        return new UpdatableIRSLeg(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public IRSLegType Type() {
        return updatable.Type();
    }

    public Boolean TakerBuys() {
        return updatable.TakerBuys();
    }

    public String Currency() {
        return updatable.Currency();
    }

    public String Tenor() {
        return updatable.Tenor();
    }

    public String FirstPeriodStartDate() {
        return updatable.FirstPeriodStartDate();
    }

    public String LastPeriodEndDate() {
        return updatable.LastPeriodEndDate();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public String QuantityFilled() {
        return updatable.QuantityFilled();
    }

    public String QuantityOutstanding() {
        return updatable.QuantityOutstanding();
    }

    public IRSQuote Quote() {
        return updatable.Quote();
    }

    public IRSIndicativeQuote IndicativeQuote() {
        return updatable.IndicativeQuote();
    }

    public IRSFixedComponent FixedComponent() {
        return updatable.FixedComponent();
    }

    public IRSFloatingComponent FloatingComponent() {
        return updatable.FloatingComponent();
    }

    public Enumeration<IRSRequirement> Requirements() {
        return updatable.Requirements();
    }

    public int IdentifierCount() {
        return updatable.IdentifierCount();
    }

    public String IdentifierAt(int index) {
        return updatable.IdentifierAt(index);
    }

    public IRSIdentifierType IdentifierTypeAt(int index) {
        return updatable.IdentifierTypeAt(index);
    }
}
