package com.ixdefen.lbn.spi.record.exchange;

import java.util.Enumeration;

/**
 * Read-only view of an exchange leg; every getter reads the wrapped CUpdatableExchangeLegRecord.
 */
public class CExchangeLegRecord {

    private CUpdatableExchangeLegRecord updatable;

    public CExchangeLegRecord(CUpdatableExchangeLegRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableExchangeLegRecord getMutableCopy() {
        return new CUpdatableExchangeLegRecord(updatable);
    }

    public Integer Num() {
        return updatable.Num();
    }

    /**
     * The side as its wire code.
     */
    public String Side() {
        return CExchangeSideType.toString(updatable.Side());
    }

    public CExchangeLegType Type() {
        return updatable.Type();
    }

    public CExchangeAssetClass AssetClass() {
        return updatable.AssetClass();
    }

    public CExchangeTakerSide TakerSide() {
        return updatable.TakerSide();
    }

    public CExchangeDealProductRecord Product() {
        return updatable.Product();
    }

    public CExchangeDealIdentifierRecord Identifier() {
        CUpdatableExchangeDealIdentifierRecord value = updatable.Identifier();
        return value == null ? null : value.getImmutableInstance();
    }

    public Enumeration<CExchangeDealIdentifierRecord> AltIdentifiers() {
        return updatable.AltIdentifiers();
    }

    public String ISINIdentifier() {
        return updatable.ISINIdentifier();
    }

    public String DateAlias() {
        return updatable.DateAlias();
    }

    public String ValueDate() {
        return updatable.ValueDate();
    }

    public String ValueDateType() {
        return updatable.ValueDateType();
    }

    public String MaturityDate() {
        return updatable.MaturityDate();
    }

    public String MaturityDateType() {
        return updatable.MaturityDateType();
    }

    public String StartDate() {
        return updatable.StartDate();
    }

    public String StrikePrice() {
        return updatable.StrikePrice();
    }

    public String StrikeCurrency() {
        return updatable.StrikeCurrency();
    }

    public String CompoundingBy() {
        return updatable.CompoundingBy();
    }

    public String Description() {
        return updatable.Description();
    }

    public String Volume() {
        return updatable.Volume();
    }

    public String Amount() {
        return updatable.Amount();
    }

    public String AmountDone() {
        return updatable.AmountDone();
    }

    public String DealtAmount() {
        return updatable.DealtAmount();
    }

    public String ContractUnits() {
        return updatable.ContractUnits();
    }

    public String ContractSize() {
        return updatable.ContractSize();
    }

    public CExchangePriceMode PriceMode() {
        return updatable.PriceMode();
    }

    public String AllInRate() {
        return updatable.AllInRate();
    }

    public String Average() {
        return updatable.AverageBy();
    }

    public String ExecutionInstructions() {
        return updatable.ExecutionInstructions();
    }

    public String Currency() {
        return updatable.Currency();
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

    /**
     * The order capacity as its wire code.
     */
    public String OrderCapacity() {
        return CExchangeDealOrderCapacityType.toString(updatable.OrderCapacity());
    }

    /**
     * The receiving party as its wire code.
     */
    public String ReceivingParty() {
        return CExchangeReceivingParty.toString(updatable.ReceivingParty());
    }

    /**
     * The pricing model as its wire code.
     */
    public String PricingModel() {
        return CExchangePricingModel.toString(updatable.PricingModel());
    }

    public String SecurityExchange() {
        return updatable.SecurityExchange();
    }

    public String ExchangeDestination() {
        return updatable.ExchangeDestination();
    }

    public Boolean OptionPut() {
        return updatable.OptionPut();
    }

    public Boolean CustomerOption() {
        return updatable.CustomerOption();
    }

    public CExchangeTimeInForce TimeInForce() {
        return updatable.TimeInForce();
    }

    public CExchangeIndicativeQuoteRecord IndicativeQuote() {
        return updatable.IndicativeQuote();
    }

    public CExchangeQuoteRecord Quote() {
        return updatable.Quote();
    }

    public Enumeration<CExchangeRequirementRecord> Requirements() {
        return updatable.Requirements();
    }
}
