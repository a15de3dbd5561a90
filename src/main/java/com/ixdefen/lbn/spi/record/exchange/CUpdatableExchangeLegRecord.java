/*
 * Holds the editable state of one exchange leg. Scalar fields are set and read through paired
 * accessors that share a name. Optional quote and indicative quote records sit alongside two
 * numbered child lists, one of requirements and one of alternative identifiers. Children are
 * stored in their updatable form: the getters with no prefix hand out each child's read-only form
 * from getImmutableInstance, while the Updatable-prefixed getters expose the stored objects for
 * in-place edits. A child added without a number gets one based on its list position, and the
 * WithNum methods find children by scanning for that number.
 */
package com.ixdefen.lbn.spi.record.exchange;

import java.util.Enumeration;
import java.util.Vector;

public class CUpdatableExchangeLegRecord
{
    /**
     * Read-only view built by getImmutableInstance on first request and then reused; neither the
     * setters nor the list methods reset it.
     */
    private CExchangeLegRecord immutableInstance;

    private Integer num;
    private CExchangeSideType side;

    private CExchangePriceMode priceMode;
    private CUpdatableExchangeDealProductRecord product;
    private CUpdatableExchangeDealIdentifierRecord identifier;

    private String isinIdentifier;

    private CExchangeAssetClass assetClass;

    private String dateAlias;
    private String valueDate;
    private String valueDateType;
    private String maturityDate;
    private String maturityDateType;
    private String startDate;
    private String strikePrice;
    private String strikeCurrency;
    private String compoundingBy;
    private String description;
    private String volume;
    private String amount;
    private String contractUnits;
    private String contractSize;
    private String quantity;
    private String quantityOutstanding;
    private String quantityFilled;
    private String allInRate;
    private String averageBy;
    private String currency;
    private String executionInstructions;
    private CExchangeDealOrderCapacityType orderCapacity;
    private CExchangeReceivingParty receivingParty;
    private CExchangePricingModel pricingModel;
    private String amountDone;
    private String dealtAmount;
    private CExchangeLegType type;
    private CExchangeTakerSide takerSide;
    private String securityExchange;
    private String exchangeDestination;
    private Boolean optionPut;
    private Boolean customerOption;
    private CExchangeTimeInForce timeInForce;

    /**
     * Child lists kept in insertion order; each entry carries a Num that the WithNum lookups
     * match, and the copy constructor rebuilds every entry rather than sharing it.
     */
    private Vector<CUpdatableExchangeRequirementRecord> requirements = new Vector<CUpdatableExchangeRequirementRecord>();
    private Vector<CUpdatableExchangeDealIdentifierRecord> altIdentifiers = new Vector<CUpdatableExchangeDealIdentifierRecord>();

    /**
     * Package-visible, unlike the other fields, and the copy constructor reads them straight off
     * the original.
     */
    CUpdatableExchangeQuoteRecord quote;
    CUpdatableExchangeIndicativeQuoteRecord indicativeQuote;

    public CUpdatableExchangeLegRecord()
    {
    }

    /**
     * Scalar and enum fields are copied by reference, and so are product and identifier, so both
     * legs share those two records. The quotes and every list entry are rebuilt through their own
     * copy constructors, so edits to them in one leg do not reach the other. immutableInstance is
     * not copied, so the new leg builds its own view on first request. A null original throws
     * NullPointerException on the first field read.
     */
    public CUpdatableExchangeLegRecord(CUpdatableExchangeLegRecord original)
    {
        num = original.num;
        type = original.type;
        takerSide = original.takerSide;
        side = original.side;
        priceMode = original.priceMode;
        product = original.product;
        identifier = original.identifier;
        isinIdentifier = original.isinIdentifier;
        assetClass = original.assetClass;
        dateAlias = original.dateAlias;
        valueDate = original.valueDate;
        valueDateType = original.valueDateType;
        maturityDate = original.maturityDate;
        maturityDateType = original.maturityDateType;
        startDate = original.startDate;
        strikePrice = original.strikePrice;
        strikeCurrency = original.strikeCurrency;
        compoundingBy = original.compoundingBy;
        description = original.description;
        volume = original.volume;
        amount = original.amount;
        contractUnits = original.contractUnits;
        contractSize = original.contractSize;
        quantity = original.quantity;
        quantityOutstanding = original.quantityOutstanding;
        quantityFilled = original.quantityFilled;
        allInRate = original.allInRate;
        averageBy = original.averageBy;
        currency = original.currency;
        executionInstructions = original.executionInstructions;
        orderCapacity = original.orderCapacity;
        receivingParty = original.receivingParty;
        pricingModel = original.pricingModel;
        amountDone = original.amountDone;
        dealtAmount = original.dealtAmount;
        securityExchange = original.securityExchange;
        exchangeDestination = original.exchangeDestination;
        optionPut = original.optionPut;
        customerOption = original.customerOption;
        timeInForce = original.timeInForce;

        // A missing quote stays null in the copy instead of becoming an empty record.
        if (original.quote != null) {
            quote = new CUpdatableExchangeQuoteRecord(original.quote);
        }
        if (original.indicativeQuote != null) {
            indicativeQuote = new CUpdatableExchangeIndicativeQuoteRecord(original.indicativeQuote);
        }

        // Copied entries keep the original's order and Num values, so WithNum lookups give the
        // same results on both legs.
        for (Enumeration<CUpdatableExchangeRequirementRecord> elements = original.requirements.elements(); elements.hasMoreElements();) {
            requirements.addElement(new CUpdatableExchangeRequirementRecord(elements.nextElement()));
        }

        for (Enumeration<CUpdatableExchangeDealIdentifierRecord> elements = original.altIdentifiers.elements(); elements.hasMoreElements();) {
            altIdentifiers.addElement(new CUpdatableExchangeDealIdentifierRecord(elements.nextElement()));
        }
    }


    /**
     * The view is created on the first call and returned as-is on later calls, so all callers
     * share one view object per leg.
     */
    public CExchangeLegRecord getImmutableInstance()
    {
        if (immutableInstance == null) {
            immutableInstance = new CExchangeLegRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num()    {return  num;}
    /**
     * Takes a primitive, so a leg's number can be set through this method but not cleared back to
     * null.
     */
    public void    Num(int value)   { num = value; }

    public CExchangeSideType Side()    {return  side;}
    public void          Side(CExchangeSideType sideType)   { side = sideType; }

    /**
     * Returns the product's read-only view, or null when no product is set; the updatable product
     * passed to the setter is not reachable through this getter.
     */
    public CExchangeDealProductRecord Product()
    {
        return product != null ? product.getImmutableInstance() : null;
    }

    public void Product(CUpdatableExchangeDealProductRecord productRecord)
    {
        product = productRecord;
    }

    /**
     * Unlike Product, this returns the stored updatable record itself, so changes the caller makes
     * show up in this leg.
     */
    public CUpdatableExchangeDealIdentifierRecord Identifier()
    {
        return identifier;
    }

    public void Identifier(CUpdatableExchangeDealIdentifierRecord identifierRecord)
    {
        identifier = identifierRecord;
    }

    public String ISINIdentifier()    {return  isinIdentifier;}
    public void   ISINIdentifier(String s)   { isinIdentifier = s; }

    public String   DateAlias()    {return  dateAlias;}
    public void DateAlias(String s)   { dateAlias = s; }
    public String   ValueDate()    {return  valueDate;}
    public void ValueDate(String s)   { valueDate = s; }
    public String   ValueDateType()    {return  valueDateType;}
    public void ValueDateType(String s)   {  valueDateType = s; }
    public String   MaturityDate()    {return  maturityDate;}
    public void MaturityDate(String s)   {  maturityDate = s; }
    public String   MaturityDateType()    {return  maturityDateType;}
    public void MaturityDateType(String s)   {  maturityDateType = s; }

    public String   StartDate()    {return  startDate;}
    public void StartDate(String s)   {  startDate = s; }

    public String   StrikePrice()    {return  strikePrice;}
    public void StrikePrice(String s)   { strikePrice = s; }

    public String   StrikeCurrency()    {return  strikeCurrency;}
    public void StrikeCurrency(String s)   { strikeCurrency = s; }

    public String   CompoundingBy()     { return compoundingBy; }
    public void     CompoundingBy(String s) { compoundingBy = s; }

    public String   Description()     {return  description;}
    public void Description(String s)   {description = s;}

    public String   Volume()     {return  volume;}
    public void Volume(String s)   {volume = s;}

    public String   Amount()     {return  amount;}
    public void Amount(String s)   {amount = s;}

    public String   ContractUnits()     {return  contractUnits;}
    public void ContractUnits(String s)   {contractUnits = s;}

    public String   ContractSize()     {return  contractSize;}
    public void ContractSize(String s)   {contractSize = s;}

    public CExchangePriceMode   PriceMode()    {return  priceMode;}
    public void          PriceMode(CExchangePriceMode mode)   {priceMode = mode;}


    public String   AllInRate()     { return allInRate; }
    public void     AllInRate(String s) { allInRate = s; }

    public String   AverageBy()     { return averageBy; }
    public void     AverageBy(String s) { averageBy = s; }

    public String   ExecutionInstructions()     { return executionInstructions; }
    public void     ExecutionInstructions(String s) { executionInstructions = s; }

    public String   Currency()     { return currency; }
    public void     Currency(String s) { currency = s; }

    public String   Quantity()     { return quantity; }
    public void     Quantity(String s) { quantity = s; }
    public String   QuantityOutstanding()     { return quantityOutstanding; }
    public void     QuantityOutstanding(String s) { quantityOutstanding = s; }
    public String   QuantityFilled()              { return quantityFilled; }
    public void     QuantityFilled(String s) { quantityFilled = s; }

    public CExchangeDealOrderCapacityType OrderCapacity() { return orderCapacity; }
    public void OrderCapacity(CExchangeDealOrderCapacityType type) { orderCapacity = type; }

    public CExchangeReceivingParty    ReceivingParty() { return receivingParty; }
    public void ReceivingParty(CExchangeReceivingParty party)
    {
        receivingParty = party;
    }

    public CExchangePricingModel PricingModel() { return pricingModel; }
    public void PricingModel(CExchangePricingModel model) { pricingModel = model; }

    public String AmountDone()              { return amountDone; }
    public void AmountDone(String s) { amountDone = s; }

    public String DealtAmount() { return dealtAmount; }
    public void DealtAmount(String s) { dealtAmount = s; }

    public CExchangeLegType    Type() { return type; }
    public void Type(CExchangeLegType type)
    {
        this.type = type;
    }

    public CExchangeTakerSide    TakerSide() { return takerSide; }
    public void TakerSide(CExchangeTakerSide side)
    {
        takerSide = side;
    }

    public String SecurityExchange() { return securityExchange; }
    public void SecurityExchange(String s) { securityExchange = s; }

    public String ExchangeDestination() { return exchangeDestination; }
    public void ExchangeDestination(String s) { exchangeDestination = s; }

    public Boolean OptionPut() { return optionPut; }
    public void OptionPut(Boolean b) { optionPut = b; }

    public Boolean CustomerOption() { return customerOption; }
    public void CustomerOption(Boolean b) { customerOption = b; }

    public CExchangeTimeInForce TimeInForce() { return timeInForce; }
    public void TimeInForce(CExchangeTimeInForce force) { timeInForce = force; }

    public CExchangeAssetClass   AssetClass() {return  assetClass;}
    public void       AssetClass(CExchangeAssetClass assetClass)   {this.assetClass = assetClass;}

    /**
     * IndicativeQuote gives the read-only view and UpdatableIndicativeQuote gives the stored
     * record; both return null when none is set.
     */
    public CExchangeIndicativeQuoteRecord IndicativeQuote()
    {
        return indicativeQuote != null ? indicativeQuote.getImmutableInstance() : null;
    }
    public CUpdatableExchangeIndicativeQuoteRecord UpdatableIndicativeQuote()
    {
        return indicativeQuote;
    }

    /**
     * Stores the given record without copying it, so the caller and this leg share it; passing
     * null clears it.
     */
    public void IndicativeQuote(CUpdatableExchangeIndicativeQuoteRecord indicativeQuote)
    {
        this.indicativeQuote = indicativeQuote;
    }


    /**
     * Same split as the indicative quote: a read-only view here, the stored record from
     * UpdatableQuote, and null from both when unset.
     */
    public CExchangeQuoteRecord Quote()
    {
        return quote != null ? quote.getImmutableInstance() : null;
    }

    public CUpdatableExchangeQuoteRecord UpdatableQuote()
    {
        return quote;
    }

    public void Quote(CUpdatableExchangeQuoteRecord quote)
    {
        this.quote = quote;
    }


    public int NumRequirements()
    {
        return requirements.size();
    }

    /**
     * Wraps the Vector's own enumeration and converts one element per nextElement call through
     * getImmutableInstance, so no list of views is built up front. It reads the live Vector rather
     * than a snapshot.
     */
    public Enumeration<CExchangeRequirementRecord> Requirements()
    {
        return new Enumeration<CExchangeRequirementRecord>() {
            Enumeration<CUpdatableExchangeRequirementRecord> elements = requirements.elements();
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public CExchangeRequirementRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    /**
     * Returns the stored records, so edits made through this enumeration change this leg directly.
     */
    public Enumeration<CUpdatableExchangeRequirementRecord> UpdatableRequirements()
    {
        return requirements.elements();
    }

    public CExchangeRequirementRecord RequirementWithNum(int num)
    {
        CUpdatableExchangeRequirementRecord req = UpdatableRequirementWithNum(num);
        return req != null ? req.getImmutableInstance() : null;
    }

    /**
     * Linear scan in list order that stops at the first entry whose Num equals num. Entries with a
     * null Num are skipped, and the Integer is unboxed, so values compare by number rather than by
     * identity. With Nums 0, 5, 5, a lookup of 5 returns the second entry. The method returns null
     * when nothing matches or the list is empty.
     */
    public CUpdatableExchangeRequirementRecord UpdatableRequirementWithNum(int num)
    {
        CUpdatableExchangeRequirementRecord  foundRequirement = null;
        boolean		matched = false;
        int			i, nRequirements = requirements.size();

        for (i = 0; i < nRequirements && !matched; i++) {
            CUpdatableExchangeRequirementRecord requirement = requirements.elementAt(i);
            Integer id = requirement.Num();
            if (id != null && id == num) {
                matched = true;
                foundRequirement = requirement;
            }
        }
        return foundRequirement;
    }

    /**
     * Null is ignored. A record with no Num is numbered with the list size before it is appended,
     * so with two entries present it gets 2. A record that already has a Num keeps it, so numbers
     * are not checked for uniqueness, and a later lookup reaches only the first match.
     */
    public void AddRequirement(CUpdatableExchangeRequirementRecord requirement)
    {
        if (requirement != null) {
            if (requirement.Num() == null) {
                requirement.Num(requirements.size());
            }
            requirements.addElement(requirement);
        }
    }

    public void removeAllRequirements()
    {
        requirements.removeAllElements();
    }

    /**
     * Removes and returns the first entry with that Num, or returns null when none has it. The
     * remaining entries keep their Nums. For example, with Nums 0, 1, 2, removing 0 leaves a size
     * of 2, so the next unnumbered requirement added also gets 2.
     */
    public CUpdatableExchangeRequirementRecord removeRequirementWithNum(int num)
    {
        CUpdatableExchangeRequirementRecord req = UpdatableRequirementWithNum(num);

        if (req != null) {
            if (requirements.removeElement(req))
                return req;
        }
        return null;
    }



    public int NumAltIdentifiers()
    {
        return altIdentifiers.size();
    }

    /**
     * Same lazy per-element conversion as Requirements, applied to the alternative identifiers.
     */
    public Enumeration<CExchangeDealIdentifierRecord> AltIdentifiers()
    {
        return new Enumeration<CExchangeDealIdentifierRecord>() {
            Enumeration<CUpdatableExchangeDealIdentifierRecord> elements = altIdentifiers.elements();
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public CExchangeDealIdentifierRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public Enumeration<CUpdatableExchangeDealIdentifierRecord> UpdatableAltIdentifiers()
    {
        return altIdentifiers.elements();
    }

    public CExchangeDealIdentifierRecord AltIdentifierWithNum(int num)
    {
        CUpdatableExchangeDealIdentifierRecord altID = UpdatableAltIdentifierWithNum(num);
        return altID != null ? altID.getImmutableInstance() : null;
    }

    /**
     * Same first-match scan as UpdatableRequirementWithNum, skipping null Nums and returning null
     * on no match.
     */
    public CUpdatableExchangeDealIdentifierRecord UpdatableAltIdentifierWithNum(int num)
    {
        CUpdatableExchangeDealIdentifierRecord  foundAltIdentifier = null;
        boolean		matched = false;
        int			i, nAltIdentifiers = altIdentifiers.size();

        for (i = 0; i < nAltIdentifiers && !matched; i++) {
            CUpdatableExchangeDealIdentifierRecord altIdentifier = altIdentifiers.elementAt(i);
            Integer id = altIdentifier.Num();
            if (id != null && id == num) {
                matched = true;
                foundAltIdentifier = altIdentifier;
            }
        }
        return foundAltIdentifier;
    }

    /**
     * Same numbering rule as AddRequirement: a record without a Num gets the current list size,
     * and null is ignored.
     */
    public void AddAltIdentifier(CUpdatableExchangeDealIdentifierRecord altID)
    {
        if (altID != null) {
            if (altID.Num() == null)
                altID.Num(altIdentifiers.size());
            altIdentifiers.addElement(altID);
        }
    }

    public void removeAllAltIdentifiers()
    {
        altIdentifiers.removeAllElements();
    }

    /**
     * Removes and returns the first identifier with that Num. When none matches, altID is null and
     * the list holds no null entries, so nothing is removed and null is returned.
     */
    public CUpdatableExchangeDealIdentifierRecord removeAltIdentifierWithNum(int num)
    {
        CUpdatableExchangeDealIdentifierRecord altID = UpdatableAltIdentifierWithNum(num);

        if (altIdentifiers != null) {
            if (altIdentifiers.removeElement(altID))
                return altID;
        }
        return null;
    }
}
