package com.ixdefen.lbn.spi.record.irdv;

import java.util.Enumeration;

/**
 * Read-only leg of an interest rate derivative deal: its streams, requirements and quotes.
 */
public class CIRDVLegRecord {
    private CUpdatableIRDVLegRecord updatable;

    public CIRDVLegRecord(CUpdatableIRDVLegRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVLegRecord getMutableCopy() {
        return new CUpdatableIRDVLegRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public CIRDVLegType Type() {
        return updatable.Type();
    }

    public Boolean TakerBuys() {
        return updatable.TakerBuys();
    }

    public CIRDVLegNotionalExchange NotionalExchange() {
        return updatable.NotionalExchange();
    }

    public String Tenor() {
        return updatable.Tenor();
    }

    public String ValueDate() {
        return updatable.ValueDate();
    }

    public String ValueDateType() {
        return updatable.ValueDateType();
    }

    public Boolean ValueDateTypeIsUnknown() {
        return updatable.ValueDateTypeIsUnknown();
    }

    public String MaturityDate() {
        return updatable.MaturityDate();
    }

    public String MaturityDateType() {
        return updatable.MaturityDateType();
    }

    public String DealtCurrency() {
        return updatable.DealtCurrency();
    }

    public String DealtAmount() {
        return updatable.DealtAmount();
    }

    public String ContraCurrency() {
        return updatable.ContraCurrency();
    }

    public String ContraAmount() {
        return updatable.ContraAmount();
    }

    public Boolean NonVanilla() {
        return updatable.NonVanilla();
    }

    public String NonVanillaStub() {
        return updatable.NonVanillaStub();
    }

    public String NonVanillaStubType() {
        return updatable.NonVanillaStubType();
    }

    public String NonVanillaDesc() {
        return updatable.NonVanillaDesc();
    }

    public String NonVanillaStubRate() {
        return updatable.NonVanillaStubRate();
    }

    public String NonVanillaStubAmount() {
        return updatable.NonVanillaStubAmount();
    }

    public String NonVanillaStubAmountCcy() {
        return updatable.NonVanillaStubAmountCcy();
    }

    public String RiskAmount() {
        return updatable.RiskAmount();
    }

    public CIRDVSettlementMethod SettlementMethod() {
        return updatable.SettlementMethod();
    }

    public int NumIRDVStreams() {
        return updatable.NumIRDVStreams();
    }

    public Enumeration<CIRDVStreamRecord> IRDVStreams() {
        return updatable.IRDVStreams();
    }

    public CIRDVStreamRecord IRDVStreamWithNum(int numVal) {
        return updatable.IRDVStreamWithNum(numVal);
    }

    public CIRDVIndicativeQuoteRecord IndicativeQuote() {
        return updatable.IndicativeQuote();
    }

    public CIRDVQuoteBreakdownRecord QuoteBreakdown() {
        return updatable.QuoteBreakdown();
    }

    public CIRDVQuoteRecord Quote() {
        return updatable.Quote();
    }

    public int NumRequirements() {
        return updatable.NumRequirements();
    }

    public Enumeration<CIRDVRequirementRecord> Requirements() {
        return updatable.Requirements();
    }

    public CIRDVRequirementRecord RequirementWithNum(int numVal) {
        return updatable.RequirementWithNum(numVal);
    }
}
