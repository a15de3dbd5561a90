package com.ixdefen.lbn.spi.record.fi;

import java.util.Enumeration;

/**
 * Read-only view of a fixed income leg; every getter reads the wrapped UpdatableFILegRecord.
 */
public class FILegRecord {

    private UpdatableFILegRecord updatable;

    public FILegRecord(UpdatableFILegRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public UpdatableFILegRecord getMutableCopy() {
        return new UpdatableFILegRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    public Boolean TakerBuys() {
        return updatable.TakerBuys();
    }

    public Enumeration<FIIdentifierRecord> AltIdentifiers() {
        return updatable.AltIdentifiers();
    }

    public String AssetClass() {
        return updatable.AssetClass();
    }

    public FIBenchmarkRecord Benchmark() {
        return updatable.Benchmark();
    }

    public String CheckoutStatus() {
        return updatable.CheckoutStatus();
    }

    public String Coupon() {
        return updatable.Coupon();
    }

    public String Currency() {
        return updatable.Currency();
    }

    public FIDayCountBasis DayCountBasis() {
        return updatable.DayCountBasis();
    }

    public String Description() {
        return updatable.Description();
    }

    public String Factor() {
        return updatable.Factor();
    }

    public FIIdentifierRecord Identifier() {
        return updatable.Identifier();
    }

    public FIIndicativeQuoteRecord IndicativeQuote() {
        return updatable.IndicativeQuote();
    }

    public String IssueDate() {
        return updatable.IssueDate();
    }

    public String Issuer() {
        return updatable.Issuer();
    }

    public String LastPriceInPercentageOfPar() {
        return updatable.LastPriceInPercentageOfPar();
    }

    public String LegReferenceId() {
        return updatable.LegReferenceId();
    }

    public String MarketClass() {
        return updatable.MarketClass();
    }

    public String MaturityDate() {
        return updatable.MaturityDate();
    }

    public String MaturityDateType() {
        return updatable.MaturityDateType();
    }

    public String MinimumQuantity() {
        return updatable.MinimumQuantity();
    }

    public FIPriceMode PriceMode() {
        return updatable.PriceMode();
    }

    public String Quantity() {
        return updatable.Quantity();
    }

    public FIQuoteRecord Quote() {
        return updatable.Quote();
    }

    public Enumeration<FIRequirementRecord> Requirements() {
        return updatable.Requirements();
    }

    public String RiskBook() {
        return updatable.RiskBook();
    }

    public Integer SettlementDecimalPlaces() {
        return updatable.SettlementDecimalPlaces();
    }

    public String StandardIncrement() {
        return updatable.StandardIncrement();
    }

    public String TaxStatus() {
        return updatable.TaxStatus();
    }

    public String Ticker() {
        return updatable.Ticker();
    }

    public String ValueDate() {
        return updatable.ValueDate();
    }

    public String ValueDateType() {
        return updatable.ValueDateType();
    }

    public String WhenIssued() {
        return updatable.WhenIssued();
    }
}
