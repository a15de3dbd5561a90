package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.common.UpdatableIdentifierRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable builder for one leg of an FX cross deal: its amounts, dates, rates and fixing, plus the
 * cross components it is priced from and the requirements that allocate it.
 */
public class CUpdatableFXLegRecord {
    private CFXCrossLegRecord immutableCache;
    private Integer num;
    private FXLegType type;
    private Boolean takerBuysBase;
    private String dealtCurrency;
    private String dealtAmount;
    private String dealtPrice;
    private String indicativeDealtAmount;
    private String uniqueProductId;
    private String buyAmount;
    private String sellAmount;
    private String contraAmount;
    private String lpContraAmount;
    private String riskCurrency;
    private String riskAmount;
    private String creditAmount;
    private String makerCustom;
    private String amountOutstanding;
    private String contraAmountOutstanding;
    private FXRateType rateType;
    private String fixingCentre;
    private String parentEndDate;
    private String amountDone;
    private String quantityOutstanding;
    private String quantityFilled;
    private String cashflowDiff;
    private String referenceCcyRate;
    private String midSpot;
    private String midForward;
    private String usiId;
    private String baseCcyAmount;
    private String roundLot;
    private String orderPrice;
    private CFXTimeInForce timeInForce;
    private String valueDate;
    private String valueDateType;
    private Boolean valueDateTypeIsUnknown;
    private String spotDate;
    private Boolean beforeMinimumTenor;
    private String expiryDate;
    private String startDate;
    private String startDateType;
    private String riskDate;
    private String riskDateType;
    private String baseProductCost;
    private String termsProductCost;
    private Boolean isSightbillUsed;
    private String sightbillMarkup;
    private String sightbillRate;
    private Boolean nonDeliverable;
    private boolean displayNumRequirements;
    private UpdatableBenchmarkRecord benchmark;
    private CUpdatableFXLegRegulatoryRecord regulatory;
    private UpdatableIdentifierRecord identifier;
    private UpdatableFXSplitValueDateRecord splitValueDate;
    private UpdatableFXFixingDetailsRecord fixingDetails;
    private CUpdatableFXEquivalentAmountsRecord equivalentAmounts;
    private UpdatableFXEquivalentRatesRecord equivalentRates;
    private UpdatableFXOriginalQuoteRecord quote;
    private UpdatableFXLegIndicativeQuoteRecord indicativeQuote;
    private Vector<CUpdatableFXComponentRecord> components = new Vector<CUpdatableFXComponentRecord>();
    private Vector<CUpdatableFXRequirementRecord> requirements = new Vector<CUpdatableFXRequirementRecord>();

    public CUpdatableFXLegRecord() {
    }

    /**
     * Deep copy: every nested record, component and requirement is copied, so edits to the copy
     * never reach the source. Scalar and code-set values are shared. The cached immutable instance
     * is not copied.
     */
    public CUpdatableFXLegRecord(CUpdatableFXLegRecord original) {
        num = original.num;
        type = original.type;
        takerBuysBase = original.takerBuysBase;
        dealtCurrency = original.dealtCurrency;
        dealtAmount = original.dealtAmount;
        dealtPrice = original.dealtPrice;
        indicativeDealtAmount = original.indicativeDealtAmount;
        uniqueProductId = original.uniqueProductId;
        buyAmount = original.buyAmount;
        sellAmount = original.sellAmount;
        contraAmount = original.contraAmount;
        lpContraAmount = original.lpContraAmount;
        riskCurrency = original.riskCurrency;
        riskAmount = original.riskAmount;
        creditAmount = original.creditAmount;
        makerCustom = original.makerCustom;
        amountOutstanding = original.amountOutstanding;
        contraAmountOutstanding = original.contraAmountOutstanding;
        rateType = original.rateType;
        fixingCentre = original.fixingCentre;
        parentEndDate = original.parentEndDate;
        amountDone = original.amountDone;
        quantityOutstanding = original.quantityOutstanding;
        quantityFilled = original.quantityFilled;
        cashflowDiff = original.cashflowDiff;
        referenceCcyRate = original.referenceCcyRate;
        midSpot = original.midSpot;
        midForward = original.midForward;
        usiId = original.usiId;
        baseCcyAmount = original.baseCcyAmount;
        roundLot = original.roundLot;
        orderPrice = original.orderPrice;
        timeInForce = original.timeInForce;
        valueDate = original.valueDate;
        valueDateType = original.valueDateType;
        valueDateTypeIsUnknown = original.valueDateTypeIsUnknown;
        spotDate = original.spotDate;
        beforeMinimumTenor = original.beforeMinimumTenor;
        expiryDate = original.expiryDate;
        startDate = original.startDate;
        startDateType = original.startDateType;
        riskDate = original.riskDate;
        riskDateType = original.riskDateType;
        baseProductCost = original.baseProductCost;
        termsProductCost = original.termsProductCost;
        isSightbillUsed = original.isSightbillUsed;
        sightbillMarkup = original.sightbillMarkup;
        sightbillRate = original.sightbillRate;
        nonDeliverable = original.nonDeliverable;
        displayNumRequirements = original.displayNumRequirements;
        if (original.benchmark != null) {
            benchmark = new UpdatableBenchmarkRecord(original.benchmark);
        }
        if (original.regulatory != null) {
            regulatory = new CUpdatableFXLegRegulatoryRecord(original.regulatory);
        }
        if (original.identifier != null) {
            identifier = new UpdatableIdentifierRecord(original.identifier);
        }
        if (original.splitValueDate != null) {
            splitValueDate = new UpdatableFXSplitValueDateRecord(original.splitValueDate);
        }
        if (original.fixingDetails != null) {
            fixingDetails = new UpdatableFXFixingDetailsRecord(original.fixingDetails);
        }
        if (original.equivalentAmounts != null) {
            equivalentAmounts = new CUpdatableFXEquivalentAmountsRecord(original.equivalentAmounts);
        }
        if (original.equivalentRates != null) {
            equivalentRates = new UpdatableFXEquivalentRatesRecord(original.equivalentRates);
        }
        if (original.quote != null) {
            quote = new UpdatableFXOriginalQuoteRecord(original.quote);
        }
        if (original.indicativeQuote != null) {
            indicativeQuote = new UpdatableFXLegIndicativeQuoteRecord(original.indicativeQuote);
        }
        for (Enumeration<CUpdatableFXComponentRecord> e = original.components.elements(); e.hasMoreElements(); ) {
            components.addElement(new CUpdatableFXComponentRecord(e.nextElement()));
        }
        for (Enumeration<CUpdatableFXRequirementRecord> e = original.requirements.elements(); e.hasMoreElements(); ) {
            requirements.addElement(new CUpdatableFXRequirementRecord(e.nextElement()));
        }
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public CFXCrossLegRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new CFXCrossLegRecord(this);
        }
        return immutableCache;
    }

    public Integer Num() {
        return num;
    }

    public void Num(int num) {
        this.num = num;
    }

    public FXLegType Type() {
        return type;
    }

    public void Type(FXLegType type) {
        this.type = type;
    }

    public Boolean TakerBuysBase() {
        return takerBuysBase;
    }

    public void TakerBuysBase(Boolean takerBuysBase) {
        this.takerBuysBase = takerBuysBase;
    }

    public String DealtCurrency() {
        return dealtCurrency;
    }

    public void DealtCurrency(String dealtCurrency) {
        this.dealtCurrency = dealtCurrency;
    }

    public String DealtAmount() {
        return dealtAmount;
    }

    public void DealtAmount(String dealtAmount) {
        this.dealtAmount = dealtAmount;
    }

    public String DealtPrice() {
        return dealtPrice;
    }

    public void DealtPrice(String dealtPrice) {
        this.dealtPrice = dealtPrice;
    }

    public String IndicativeDealtAmount() {
        return indicativeDealtAmount;
    }

    public void IndicativeDealtAmount(String indicativeDealtAmount) {
        this.indicativeDealtAmount = indicativeDealtAmount;
    }

    public String UniqueProductId() {
        return uniqueProductId;
    }

    public void UniqueProductId(String uniqueProductId) {
        this.uniqueProductId = uniqueProductId;
    }

    public String BuyAmount() {
        return buyAmount;
    }

    public void BuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String SellAmount() {
        return sellAmount;
    }

    public void SellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
    }

    public String ContraAmount() {
        return contraAmount;
    }

    public void ContraAmount(String contraAmount) {
        this.contraAmount = contraAmount;
    }

    public String LPContraAmount() {
        return lpContraAmount;
    }

    public void LPContraAmount(String lpContraAmount) {
        this.lpContraAmount = lpContraAmount;
    }

    public String RiskCurrency() {
        return riskCurrency;
    }

    public void RiskCurrency(String riskCurrency) {
        this.riskCurrency = riskCurrency;
    }

    public String RiskAmount() {
        return riskAmount;
    }

    public void RiskAmount(String riskAmount) {
        this.riskAmount = riskAmount;
    }

    public String CreditAmount() {
        return creditAmount;
    }

    public void CreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String MakerCustom() {
        return makerCustom;
    }

    public void MakerCustom(String makerCustom) {
        this.makerCustom = makerCustom;
    }

    public String AmountOutstanding() {
        return amountOutstanding;
    }

    public void AmountOutstanding(String amountOutstanding) {
        this.amountOutstanding = amountOutstanding;
    }

    public String ContraAmountOutstanding() {
        return contraAmountOutstanding;
    }

    public void ContraAmountOutstanding(String contraAmountOutstanding) {
        this.contraAmountOutstanding = contraAmountOutstanding;
    }

    public FXRateType RateType() {
        return rateType;
    }

    public void RateType(FXRateType rateType) {
        this.rateType = rateType;
    }

    public String FixingCentre() {
        return fixingCentre;
    }

    public void FixingCentre(String fixingCentre) {
        this.fixingCentre = fixingCentre;
    }

    public String ParentEndDate() {
        return parentEndDate;
    }

    public void ParentEndDate(String parentEndDate) {
        this.parentEndDate = parentEndDate;
    }

    public String AmountDone() {
        return amountDone;
    }

    public void AmountDone(String amountDone) {
        this.amountDone = amountDone;
    }

    public String QuantityOutstanding() {
        return quantityOutstanding;
    }

    public void QuantityOutstanding(String quantityOutstanding) {
        this.quantityOutstanding = quantityOutstanding;
    }

    public String QuantityFilled() {
        return quantityFilled;
    }

    public void QuantityFilled(String quantityFilled) {
        this.quantityFilled = quantityFilled;
    }

    public String CashflowDiff() {
        return cashflowDiff;
    }

    public void CashflowDiff(String cashflowDiff) {
        this.cashflowDiff = cashflowDiff;
    }

    public String ReferenceCcyRate() {
        return referenceCcyRate;
    }

    public void ReferenceCcyRate(String referenceCcyRate) {
        this.referenceCcyRate = referenceCcyRate;
    }

    public String MidSpot() {
        return midSpot;
    }

    public void MidSpot(String midSpot) {
        this.midSpot = midSpot;
    }

    public String MidForward() {
        return midForward;
    }

    public void MidForward(String midForward) {
        this.midForward = midForward;
    }

    public String UsiId() {
        return usiId;
    }

    public void UsiId(String usiId) {
        this.usiId = usiId;
    }

    public String BaseCcyAmount() {
        return baseCcyAmount;
    }

    public void BaseCcyAmount(String baseCcyAmount) {
        this.baseCcyAmount = baseCcyAmount;
    }

    public String RoundLot() {
        return roundLot;
    }

    public void RoundLot(String roundLot) {
        this.roundLot = roundLot;
    }

    public String OrderPrice() {
        return orderPrice;
    }

    public void OrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public CFXTimeInForce TimeInForce() {
        return timeInForce;
    }

    public void TimeInForce(CFXTimeInForce timeInForce) {
        this.timeInForce = timeInForce;
    }

    public String ValueDate() {
        return valueDate;
    }

    public void ValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String ValueDateType() {
        return valueDateType;
    }

    public void ValueDateType(String valueDateType) {
        this.valueDateType = valueDateType;
    }

    public Boolean ValueDateTypeIsUnknown() {
        return valueDateTypeIsUnknown;
    }

    public void ValueDateTypeIsUnknown(Boolean valueDateTypeIsUnknown) {
        this.valueDateTypeIsUnknown = valueDateTypeIsUnknown;
    }

    public String SpotDate() {
        return spotDate;
    }

    public void SpotDate(String spotDate) {
        this.spotDate = spotDate;
    }

    public Boolean BeforeMinimumTenor() {
        return beforeMinimumTenor;
    }

    public void BeforeMinimumTenor(Boolean beforeMinimumTenor) {
        this.beforeMinimumTenor = beforeMinimumTenor;
    }

    public String ExpiryDate() {
        return expiryDate;
    }

    public void ExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String StartDate() {
        return startDate;
    }

    public void StartDate(String startDate) {
        this.startDate = startDate;
    }

    public String StartDateType() {
        return startDateType;
    }

    public void StartDateType(String startDateType) {
        this.startDateType = startDateType;
    }

    public String RiskDate() {
        return riskDate;
    }

    public void RiskDate(String riskDate) {
        this.riskDate = riskDate;
    }

    public String RiskDateType() {
        return riskDateType;
    }

    public void RiskDateType(String riskDateType) {
        this.riskDateType = riskDateType;
    }

    public String BaseProductCost() {
        return baseProductCost;
    }

    public void BaseProductCost(String baseProductCost) {
        this.baseProductCost = baseProductCost;
    }

    public String TermsProductCost() {
        return termsProductCost;
    }

    public void TermsProductCost(String termsProductCost) {
        this.termsProductCost = termsProductCost;
    }

    public Boolean IsSightbillUsed() {
        return isSightbillUsed;
    }

    public void IsSightbillUsed(Boolean isSightbillUsed) {
        this.isSightbillUsed = isSightbillUsed;
    }

    public String SightbillMarkup() {
        return sightbillMarkup;
    }

    public void SightbillMarkup(String sightbillMarkup) {
        this.sightbillMarkup = sightbillMarkup;
    }

    public String SightbillRate() {
        return sightbillRate;
    }

    public void SightbillRate(String sightbillRate) {
        this.sightbillRate = sightbillRate;
    }

    public Boolean isNonDeliverable() {
        return nonDeliverable;
    }

    public void isNonDeliverable(Boolean nonDeliverable) {
        this.nonDeliverable = nonDeliverable;
    }

    /**
     * Whether the number of requirements is written out with the leg. False until set.
     */
    public boolean DisplayNumRequirements() {
        return displayNumRequirements;
    }

    public void DisplayNumRequirements(boolean displayNumRequirements) {
        this.displayNumRequirements = displayNumRequirements;
    }

    /**
     * Cached immutable view of the benchmark, or null when none is set.
     */
    public BenchmarkRecord Benchmark() {
        return (benchmark != null) ? benchmark.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void Benchmark(UpdatableBenchmarkRecord benchmark) {
        this.benchmark = benchmark;
    }

    /**
     * Cached immutable view of the regulatory, or null when none is set.
     */
    public CFXCrossLegRegulatoryRecord Regulatory() {
        return (regulatory != null) ? regulatory.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void Regulatory(CUpdatableFXLegRegulatoryRecord regulatory) {
        this.regulatory = regulatory;
    }

    /**
     * Cached immutable view of the identifier, or null when none is set.
     */
    public IdentifierRecord Identifier() {
        return (identifier != null) ? identifier.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void Identifier(UpdatableIdentifierRecord identifier) {
        this.identifier = identifier;
    }

    /**
     * Cached immutable view of the split value date, or null when none is set.
     */
    public FXSplitValueDateRecord SplitValueDate() {
        return (splitValueDate != null) ? splitValueDate.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void SplitValueDate(UpdatableFXSplitValueDateRecord splitValueDate) {
        this.splitValueDate = splitValueDate;
    }

    /**
     * Cached immutable view of the fixing details, or null when none is set.
     */
    public FXFixingDetailsRecord FixingDetails() {
        return (fixingDetails != null) ? fixingDetails.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void FixingDetails(UpdatableFXFixingDetailsRecord fixingDetails) {
        this.fixingDetails = fixingDetails;
    }

    /**
     * Cached immutable view of the equivalent amounts, or null when none is set.
     */
    public CFXEquivalentAmountsRecord EquivalentAmounts() {
        return (equivalentAmounts != null) ? equivalentAmounts.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void EquivalentAmounts(CUpdatableFXEquivalentAmountsRecord equivalentAmounts) {
        this.equivalentAmounts = equivalentAmounts;
    }

    /**
     * Cached immutable view of the equivalent rates, or null when none is set.
     */
    public FXEquivalentRatesRecord EquivalentRates() {
        return (equivalentRates != null) ? equivalentRates.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void EquivalentRates(UpdatableFXEquivalentRatesRecord equivalentRates) {
        this.equivalentRates = equivalentRates;
    }

    /**
     * Cached immutable view of the quote, or null when none is set.
     */
    public FXOriginalQuoteRecord Quote() {
        return (quote != null) ? quote.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void Quote(UpdatableFXOriginalQuoteRecord quote) {
        this.quote = quote;
    }

    /**
     * Cached immutable view of the indicative quote, or null when none is set.
     */
    public FXLegIndicativeQuoteRecord IndicativeQuote() {
        return (indicativeQuote != null) ? indicativeQuote.getImmutableInstance() : null;
    }

    /**
     * Stores the given record itself, not a copy. Null clears it.
     */
    public void IndicativeQuote(UpdatableFXLegIndicativeQuoteRecord indicativeQuote) {
        this.indicativeQuote = indicativeQuote;
    }

    public int NumComponents() {
        return components.size();
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<CFXCrossComponentRecord> Components() {
        final Enumeration<CUpdatableFXComponentRecord> iter = components.elements();
        return new Enumeration<CFXCrossComponentRecord>() {
            @Override
            public boolean hasMoreElements() {
                return iter.hasMoreElements();
            }
            @Override
            public CFXCrossComponentRecord nextElement() {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Linear search by each entry's own number, not its position. Entries without a number are
     * skipped and the first match wins. Returns null when nothing matches.
     */
    public CFXCrossComponentRecord ComponentWithNum(int num) {
        for (int i = 0, max = components.size(); i < max; ++i) {
            CUpdatableFXComponentRecord item = components.elementAt(i);
            Integer itemNum = item.Num();
            if (itemNum != null && itemNum == num) {
                return item.getImmutableInstance();
            }
        }
        return null;
    }

    /**
     * Null is ignored. An entry without a number gets the current list size as its number, so the
     * first gets 0 and the next 1.
     */
    public void AddComponent(CUpdatableFXComponentRecord item) {
        if (item != null) {
            if (item.Num() == null) {
                item.Num(components.size());
            }
            components.addElement(item);
        }
    }

    public int NumRequirements() {
        return requirements.size();
    }

    /**
     * Live view that maps each entry to its own cached immutable instance as the caller iterates,
     * in the order the entries were added.
     */
    public Enumeration<CFXCrossRequirementRecord> Requirements() {
        final Enumeration<CUpdatableFXRequirementRecord> iter = requirements.elements();
        return new Enumeration<CFXCrossRequirementRecord>() {
            @Override
            public boolean hasMoreElements() {
                return iter.hasMoreElements();
            }
            @Override
            public CFXCrossRequirementRecord nextElement() {
                return iter.nextElement().getImmutableInstance();
            }
        };
    }

    public Enumeration<CUpdatableFXRequirementRecord> UpdatableRequirements() {
        return requirements.elements();
    }

    /**
     * Linear search by each entry's own number, not its position. Entries without a number are
     * skipped and the first match wins. Returns null when nothing matches.
     */
    public CFXCrossRequirementRecord RequirementWithNum(int num) {
        for (int i = 0, max = requirements.size(); i < max; ++i) {
            CUpdatableFXRequirementRecord item = requirements.elementAt(i);
            Integer itemNum = item.Num();
            if (itemNum != null && itemNum == num) {
                return item.getImmutableInstance();
            }
        }
        return null;
    }

    /**
     * Null is ignored. An entry without a number gets the current list size as its number, so the
     * first gets 0 and the next 1.
     */
    public void AddRequirement(CUpdatableFXRequirementRecord item) {
        if (item != null) {
            if (item.Num() == null) {
                item.Num(requirements.size());
            }
            requirements.addElement(item);
        }
    }
}
