/*
 * Holds one fixed-income leg as a mutable record. Scalar fields are read and written through pairs
 * of same-named methods, and the benchmark, identifier and quote children are held in their
 * mutable forms. Alternate identifiers and requirements sit in two ordered Vectors and are looked
 * up by each entry's num. Callers fill the record with the setters and Add methods, then call
 * getImmutableInstance to get an FILegRecord built from this object. Child getters likewise return
 * each child's own immutable instance, while the Updatable accessors hand out the mutable children
 * themselves.
 */
package com.ixdefen.lbn.spi.record.fi;

import java.util.Enumeration;
import java.util.Vector;

public class UpdatableFILegRecord {
	/**
	 * Built on the first getImmutableInstance call and never cleared afterwards; the copy
	 * constructor leaves it null, so a copy builds its own.
	 */
	private FILegRecord immutableInstance;
    /**
     * Kept in insertion order, but entries are matched by their own num rather than by position,
     * so after removals a num and its index may differ.
     */
    private Vector<UpdatableFIIdentifierRecord> altIdentifiers;
    private Vector<UpdatableFIRequirementRecord> requirements;
    private String assetClass;
    private UpdatableFIBenchmarkRecord benchmark;
    private String coupon;
    private String currency;
    private FIDayCountBasis dayCountBasis;
    private String description;
    private UpdatableFIIdentifierRecord identifier;
    private UpdatableFIIndicativeQuoteRecord indicativeQuote;
    private String marketClass;
    private String maturityDate;
    private String maturityDateType;
    private String minimumQuantity;
    private String quantity;
    /**
     * Boxed so that an unset num reads as null; the setter takes an int, so once set it cannot be
     * put back to null.
     */
    private Integer num;
    private FIPriceMode priceMode;
    private UpdatableFIQuoteRecord quote;
    private String riskBook;
    private Integer settlementDecimalPlaces;
    private String standardIncrement;
    private Boolean takerBuys;
    private String ticker;
    private String legReferenceId;
    private String taxStatus;
    private String lastPriceInPercentageOfPar;
    private String whenIssued;
    private String issuer;
    private String issueDate;
    private String factor;
    private String checkoutStatus;
    private String valueDate;
    private String valueDateType;
    
    /**
     * Both lists start empty rather than null, so the Add, Num and lookup methods can use them
     * without null checks.
     */
    public UpdatableFILegRecord() {
    	altIdentifiers = new Vector<UpdatableFIIdentifierRecord>();
        requirements = new Vector<UpdatableFIRequirementRecord>();
    }
    
    /**
     * Copies every scalar field by reference, then rebuilds each non-null child and each list
     * entry through its own copy constructor, so edits to the copy's children do not reach that.
     * The cached immutable instance is not copied. Passing null throws NullPointerException at the
     * first field read.
     */
    public UpdatableFILegRecord(UpdatableFILegRecord that) {
    	altIdentifiers = new Vector<UpdatableFIIdentifierRecord>();
        requirements = new Vector<UpdatableFIRequirementRecord>();
        
        assetClass = that.assetClass;
    	coupon = that.coupon;
    	currency = that.currency;
    	dayCountBasis = that.dayCountBasis;
    	description = that.description;
    	num = that.num;
    	marketClass = that.marketClass;
    	maturityDate = that.maturityDate;
    	maturityDateType = that.maturityDateType;
    	minimumQuantity = that.minimumQuantity;
    	quantity = that.quantity;
    	priceMode = that.priceMode;
    	riskBook = that.riskBook;
    	settlementDecimalPlaces = that.settlementDecimalPlaces;
    	standardIncrement = that.standardIncrement;
    	takerBuys = that.takerBuys;
    	valueDate  = that.valueDate;
    	valueDateType  = that.valueDateType;
    	ticker = that.ticker;
    	legReferenceId = that.legReferenceId;
    	taxStatus = that.taxStatus;
    	lastPriceInPercentageOfPar = that.lastPriceInPercentageOfPar;
    	whenIssued = that.whenIssued;
    	issuer = that.issuer;
    	issueDate = that.issueDate;
    	factor = that.factor;
    	checkoutStatus = that.checkoutStatus;
    	
        // Null children stay null in the copy rather than becoming empty records.
        if (that.benchmark!=null) {
        	benchmark = new UpdatableFIBenchmarkRecord(that.benchmark);
        }
        if (that.indicativeQuote!=null) {
        	indicativeQuote = new UpdatableFIIndicativeQuoteRecord(that.indicativeQuote);
        }
        if (that.quote!=null) {
        	quote = new UpdatableFIQuoteRecord(that.quote);
        }
        if (that.identifier!=null) {
        	identifier = new UpdatableFIIdentifierRecord(that.identifier);
        }
        {
        	// Entries are copied one by one in source order, so the copy keeps the same nums and
        	// the same ordering.
        	Enumeration<UpdatableFIIdentifierRecord> elements = that.altIdentifiers.elements();
        	while (elements.hasMoreElements()) {
        		altIdentifiers.addElement(new UpdatableFIIdentifierRecord(elements.nextElement()));
        	}
        }
        {
        	Enumeration<UpdatableFIRequirementRecord> elements = that.requirements.elements();
        	while (elements.hasMoreElements()) {
        		requirements.addElement(new UpdatableFIRequirementRecord(elements.nextElement()));
        	}
        }
    }
    
    /**
     * Builds the FILegRecord from this object on the first call and returns that same object on
     * every later call; setters called afterwards do not reset the cache.
     */
    public FILegRecord getImmutableInstance() {
    	if (immutableInstance==null) {
    		immutableInstance = new FILegRecord(this);
    	}
    	return immutableInstance;
    }
    
    /**
     * A null record is ignored. A record without a num is given the current list size, written
     * into the caller's object; for example, with two entries present it gets num 2. Nums are not
     * checked for uniqueness, so after a removal an auto-assigned num can repeat an existing one,
     * and lookups then return the first match.
     */
    public void AddAltIdentifier(UpdatableFIIdentifierRecord record) {
        if (record!=null) {
            if (record.Num()==null) {
                record.Num(altIdentifiers.size());
            }
            altIdentifiers.addElement(record);
        }
    }

    public int NumAltIdentifiers() {
        return altIdentifiers.size();
    }

    /**
     * Returns a fresh view over the live list that converts each mutable entry to its cached
     * immutable instance as it is read.
     */
    public Enumeration<FIIdentifierRecord> AltIdentifiers() {
        return new Enumeration<FIIdentifierRecord>() {
        	Enumeration<UpdatableFIIdentifierRecord> elements = altIdentifiers.elements();
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public FIIdentifierRecord nextElement() {
                return ((UpdatableFIIdentifierRecord) (elements.nextElement())).getImmutableInstance();
            }
        };
    }

    /**
     * Returns null when no entry carries that num.
     */
    public FIIdentifierRecord AltIdentifierWithNum(int num) {
    	UpdatableFIIdentifierRecord record = UpdatableAltIdentifierWithNum(num);
        if (record!=null) {
        	return record.getImmutableInstance();
        } else return null;
    }
    
    public Enumeration<UpdatableFIIdentifierRecord> UpdatableAltIdentifiers() {
    	return altIdentifiers.elements();
    }
    
    /**
     * Scans the list in order and stops at the first entry whose num equals the argument, skipping
     * entries with no num. The null check must come first, because comparing a null Integer with
     * an int unboxes it and throws NullPointerException.
     */
    public UpdatableFIIdentifierRecord UpdatableAltIdentifierWithNum(int num) {
    	UpdatableFIIdentifierRecord altIdentifier = null;
        boolean found = false;
        int N = altIdentifiers.size();
        for (int i = 0;i<N&&!found;i++) {
        	UpdatableFIIdentifierRecord aRecord = (UpdatableFIIdentifierRecord)altIdentifiers.elementAt(i);
            Integer aNum = aRecord.Num();
            if (aNum!=null && aNum==num) {
            	altIdentifier = aRecord;
                found = true;
            }
        }
        return altIdentifier;
    }
    
    /**
     * Only the list is cleared; after this, later unnumbered Adds start again from num 0 because
     * the size is 0.
     */
    public void removeAllAltIdentifiers() {
    	altIdentifiers.removeAllElements();
    }

    /**
     * Finds the entry by num, then removes it with Vector.removeElement, which drops the first
     * element equal to it. Returns the removed entry, or null when no entry has that num.
     */
    public UpdatableFIIdentifierRecord removeAltIdentifierWithNum(int num) {
        UpdatableFIIdentifierRecord record = UpdatableAltIdentifierWithNum(num);
        if (record!=null) {
            boolean wasRemoved = altIdentifiers.removeElement(record);
            if (wasRemoved) {
                return record;
            } else return null;
        } else return null;
    }
    
    /**
     * Follows the same numbering rule as AddAltIdentifier: null is ignored and an unnumbered
     * record gets the current list size as its num.
     */
    public void AddRequirement(UpdatableFIRequirementRecord record) {
        if (record!=null) {
            if (record.Num()==null) {
            	record.Num(requirements.size());
            }
            requirements.addElement(record);
        }
    }

    public int NumRequirements() {
        return requirements.size();
    }

    public Enumeration<FIRequirementRecord> Requirements() {
        return new Enumeration<FIRequirementRecord>() {
        	Enumeration<UpdatableFIRequirementRecord> elements = requirements.elements();
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public FIRequirementRecord nextElement() {
                return ((UpdatableFIRequirementRecord) (elements.nextElement())).getImmutableInstance();
            }
        };
    }

    public FIRequirementRecord RequirementWithNum(int num) {
    	UpdatableFIRequirementRecord record = UpdatableRequirementWithNum(num);
        if (record!=null) {
        	return record.getImmutableInstance();
        } else return null;
    }
    
    public Enumeration<UpdatableFIRequirementRecord> UpdatableRequirements() {
    	return requirements.elements();
    }
    
    /**
     * Uses the same first-match linear search as UpdatableAltIdentifierWithNum, applied to
     * requirements.
     */
    public UpdatableFIRequirementRecord UpdatableRequirementWithNum(int num) {
    	UpdatableFIRequirementRecord requirement = null;
        boolean found = false;
        int N = requirements.size();
        for (int i = 0;i<N&&!found;i++) {
        	UpdatableFIRequirementRecord aRecord = (UpdatableFIRequirementRecord)requirements.elementAt(i);
            Integer aNum = aRecord.Num();
            if (aNum!=null && aNum==num) {
            	requirement = aRecord;
                found = true;
            }
        }
        return requirement;
    }
    
    public void removeAllRequirements() {
    	requirements.removeAllElements();
    }

    /**
     * Returns the removed requirement, or null when none carries the num.
     */
    public UpdatableFIRequirementRecord removeRequirementWithNum(int num) {
        UpdatableFIRequirementRecord record = UpdatableRequirementWithNum(num);
        if (record!=null) {
            boolean wasRemoved = requirements.removeElement(record);
            if (wasRemoved) {
                return record;
            } else return null;
        } else return null;
    }
    
    public String AssetClass() {
    	return assetClass;
    }
    public void AssetClass(String assetClass) {
    	this.assetClass = assetClass;
    }
    
    /**
     * Returns the benchmark's cached immutable instance, or null when no benchmark is set.
     */
    public FIBenchmarkRecord Benchmark() {
    	if (benchmark!=null) {
    		return benchmark.getImmutableInstance();
    	} else return null;
    }
    /**
     * Stores the given object itself, not a copy, so later changes the caller makes to it show up
     * in this leg; passing null clears the benchmark.
     */
    public void Benchmark(UpdatableFIBenchmarkRecord benchmark) {
    	this.benchmark = benchmark;
    }
    /**
     * Gives direct access to the mutable benchmark for in-place edits.
     */
    public UpdatableFIBenchmarkRecord UpdatableBenchmark() {
    	return benchmark;
    }
    
    public String Coupon() {
    	return coupon;
    }
    public void Coupon(String coupon) {
    	this.coupon = coupon;
    }
    
    public String Currency() {
    	return currency;
    }
    public void Currency(String currency) {
    	this.currency = currency;
    }
    
    public FIDayCountBasis DayCountBasis() {
    	return dayCountBasis;
    }
    public void DayCountBasis(FIDayCountBasis dayCountBasis) {
    	this.dayCountBasis = dayCountBasis;
    }
    
    public String Description() {
    	return description;
    }
    public void Description(String description) {
    	this.description = description;
    }
    
    public FIIdentifierRecord Identifier() {
    	if (identifier!=null) {
    		return identifier.getImmutableInstance();
    	} else return null;
    }
    public void Identifier(UpdatableFIIdentifierRecord identifier) {
    	this.identifier = identifier;
    }
    
    public FIIndicativeQuoteRecord IndicativeQuote() {
    	if (indicativeQuote!=null) {
    		return indicativeQuote.getImmutableInstance();
    	} else return null;
    }
    public void IndicativeQuote(UpdatableFIIndicativeQuoteRecord indicativeQuote) {
    	this.indicativeQuote = indicativeQuote;
    }
    
    public String MarketClass() {
    	return marketClass;
    }
    public void MarketClass(String marketClass) {
    	this.marketClass = marketClass;
    }
    
    public String MaturityDate() {
    	return maturityDate;
    }
    public void MaturityDate(String maturityDate) {
    	this.maturityDate = maturityDate;
    }
    
    public String MaturityDateType() {
    	return maturityDateType;
    }
    public void MaturityDateType(String maturityDateType) {
    	this.maturityDateType = maturityDateType;
    }
    
    public String MinimumQuantity() {
    	return minimumQuantity;
    }
    public void MinimumQuantity(String minimumQuantity) {
    	this.minimumQuantity = minimumQuantity;
    }
    
    public String Quantity() {
    	return quantity;
    }
    public void Quantity(String quantity) {
    	this.quantity = quantity;
    }
    
    public Integer Num() {
    	return num;
    }
    /**
     * Takes a primitive int, so Num() returns null only until this is first called.
     */
    public void Num(int num) {
    	this.num = num;
    }
    
    public FIPriceMode PriceMode() {
    	return priceMode;
    }
    public void PriceMode(FIPriceMode priceMode) {
    	this.priceMode = priceMode;
    }
    
    public FIQuoteRecord Quote() {
    	if (quote!=null) {
    		return quote.getImmutableInstance();
    	} else return null;
    }
    public void Quote(UpdatableFIQuoteRecord quote) {
    	this.quote = quote;
    }
    
    public String RiskBook() {
    	return riskBook;
    }
    public void RiskBook(String riskBook) {
    	this.riskBook = riskBook;
    }
    
    public Integer SettlementDecimalPlaces() {
    	return settlementDecimalPlaces;
    }
    public void SettlementDecimalPlaces(Integer settlementDecimalPlaces) {
    	this.settlementDecimalPlaces = settlementDecimalPlaces;
    }
    
    public String StandardIncrement() {
    	return standardIncrement;
    }
    public void StandardIncrement(String standardIncrement) {
    	this.standardIncrement = standardIncrement;
    }
    
    public Boolean TakerBuys() {
    	return takerBuys;
    }
    public void TakerBuys(Boolean takerBuys) {
    	this.takerBuys = takerBuys;
    }
    
    public String Ticker() {
    	return ticker;
    }
    public void Ticker(String ticker) {
    	this.ticker = ticker;
    }
    
    public String LegReferenceId() {
    	return legReferenceId;
    }
    public void LegReferenceId(String legReferenceId) {
    	this.legReferenceId = legReferenceId;
    }
    
    public String TaxStatus() {
    	return taxStatus;
    }
    public void TaxStatus(String taxStatus) {
    	this.taxStatus = taxStatus;
    }
    
    public String LastPriceInPercentageOfPar() {
    	return lastPriceInPercentageOfPar;
    }
    /**
     * The setter is named LastPriceInPercentOfPar while its getter is LastPriceInPercentageOfPar;
     * both use the same field.
     */
    public void LastPriceInPercentOfPar(String lastPriceInPercentageOfPar) {
    	this.lastPriceInPercentageOfPar = lastPriceInPercentageOfPar;
    }
    
    public String WhenIssued() {
    	return whenIssued;
    }
    public void WhenIssued(String whenIssued) {
    	this.whenIssued = whenIssued;
    }
    
    public String Issuer() {
    	return issuer;
    }
    public void Issuer(String issuer) {
    	this.issuer = issuer;
    }
    
    public String IssueDate() {
    	return issueDate;
    }
    public void IssueDate(String issueDate) {
    	this.issueDate = issueDate;
    }
    
    public String Factor() {
    	return factor;
    }
    public void Factor(String factor) {
    	this.factor = factor;
    }
    
    public String CheckoutStatus() {
    	return checkoutStatus;
    }
    public void CheckoutStatus(String checkoutStatus) {
    	this.checkoutStatus = checkoutStatus;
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
    
    /**
     * Returns the mutable indicative quote itself, or null, so changes made through it edit this
     * leg directly.
     */
    public UpdatableFIIndicativeQuoteRecord UpdatableIndicativeQuote() {
    	return indicativeQuote;
    }
    
    public UpdatableFIQuoteRecord UpdatableQuote() {
    	return quote;
    }
}
