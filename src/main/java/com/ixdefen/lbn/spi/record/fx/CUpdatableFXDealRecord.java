/*
 * Holds the mutable form of an FX deal: plain fields such as currencies, amounts, rates and flags,
 * plus nested updatable records for currency attributes, legs, profit details, an auxiliary MM
 * leg, RFQ, mid-market data and indicative product costs. Each nested record has three members: a
 * getter that returns that record's immutable view, an Updatable-prefixed getter that returns the
 * live object, and a setter that stores the given object itself. Legs are kept in a Vector in
 * insertion order and are found by the number each leg carries, not by position; AddLeg numbers
 * unnumbered legs from the current count. The copy constructor rebuilds nested records and legs
 * through their own copy constructors. getImmutableInstance builds one CFXCrossDealRecord from
 * this record and caches it.
 */
package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.CInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.MatchStatus;
import com.ixdefen.lbn.spi.record.RfqRecord;
import com.ixdefen.lbn.spi.record.UpdatableInstrumentDealRecord;
import com.ixdefen.lbn.spi.record.UpdatableRfqRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Amounts, prices, rates, costs and credit figures are kept as text; nothing in this class parses,
 * rounds or checks them, so their format is whatever the caller supplies.
 */
public class CUpdatableFXDealRecord extends UpdatableInstrumentDealRecord {

    /**
     * Every field declared here starts null, except legs, which starts as an empty Vector, and
     * inheritOutsource, which starts true.
     */
    public CUpdatableFXDealRecord() { super(); }

    /**
     * Scalar values are assigned across as they are, while each nested updatable record and each
     * leg goes through its own copy constructor, so the copy holds new child objects rather than
     * the source's. immutableInstance is not copied, so the copy builds its own snapshot on first
     * request instead of reusing the source's.
     */
    public CUpdatableFXDealRecord(CUpdatableFXDealRecord copyRecord) {
        dealType = copyRecord.dealType;
        baseCurrency = copyRecord.baseCurrency;
        termsCurrency = copyRecord.termsCurrency;
        dealtCurrency = copyRecord.dealtCurrency;
        dealtAmount = copyRecord.dealtAmount;
        dealtPrice = copyRecord.dealtPrice;
        contraAmount = copyRecord.contraAmount;
        baseAmountDPs = copyRecord.baseAmountDPs;
        termsAmountDPs = copyRecord.termsAmountDPs;
        riskAmount = copyRecord.riskAmount;
        netType = copyRecord.netType;
        extensions = copyRecord.extensions;
        outsourced = copyRecord.outsourced;
        accrueCurrency = copyRecord.accrueCurrency;
        localCurrency = copyRecord.localCurrency;
        currency1UsdRate = copyRecord.currency1UsdRate;
        currency1UsdRateCurrencyPair = copyRecord.currency1UsdRateCurrencyPair;
        currency1UsdRateSourceReference = copyRecord.currency1UsdRateSourceReference;
        currency2UsdRate = copyRecord.currency2UsdRate;
        currency2UsdRateCurrencyPair = copyRecord.currency2UsdRateCurrencyPair;
        currency2UsdRateSourceReference = copyRecord.currency2UsdRateSourceReference;
        localCurrency1UsdRate = copyRecord.localCurrency1UsdRate;
        localCurrency1UsdRateCurrencyPair = copyRecord.localCurrency1UsdRateCurrencyPair;
        localCurrency2UsdRate = copyRecord.localCurrency2UsdRate;
        localCurrency2UsdRateCurrencyPair = copyRecord.localCurrency2UsdRateCurrencyPair;
        localCurrency3UsdRate = copyRecord.localCurrency3UsdRate;
        localCurrency3UsdRateCurrencyPair = copyRecord.localCurrency3UsdRateCurrencyPair;
        localCurrency2 = copyRecord.localCurrency2;
        localCurrency3 = copyRecord.localCurrency3;
        inheritOutsource = copyRecord.inheritOutsource;
        priceConvention = copyRecord.priceConvention;
        priceNotation = copyRecord.priceNotation;
        spreadNotation = copyRecord.spreadNotation;
        daysElapsed = copyRecord.daysElapsed;
        swapRate = copyRecord.swapRate;
        spread = copyRecord.spread;
        spreadCurrency = copyRecord.spreadCurrency;
        brokerageAmount = copyRecord.brokerageAmount;
        brokerageCurrency = copyRecord.brokerageCurrency;
        clearable = copyRecord.clearable;
        lpContraAmount = copyRecord.lpContraAmount;
        lpAccount = copyRecord.lpAccount;
        matchStatus = copyRecord.matchStatus;
        creditDrawDown = copyRecord.creditDrawDown;
        creditRemaining = copyRecord.creditRemaining;
        cdi = copyRecord.cdi;
        baseProductCost = copyRecord.baseProductCost;
        termsProductCost = copyRecord.termsProductCost;
        // The test goes through the getter, which returns null when the source field is null and
        // otherwise also asks that child for its immutable instance; IndicativeSell below works
        // the same way.
        if (copyRecord.IndicativeBuy() != null)
            updatableIndicativeBuy = new UpdatableFXIndicativeProductCostRecord(copyRecord.updatableIndicativeBuy);
        if (copyRecord.IndicativeSell() != null)
            updatableIndicativeSell = new UpdatableFXIndicativeProductCostRecord(copyRecord.updatableIndicativeSell);
        isSuspect = copyRecord.isSuspect;
        originalTenor = copyRecord.originalTenor;
        // The remaining nested records are tested on the field directly; a null field stays null
        // in the copy.
        if (copyRecord.updatableBaseCurrencyAttributes != null)
            updatableBaseCurrencyAttributes = new UpdatableFXCurrencyAttributesRecord(copyRecord.updatableBaseCurrencyAttributes);
        if (copyRecord.updatableTermsCurrencyAttributes != null)
            updatableTermsCurrencyAttributes = new UpdatableFXCurrencyAttributesRecord(copyRecord.updatableTermsCurrencyAttributes);
        // Copies each source leg in Vector order into this record's own Vector, so the two records
        // never hold the same leg object and lookups by number scan the legs in the same order.
        for (Enumeration<CUpdatableFXLegRecord> legs = copyRecord.legs.elements(); legs.hasMoreElements(); ) {
            CUpdatableFXLegRecord sourceLeg = legs.nextElement();
            this.legs.addElement(new CUpdatableFXLegRecord(sourceLeg));
        }
        if (copyRecord.updatableProfitDetails != null)
            updatableProfitDetails = new CUpdatableFXProfitRecord(copyRecord.updatableProfitDetails);
        if (copyRecord.updatableAuxiliaryMMLeg != null)
            updatableAuxiliaryMMLeg = new UpdatableFXAuxiliaryMMLegRecord(copyRecord.updatableAuxiliaryMMLeg);
        if (copyRecord.updatableRfq != null)
            updatableRfq = new UpdatableRfqRecord(copyRecord.updatableRfq);
        if (copyRecord.updatableMidMarket != null)
            updatableMidMarket = new UpdatableMidMarketRecord(copyRecord.updatableMidMarket);
        brokerageType = copyRecord.brokerageType;
        orderType = copyRecord.orderType;
    }

    /**
     * The first call builds the CFXCrossDealRecord from this record; every later call returns that
     * same object. No setter in this class clears the cache.
     */
    public CInstrumentDealRecord getImmutableInstance() {
        if (immutableInstance == null)
            immutableInstance = new CFXCrossDealRecord (this);
        return immutableInstance;
    }

    public CFXDealType Type() { return dealType; }
    public void Type(CFXDealType dealType) { this.dealType = dealType; }

    public String BaseCurrency() { return baseCurrency; }
    public void BaseCurrency(String baseCurrency) { this.baseCurrency = baseCurrency; }
    public String TermsCurrency() { return termsCurrency; }
    public void TermsCurrency(String termsCurrency) { this.termsCurrency = termsCurrency; }
    public String DealtCurrency() { return dealtCurrency; }
    public void DealtCurrency(String dealtCurrency) { this.dealtCurrency = dealtCurrency; }

    public String DealtAmount() { return dealtAmount; }
    public void DealtAmount(String dealtAmount) { this.dealtAmount = dealtAmount; }
    public String DealtPrice() { return dealtPrice; }
    public void DealtPrice(String dealtPrice) { this.dealtPrice = dealtPrice; }
    public String ContraAmount() { return contraAmount; }
    public void ContraAmount(String contraAmount) { this.contraAmount = contraAmount; }
    public String BaseAmountDPs() { return baseAmountDPs; }
    public void BaseAmountDPs(String baseAmountDPs) { this.baseAmountDPs = baseAmountDPs; }
    public String TermsAmountDPs() { return termsAmountDPs; }
    public void TermsAmountDPs(String termsAmountDPs) { this.termsAmountDPs = termsAmountDPs; }
    /**
     * Counts the legs in the Vector, which can differ from the highest leg number: after removing
     * leg 1 from legs 0, 1, 2 this returns 2 while the numbers are 0 and 2.
     */
    public int NumLegs() { return legs.size(); }
    public String RiskAmount() { return riskAmount; }
    public void RiskAmount(String riskAmount) { this.riskAmount = riskAmount; }
    public FXNetType NetType() { return netType; }
    public void NetType(FXNetType netType) { this.netType = netType; }
    public Integer Extensions() { return extensions; }
    public void Extensions(Integer extensions) { this.extensions = extensions; }
    public Boolean Outsourced() { return outsourced; }

    /**
     * Delegates with inheriting false, so after any call through this overload InheritOutsource()
     * returns false, whatever value was passed.
     */
    public void Outsourced(Boolean outsourced) {
        Outsourced(outsourced, false);
    }

    /**
     * Writes both fields in one step; the inheriting argument becomes the value InheritOutsource()
     * returns until the next call to either Outsourced setter.
     */
    public void Outsourced(Boolean outsourced, boolean inheriting) {
        this.outsourced = outsourced;
        this.inheritOutsource = inheriting;
    }

    /**
     * Returns true until an Outsourced setter runs, then whatever that call passed as inheriting,
     * which is false for the one-argument form.
     */
    public boolean InheritOutsource() {
        return inheritOutsource;
    }

    public FXAccrueCurrency AccrueCurrency() { return accrueCurrency; }
    public void AccrueCurrency(FXAccrueCurrency accrueCurrency) { this.accrueCurrency = accrueCurrency; }
    public String LocalCurrency() { return localCurrency; }
    public void LocalCurrency(String localCurrency) { this.localCurrency = localCurrency; }

    /**
     * Returns the attributes record's immutable view, or null when none is set; use
     * UpdatableBaseCurrencyAttributes to change the values in place.
     */
    public FXCurrencyAttributesRecord BaseCurrencyAttributes() {
        return (updatableBaseCurrencyAttributes != null) ? updatableBaseCurrencyAttributes.getImmutableInstance() : null;
    }

    public UpdatableFXCurrencyAttributesRecord UpdatableBaseCurrencyAttributes() {
        return updatableBaseCurrencyAttributes;
    }

    /**
     * Stores the given object itself, not a copy, so later changes made through the caller's
     * reference show through both getters; passing null clears it.
     */
    public void BaseCurrencyAttributes(UpdatableFXCurrencyAttributesRecord attrs) {
        updatableBaseCurrencyAttributes = attrs;
    }

    /**
     * Returns the terms attributes' immutable view, or null when none is set.
     */
    public FXCurrencyAttributesRecord TermsCurrencyAttributes() {
        return (updatableTermsCurrencyAttributes != null) ? updatableTermsCurrencyAttributes.getImmutableInstance() : null;
    }

    public UpdatableFXCurrencyAttributesRecord UpdatableTermsCurrencyAttributes() {
        return updatableTermsCurrencyAttributes;
    }

    /**
     * Stores the given object itself, so later changes by the caller show through both getters.
     */
    public void TermsCurrencyAttributes(UpdatableFXCurrencyAttributesRecord attrs) {
        updatableTermsCurrencyAttributes = attrs;
    }

    /**
     * Wraps the Vector's enumeration so each leg is turned into its immutable view only as it is
     * taken, in Vector order; the underlying enumeration is created when this method runs.
     */
    public Enumeration<CFXCrossLegRecord> Legs() {
        return (new Enumeration<CFXCrossLegRecord>() {
            Enumeration<CUpdatableFXLegRecord> legIterator = legs.elements();
            public boolean hasMoreElements() { return legIterator.hasMoreElements(); }

            public CFXCrossLegRecord nextElement() {
                return legIterator.nextElement().getImmutableInstance();
            }
        });
    }

    /**
     * Hands out the live updatable legs, so changing a leg from this enumeration changes this
     * deal.
     */
    public Enumeration<CUpdatableFXLegRecord> UpdatableLegs() { return legs.elements(); }
    /**
     * Looks up by leg number, not index, and returns null when no leg carries legNum.
     */
    public CFXCrossLegRecord LegWithNum(int legNum) {
        CUpdatableFXLegRecord legRecord = UpdatableLegWithNum(legNum);
        return (legRecord != null) ? legRecord.getImmutableInstance() : null;
    }

    /**
     * Scans legs in Vector order and stops at the first whose Num equals legNo. With legs numbered
     * 0, 2, 2, asking for 2 returns the first leg numbered 2 and asking for 1 returns null.
     */
    public CUpdatableFXLegRecord UpdatableLegWithNum(int legNo) {
        CUpdatableFXLegRecord foundLeg = null;
        boolean foundLegNum = false;
        int numLegs = legs.size();
        for (int legIdx = 0; legIdx < numLegs && !foundLegNum; legIdx++) {
            CUpdatableFXLegRecord candidate = (CUpdatableFXLegRecord) legs.elementAt(legIdx);
            Integer candidateNum = candidate.Num();
            // Checks for null first because comparing the Integer with the int unboxes it, which
            // would throw a NullPointerException for a leg with no number.
            if (candidateNum != null && candidateNum == legNo) {
                foundLeg = candidate;
                foundLegNum = true;
            }
        }
        return foundLeg;
    }

    /**
     * A null leg is ignored. An unnumbered leg is given the current leg count before it is
     * appended, which changes the caller's leg object: on an empty deal the first such leg gets 0
     * and the next gets 1.
     */
    public void AddLeg(CUpdatableFXLegRecord leg) {
        if (leg != null) {
            // The number comes from the count, not from the numbers already used: with legs 0, 1,
            // 2, removing 1 and then adding an unnumbered leg assigns 2 again, and
            // UpdatableLegWithNum(2) then returns the older leg.
            if (leg.Num() == null)
                leg.Num(legs.size());
            legs.addElement(leg);
        }
    }

    /**
     * After this the count is zero, so the next unnumbered leg passed to AddLeg is numbered 0.
     */
    public void removeAllLegs() {
        legs.removeAllElements();
    }

    /**
     * Finds the leg by number, then removes it from the Vector; returns the removed leg, or null
     * when no leg has that number or the removal does not happen. The other legs keep their
     * numbers, since nothing is renumbered.
     */
    public CUpdatableFXLegRecord removeLegWithNum(int legNum) {
        CUpdatableFXLegRecord removeCandidate = UpdatableLegWithNum(legNum);
        if (removeCandidate != null) {
            if (legs.removeElement(removeCandidate))
                return removeCandidate;
            else
                return null;
        } else
            return null;
    }

    /**
     * Returns the profit record's immutable view, or null when none is set; UpdatableProfitDetails
     * gives the live object.
     */
    public CFXProfitRecord ProfitDetails() {
        return (updatableProfitDetails != null) ? updatableProfitDetails.getImmutableInstance() : null;
    }

    public CUpdatableFXProfitRecord UpdatableProfitDetails() {
        return updatableProfitDetails;
    }

    /**
     * Stores the given object itself, so the caller's later changes show through both getters.
     */
    public void ProfitDetails(CUpdatableFXProfitRecord updatableProfitDetails) {
        this.updatableProfitDetails = updatableProfitDetails;
    }

    /**
     * Returns the auxiliary MM leg's immutable view, or null when none is set.
     */
    public FXAuxiliaryMMLegRecord AuxiliaryMMLeg() {
        return (updatableAuxiliaryMMLeg != null) ? updatableAuxiliaryMMLeg.getImmutableInstance() : null;
    }

    public UpdatableFXAuxiliaryMMLegRecord UpdatableAuxiliaryMMLeg() {
        return updatableAuxiliaryMMLeg;
    }

    /**
     * Stores the given object itself rather than a copy.
     */
    public void AuxiliaryMMLeg(UpdatableFXAuxiliaryMMLegRecord updatableAuxiliaryMMLeg) {
        this.updatableAuxiliaryMMLeg = updatableAuxiliaryMMLeg;
    }

    /**
     * Each USD rate and its pair and source fields are stored as given; nothing here checks that a
     * rate matches its pair or source.
     */
    public void Currency1UsdRate(String currencyUsdRate) { currency1UsdRate = currencyUsdRate; }
    public String Currency1UsdRate() { return currency1UsdRate; }

    public void Currency1UsdRateCurrencyPair(String currencyUsdRateCurrencyPair) { currency1UsdRateCurrencyPair = currencyUsdRateCurrencyPair; }
    public String Currency1UsdRateCurrencyPair() { return currency1UsdRateCurrencyPair; }

    public void Currency1UsdRateSourceReference(String currencyUsdRateSourceReference) { currency1UsdRateSourceReference = currencyUsdRateSourceReference; }
    public String Currency1UsdRateSourceReference() { return currency1UsdRateSourceReference; }

    public void Currency2UsdRate(String currencyUsdRate) { currency2UsdRate = currencyUsdRate; }
    public String Currency2UsdRate() { return currency2UsdRate; }

    public void Currency2UsdRateCurrencyPair(String currencyUsdRateCurrencyPair) { currency2UsdRateCurrencyPair = currencyUsdRateCurrencyPair; }
    public String Currency2UsdRateCurrencyPair() { return currency2UsdRateCurrencyPair; }

    public void Currency2UsdRateSourceReference(String currencyUsdRateSourceReference) { currency2UsdRateSourceReference = currencyUsdRateSourceReference; }
    public String Currency2UsdRateSourceReference() { return currency2UsdRateSourceReference; }

    /**
     * The three local-currency rate and pair fields have no source field, unlike the two currency
     * rates above.
     */
    public void LocalCurrency1UsdRate(String localCurrencyUsdRate) { localCurrency1UsdRate = localCurrencyUsdRate; }
    public String LocalCurrency1UsdRate() { return localCurrency1UsdRate; }

    public void LocalCurrency1UsdRateCurrencyPair(String localCurrencyRateUsdCurrencyPair) { localCurrency1UsdRateCurrencyPair = localCurrencyRateUsdCurrencyPair; }
    public String LocalCurrency1UsdRateCurrencyPair() { return localCurrency1UsdRateCurrencyPair; }

    public void LocalCurrency2UsdRate(String localCurrencyUsdRate) { localCurrency2UsdRate = localCurrencyUsdRate; }
    public String LocalCurrency2UsdRate() { return localCurrency2UsdRate; }

    public void LocalCurrency2UsdRateCurrencyPair(String localCurrencyRateUsdCurrencyPair) { localCurrency2UsdRateCurrencyPair = localCurrencyRateUsdCurrencyPair; }
    public String LocalCurrency2UsdRateCurrencyPair() { return localCurrency2UsdRateCurrencyPair; }

    public void LocalCurrency3UsdRate(String localCurrencyUsdRate) { localCurrency3UsdRate = localCurrencyUsdRate; }
    public String LocalCurrency3UsdRate() { return localCurrency3UsdRate; }

    public void LocalCurrency3UsdRateCurrencyPair(String localCurrencyRateUsdCurrencyPair) { localCurrency3UsdRateCurrencyPair = localCurrencyRateUsdCurrencyPair; }
    public String LocalCurrency3UsdRateCurrencyPair() { return localCurrency3UsdRateCurrencyPair; }

    public void LocalCurrency2(String localCurrency2) { this.localCurrency2 = localCurrency2; }
    public String LocalCurrency2() { return localCurrency2; }

    public void LocalCurrency3(String localCurrency3) { this.localCurrency3 = localCurrency3; }
    public String LocalCurrency3() { return localCurrency3; }

    public void PriceConvention(FXPriceConvention priceConvention) { this.priceConvention = priceConvention; }
    public FXPriceConvention PriceConvention() { return priceConvention; }

    public void PriceNotation(FXPriceNotation priceNotation) { this.priceNotation = priceNotation; }
    public FXPriceNotation PriceNotation() { return priceNotation; }

    public void SpreadNotation(FXSpreadNotation spreadNotation) { this.spreadNotation = spreadNotation; }
    public FXSpreadNotation SpreadNotation() { return spreadNotation; }

    public Integer DaysElapsed() { return daysElapsed; }
    public void DaysElapsed(Integer daysElapsed) { this.daysElapsed = daysElapsed; }

    public String SwapRate() { return swapRate; }
    public void SwapRate(String swapRate) { this.swapRate = swapRate; }

    public String SpreadCurrency() { return spreadCurrency; }
    public void SpreadCurrency(String spreadCurrency) { this.spreadCurrency = spreadCurrency; }

    public String Spread() { return spread; }
    public void Spread(String spread) { this.spread = spread; }

    public String BrokerageAmount() { return brokerageAmount; }

    /**
     * Stored as given, with no check against BrokerageCurrency or BrokerageType.
     */
    public void BrokerageAmount(String brokerageAmount) {
        this.brokerageAmount = brokerageAmount;
    }

    public String BrokerageCurrency() { return brokerageCurrency; }

    public void BrokerageCurrency(String brokerageCurrency) {
        this.brokerageCurrency = brokerageCurrency;
    }

    public Boolean Clearable() { return clearable; }
    public void Clearable(Boolean clearable) { this.clearable = clearable; }

    public Boolean IsSuspect() { return isSuspect; }
    public void IsSuspect(Boolean isSuspect) { this.isSuspect = isSuspect;  }

    public String OriginalTenor() { return originalTenor; }
    public void OriginalTenor(String originalTenor) {
        this.originalTenor = originalTenor;
    }

    /**
     * Returns the RFQ record's immutable view, or null when none is set; UpdatableRfq gives the
     * live object and the setter stores the given object itself.
     */
    public RfqRecord Rfq() { return (updatableRfq != null) ? updatableRfq.getImmutableInstance() : null; }
    public UpdatableRfqRecord UpdatableRfq() { return updatableRfq; }
    public void Rfq(UpdatableRfqRecord updatableRfq) { this.updatableRfq = updatableRfq; }

    /**
     * Returns the mid-market immutable view or null; UpdatalbeMidMarket returns the live object,
     * and the setter stores the given object itself.
     */
    public MidMarketRecord MidMarket() { return (updatableMidMarket != null) ? updatableMidMarket.getImmutableInstance() : null; }
    public UpdatableMidMarketRecord UpdatalbeMidMarket() { return updatableMidMarket; }
    public void MidMarket(UpdatableMidMarketRecord updatableMidMarket) { this.updatableMidMarket = updatableMidMarket; }

    public String LPContraAmount() {
        return lpContraAmount;
    }

    public void LPContraAmount(String lpContraAmount) {
        this.lpContraAmount = lpContraAmount;
    }

    public String CreditRemaining() {
        return creditRemaining;
    }

    public void CreditRemaining(String creditRemaining) {
        this.creditRemaining = creditRemaining;
    }

    public String CreditDrawDown() {
        return creditDrawDown;
    }

    public void CreditDrawDown(String creditDrawDown) {
        this.creditDrawDown = creditDrawDown;
    }

    public MatchStatus MatchStatus() { return matchStatus; }
    public void MatchStatus(MatchStatus matchStatus) { this.matchStatus = matchStatus; }

    public String LPAccount() { return lpAccount; }
    public void LPAccount(String lpAccount) { this.lpAccount = lpAccount; }
    public String BaseProductCost() { return baseProductCost; }
    public void BaseProductCost(String baseProductCost) { this.baseProductCost = baseProductCost; }
    public String TermsProductCost() { return termsProductCost; }
    public void TermsProductCost(String termsProductCost) { this.termsProductCost = termsProductCost; }

    /**
     * Returns null when no indicative buy record is set, otherwise that child's immutable view;
     * the copy constructor uses this null result to decide whether to copy.
     */
    public FXIndicativeProductCostRecord IndicativeBuy() { return (updatableIndicativeBuy != null) ? updatableIndicativeBuy.getImmutableInstance() : null; }
    public UpdatableFXIndicativeProductCostRecord UpdatableIndicativeBuy() { return updatableIndicativeBuy; }
    public void IndicativeBuy(UpdatableFXIndicativeProductCostRecord updatableIndicativeBuy) { this.updatableIndicativeBuy = updatableIndicativeBuy; }

    /**
     * Same pattern as IndicativeBuy, for the sell side.
     */
    public FXIndicativeProductCostRecord IndicativeSell() { return (updatableIndicativeSell != null) ? updatableIndicativeSell.getImmutableInstance() : null; }
    public UpdatableFXIndicativeProductCostRecord UpdatableIndicativeSell() { return updatableIndicativeSell; }
    public void IndicativeSell(UpdatableFXIndicativeProductCostRecord updatableIndicativeSell) { this.updatableIndicativeSell = updatableIndicativeSell; }
    public Boolean CDI() { return cdi; }
    public void CDI(Boolean cdi) { this.cdi = cdi; }
    public void OrderType(CFXOrderType orderType) { this.orderType = orderType; }
    public CFXOrderType OrderType() { return orderType; }
    public void BrokerageType(CFXCommissionType brokerageType) { this.brokerageType = brokerageType; }
    public CFXCommissionType BrokerageType() { return brokerageType; }

    /**
     * Cache for getImmutableInstance; stays null until first requested and is neither copied by
     * the copy constructor nor reset by setters.
     */
    private CFXCrossDealRecord immutableInstance;
    private CFXDealType dealType;

    private String baseCurrency;
    private String termsCurrency;
    private String dealtCurrency;

    private String dealtAmount;
    private String dealtPrice;
    private String contraAmount;
    private String baseAmountDPs;
    private String termsAmountDPs;

    private String riskAmount;

    private FXNetType netType;
    private Integer extensions;
    private Boolean outsourced;

    private FXAccrueCurrency accrueCurrency;
    private String localCurrency;

    /**
     * Held as updatable records; the getters without the Updatable prefix expose their immutable
     * views and return null when these are null.
     */
    private UpdatableFXCurrencyAttributesRecord updatableBaseCurrencyAttributes;
    private UpdatableFXCurrencyAttributesRecord updatableTermsCurrencyAttributes;

    /**
     * Created here and never replaced, so legs is never null and an empty Vector means no legs;
     * insertion order is the order Legs(), UpdatableLegs() and the number lookups follow.
     */
    private Vector<CUpdatableFXLegRecord> legs = new Vector<CUpdatableFXLegRecord>();
    private CUpdatableFXProfitRecord updatableProfitDetails;
    private UpdatableFXAuxiliaryMMLegRecord updatableAuxiliaryMMLeg;

    /**
     * Starts true; only the Outsourced setters change it, and the one-argument setter always sets
     * it false.
     */
    private boolean inheritOutsource = true;

    private String currency1UsdRate;
    private String currency1UsdRateCurrencyPair;
    private String currency1UsdRateSourceReference;

    private String currency2UsdRate;
    private String currency2UsdRateCurrencyPair;
    private String currency2UsdRateSourceReference;

    private String localCurrency1UsdRate;
    private String localCurrency1UsdRateCurrencyPair;
    private String localCurrency2UsdRate;
    private String localCurrency2UsdRateCurrencyPair;
    private String localCurrency3UsdRate;
    private String localCurrency3UsdRateCurrencyPair;

    private String localCurrency2;
    private String localCurrency3;

    private FXPriceConvention priceConvention;
    private FXPriceNotation priceNotation;
    private FXSpreadNotation spreadNotation;
    private Integer daysElapsed;
    private String swapRate;
    private String spread;
    private String spreadCurrency;
    private String brokerageAmount;
    private String brokerageCurrency;
    private UpdatableRfqRecord updatableRfq;
    private UpdatableMidMarketRecord updatableMidMarket;
    private Boolean clearable;
    private String lpContraAmount;
    private String lpAccount;
    private MatchStatus matchStatus;
    private String creditDrawDown;
    private String creditRemaining;
    private Boolean isSuspect;
    private String originalTenor;

    private String baseProductCost;
    private String termsProductCost;
    private UpdatableFXIndicativeProductCostRecord updatableIndicativeBuy;
    private UpdatableFXIndicativeProductCostRecord updatableIndicativeSell;
    private Boolean cdi;

    private CFXCommissionType brokerageType;
    private CFXOrderType orderType;
}
