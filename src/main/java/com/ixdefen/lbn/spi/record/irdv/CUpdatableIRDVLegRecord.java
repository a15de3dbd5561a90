/*
 * Mutable leg record holding dates, currencies, amounts and non-vanilla stub fields, plus nested
 * quote records and two numbered lists, streams and requirements. Each nested record can be read
 * two ways: through its cached read-only form or as the updatable object itself. List members
 * carry a Num that serves as their lookup key. AddIRDVStream and AddRequirement assign a Num when
 * it is missing, and the find and remove methods locate members by that key. The copy constructor
 * duplicates nested records and list members, so a copy can be edited without disturbing its
 * source.
 */
package com.ixdefen.lbn.spi.record.irdv;

import java.util.Enumeration;
import java.util.Vector;

public class CUpdatableIRDVLegRecord {
	/**
	 * Lazily built by getImmutableInstance and left as is by every setter, so it reflects the
	 * fields at the time of its first creation.
	 */
	private CIRDVLegRecord											immutableInstance = null;

	/**
	 * Null until Num(int) is called; there is no way to set it back to null.
	 */
	private Integer													num;
	private CIRDVLegType											type;
	private Boolean													takerBuys;
	private CIRDVLegNotionalExchange								notionalExchange;
	private String													tenor;
	private String													valueDate;
	private String													valueDateType;
	private Boolean													valueDateTypeIsUnknown;
	private String													maturityDate;
	private String													maturityDateType;
	private String													dealtCurrency;
	private String													dealtAmount;
	private String													contraCurrency;
	private String													contraAmount;
	private Boolean													nonVanilla;
	private String													nonVanillaStub;
	private String													nonVanillaStubType;
	private String													nonVanillaDesc;
	private String													nonVanillaStubRate;
	private String													nonVanillaStubAmount;
	private String													nonVanillaStubAmountCcy;
	private String													riskAmount;
	private CIRDVSettlementMethod									settlementMethod;
	/**
	 * Streams in insertion order, each identified by its own Num rather than by its index.
	 */
	private Vector<CUpdatableIRDVStreamRecord>						streams = new Vector<CUpdatableIRDVStreamRecord>();
	private CUpdatableIRDVIndicativeQuoteRecord						indicativeQuote;
	private CUpdatableIRDVQuoteBreakdownRecord						quoteBreakdown;
	private CUpdatableIRDVQuoteRecord								quote;
	/**
	 * Requirements, kept and numbered the same way as streams.
	 */
	private Vector<CUpdatableIRDVRequirementRecord>					requirements = new Vector<CUpdatableIRDVRequirementRecord>();
	
	public CUpdatableIRDVLegRecord() {
		super();
	}
	
	/**
	 * Scalar and enum-typed fields are shared by reference. Indicative quote, breakdown, quote,
	 * streams and requirements are rebuilt through their own copy constructors, in the same order
	 * and with the same Num values. The copy starts with no cached read-only instance. A null
	 * argument throws NullPointerException.
	 */
	public CUpdatableIRDVLegRecord(CUpdatableIRDVLegRecord updatableInstance) {
		super();
		num = updatableInstance.num;
		type = updatableInstance.type;
		takerBuys = updatableInstance.takerBuys;
		notionalExchange = updatableInstance.notionalExchange;
		tenor = updatableInstance.tenor;
		valueDate = updatableInstance.valueDate;
		valueDateType = updatableInstance.valueDateType;
		valueDateTypeIsUnknown = updatableInstance.valueDateTypeIsUnknown;
		maturityDate = updatableInstance.maturityDate;
		maturityDateType = updatableInstance.maturityDateType;
		dealtCurrency = updatableInstance.dealtCurrency;
		dealtAmount = updatableInstance.dealtAmount;
		contraCurrency = updatableInstance.contraCurrency;
		contraAmount = updatableInstance.contraAmount;
		nonVanilla = updatableInstance.nonVanilla;
		nonVanillaStub = updatableInstance.nonVanillaStub;
		nonVanillaStubType = updatableInstance.nonVanillaStubType;
		nonVanillaDesc = updatableInstance.nonVanillaDesc;
		nonVanillaStubRate = updatableInstance.nonVanillaStubRate;
		nonVanillaStubAmount = updatableInstance.nonVanillaStubAmount;
		nonVanillaStubAmountCcy = updatableInstance.nonVanillaStubAmountCcy;
		riskAmount = updatableInstance.riskAmount;
		settlementMethod = updatableInstance.settlementMethod;
		// Each nested record is copied only when present, so a null in the source stays null here.
		if (updatableInstance.indicativeQuote != null) {
			indicativeQuote = new CUpdatableIRDVIndicativeQuoteRecord(updatableInstance.indicativeQuote);
		}
		if (updatableInstance.quoteBreakdown != null) {
			quoteBreakdown = new CUpdatableIRDVQuoteBreakdownRecord(updatableInstance.quoteBreakdown);
		}
		if (updatableInstance.quote != null) {
			quote = new CUpdatableIRDVQuoteRecord(updatableInstance.quote);
		}
		Enumeration<CUpdatableIRDVStreamRecord> streamEnum = updatableInstance.streams.elements();
		while (streamEnum.hasMoreElements()) {
			CUpdatableIRDVStreamRecord stream = streamEnum.nextElement();
			streams.addElement(new CUpdatableIRDVStreamRecord(stream));
		}
		Enumeration<CUpdatableIRDVRequirementRecord> requirementsEnum = updatableInstance.requirements.elements();
		while (requirementsEnum.hasMoreElements()) {
			CUpdatableIRDVRequirementRecord requirement = requirementsEnum.nextElement();
			requirements.addElement(new CUpdatableIRDVRequirementRecord(requirement));
		}
	}
	
	/**
	 * Created on the first call from the current fields and then returned unchanged on every later
	 * call.
	 */
	public CIRDVLegRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVLegRecord(this);
		}
		return immutableInstance;
	}
	
	final public Integer Num() {
		return num;
	}

	/**
	 * Takes a primitive that is autoboxed into the Integer field, so the value can be set but not
	 * cleared.
	 */
	final public void Num(int val) {
		num = val;
	}

	final public CIRDVLegType Type() {
		return type;
	}

	final public void Type(CIRDVLegType typeVal) {
		type = typeVal;
	}

	final public Boolean TakerBuys() {
		return takerBuys;
	}

	final public void TakerBuys(Boolean takerBuysVal) {
		takerBuys = takerBuysVal;
	}

	final public CIRDVLegNotionalExchange NotionalExchange() {
		return notionalExchange;
	}

	final public void NotionalExchange(CIRDVLegNotionalExchange notionalExchangeVal) {
		notionalExchange = notionalExchangeVal;
	}

	final public String Tenor() {
		return tenor;
	}

	final public void Tenor(String tenorVal) {
		tenor = tenorVal;
	}

	final public String ValueDate() {
		return valueDate;
	}

	final public void ValueDate(String valueDateVal) {
		valueDate = valueDateVal;
	}

	final public String ValueDateType() {
		return valueDateType;
	}

	final public void ValueDateType(String valueDateTypeVal) {
		valueDateType = valueDateTypeVal;
	}

	final public Boolean ValueDateTypeIsUnknown() {
		return valueDateTypeIsUnknown;
	}

	final public void ValueDateTypeIsUnknown(Boolean valueDateTypeIsUnknownVal) {
		valueDateTypeIsUnknown = valueDateTypeIsUnknownVal;
	}

	final public String MaturityDate() {
		return maturityDate;
	}

	final public void MaturityDate(String maturityDateVal) {
		maturityDate = maturityDateVal;
	}

	final public String MaturityDateType() {
		return maturityDateType;
	}

	final public void MaturityDateType(String maturityDateTypeVal) {
		maturityDateType = maturityDateTypeVal;
	}

	final public String DealtCurrency() {
		return dealtCurrency;
	}

	final public void DealtCurrency(String dealtCurrencyVal) {
		dealtCurrency = dealtCurrencyVal;
	}

	final public String DealtAmount() {
		return dealtAmount;
	}

	final public void DealtAmount(String dealtAmountVal) {
		dealtAmount = dealtAmountVal;
	}

	final public String ContraCurrency() {
		return contraCurrency;
	}

	final public void ContraCurrency(String contraCurrencyVal) {
		contraCurrency = contraCurrencyVal;
	}

	final public String ContraAmount() {
		return contraAmount;
	}

	final public void ContraAmount(String contraAmountVal) {
		contraAmount = contraAmountVal;
	}

	final public Boolean NonVanilla() {
		return nonVanilla;
	}

	final public void NonVanilla(Boolean nonVanillaVal) {
		nonVanilla = nonVanillaVal;
	}

	final public String NonVanillaStub() {
		return nonVanillaStub;
	}

	final public void NonVanillaStub(String nonVanillaStubVal) {
		nonVanillaStub = nonVanillaStubVal;
	}

	final public String NonVanillaStubType() {
		return nonVanillaStubType;
	}

	final public void NonVanillaStubType(String nonVanillaStubTypeVal) {
		nonVanillaStubType = nonVanillaStubTypeVal;
	}

	final public String NonVanillaDesc() {
		return nonVanillaDesc;
	}

	final public void NonVanillaDesc(String nonVanillaDescVal) {
		nonVanillaDesc = nonVanillaDescVal;
	}

	final public String NonVanillaStubRate() {
		return nonVanillaStubRate;
	}

	final public void NonVanillaStubRate(String nonVanillaStubRateVal) {
		nonVanillaStubRate = nonVanillaStubRateVal;
	}

	final public String NonVanillaStubAmount() {
		return nonVanillaStubAmount;
	}

	final public void NonVanillaStubAmount(String nonVanillaStubAmountVal) {
		nonVanillaStubAmount = nonVanillaStubAmountVal;
	}

	final public String NonVanillaStubAmountCcy() {
		return nonVanillaStubAmountCcy;
	}

	final public void NonVanillaStubAmountCcy(String nonVanillaStubAmountCcyVal) {
		nonVanillaStubAmountCcy = nonVanillaStubAmountCcyVal;
	}

	final public String RiskAmount() {
		return riskAmount;
	}

	final public void RiskAmount(String riskAmountVal) {
		riskAmount = riskAmountVal;
	}

	final public CIRDVSettlementMethod SettlementMethod() {
		return settlementMethod;
	}

	final public void SettlementMethod(CIRDVSettlementMethod settlementMethodVal) {
		settlementMethod = settlementMethodVal;
	}

	public int NumIRDVStreams() {
		return streams.size();
	}
	
	/**
	 * Wraps the vector's own enumeration and converts each stream to its cached read-only form
	 * only as nextElement is called, so no separate list is built.
	 */
	public Enumeration<CIRDVStreamRecord> IRDVStreams() {
		return new Enumeration<CIRDVStreamRecord>() {
			Enumeration<CUpdatableIRDVStreamRecord> elements = streams.elements();
			public boolean hasMoreElements() {
				return elements.hasMoreElements();
			}
			public CIRDVStreamRecord nextElement() {
				return elements.nextElement().getImmutableInstance();
			}
		};
	}
	
	/**
	 * Yields the stored records themselves, so changes made through them alter this leg's streams.
	 */
	public Enumeration<CUpdatableIRDVStreamRecord> UpdatableIRDVStreams() {
		return streams.elements();
	}
	
	/**
	 * Delegates to the updatable lookup and converts the match; returns null when no stream
	 * carries numVal.
	 */
	public CIRDVStreamRecord IRDVStreamWithNum(int numVal) {
		CUpdatableIRDVStreamRecord updatableInstance = UpdatableIRDVStreamWithNum(numVal);
		if (updatableInstance != null) {
			return updatableInstance.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Scans in insertion order and stops at the first stream whose Num equals numVal, skipping
	 * streams whose Num is null. For example, with streams numbered 0, 2 and 2, a search for 2
	 * returns the second element.
	 */
	public CUpdatableIRDVStreamRecord UpdatableIRDVStreamWithNum(int numVal) {
		CUpdatableIRDVStreamRecord theRecord = null;
		boolean bFound = false;
		int size = streams.size();
		for(int i = 0; i < size && !bFound; ++i) {
			CUpdatableIRDVStreamRecord stream = streams.elementAt(i);
			Integer streamNum = stream.Num();
			if (streamNum != null && streamNum.intValue() == numVal) {
				bFound = true;
				theRecord = stream;
			}
		}
		return theRecord;
	}
	
	/**
	 * A null stream is ignored. An unnumbered stream is given the current count before being
	 * appended, so with two streams already held it becomes 2. An explicit Num is kept without any
	 * duplicate check, and the caller's object is modified in place.
	 */
	public void AddIRDVStream(CUpdatableIRDVStreamRecord stream) {
		if (stream != null) {
			if (stream.Num() == null) {
				stream.Num(streams.size());
			}
			streams.addElement(stream);
		}
	}
	
	public void removeAllIRDVStreams() {
		streams.removeAllElements();
	}
	
	/**
	 * Removes the same object the lookup found and returns it, or returns null when nothing
	 * matched. The remaining streams keep their numbers. For example, after removing 0 from
	 * streams 0 and 1, adding an unnumbered stream gives it 1, the same number as the existing
	 * stream, which the lookup still finds first.
	 */
	public CUpdatableIRDVStreamRecord removeIRDVStreamWithNum(int numVal) {
		CUpdatableIRDVStreamRecord theRecord = UpdatableIRDVStreamWithNum(numVal);
		if (theRecord != null) {
			if (streams.removeElement(theRecord)) {
				return theRecord;
			}
			return null;
		}
		return null;
	}
	
	/**
	 * Returns the held record itself rather than a copy, so edits through it change this leg.
	 */
	public CUpdatableIRDVIndicativeQuoteRecord UpdatableIndicativeQuote() {
		return indicativeQuote;
	}
	
	/**
	 * Read-only view taken from the nested record's own cache; null when no indicative quote has
	 * been set.
	 */
	final public CIRDVIndicativeQuoteRecord IndicativeQuote() {
		if (indicativeQuote != null) {
			return indicativeQuote.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Stores the given object uncopied, so the caller and this leg share it; null clears it.
	 */
	final public void IndicativeQuote(CUpdatableIRDVIndicativeQuoteRecord indicativeQuoteVal) {
		indicativeQuote = indicativeQuoteVal;
	}
	
	public CUpdatableIRDVQuoteBreakdownRecord UpdatableQuoteBreakdown() {
		return quoteBreakdown;
	}
	
	/**
	 * Read-only view from the breakdown's cache, or null when none is set.
	 */
	final public CIRDVQuoteBreakdownRecord QuoteBreakdown() {
		if (quoteBreakdown != null) {
			return quoteBreakdown.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Stores the caller's object itself; later edits to it are seen through
	 * UpdatableQuoteBreakdown.
	 */
	final public void QuoteBreakdown(CUpdatableIRDVQuoteBreakdownRecord quoteBreakdownVal) {
		quoteBreakdown = quoteBreakdownVal;
	}
	
	public CUpdatableIRDVQuoteRecord UpdatableQuote() {
		return quote;
	}
	
	/**
	 * Read-only view from the quote's cache, or null when no quote has been set.
	 */
	final public CIRDVQuoteRecord Quote() {
		if (quote != null) {
			return quote.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Shares the caller's object with this leg; passing null clears the quote.
	 */
	final public void Quote(CUpdatableIRDVQuoteRecord quoteVal) {
		quote = quoteVal;
	}
	
	public int NumRequirements() {
		return requirements.size();
	}
	
	/**
	 * Same lazy conversion as IRDVStreams, applied to the requirements list.
	 */
	public Enumeration<CIRDVRequirementRecord> Requirements() {
		return new Enumeration<CIRDVRequirementRecord>() {
			Enumeration<CUpdatableIRDVRequirementRecord> elements = requirements.elements();
			public boolean hasMoreElements() {
				return elements.hasMoreElements();
			}
			public CIRDVRequirementRecord nextElement() {
				return elements.nextElement().getImmutableInstance();
			}
		};
	}
	
	/**
	 * Exposes the stored requirement objects, so changes through them affect this leg.
	 */
	public Enumeration<CUpdatableIRDVRequirementRecord> UpdatableRequirements() {
		return requirements.elements();
	}
	
	public CIRDVRequirementRecord RequirementWithNum(int numVal) {
		CUpdatableIRDVRequirementRecord updatableInstance = UpdatableRequirementWithNum(numVal);
		if (updatableInstance != null) {
			return updatableInstance.getImmutableInstance();
		}
		return null;
	}

	/**
	 * First-match linear scan like UpdatableIRDVStreamWithNum; requirements with a null Num are
	 * never matched.
	 */
	public CUpdatableIRDVRequirementRecord UpdatableRequirementWithNum(int numVal) {
		CUpdatableIRDVRequirementRecord theRecord = null;
		boolean bFound = false;
		int size = requirements.size();
		for(int i = 0; i < size && !bFound; ++i) {
			CUpdatableIRDVRequirementRecord requirement = requirements.elementAt(i);
			Integer requirementNum = requirement.Num();
			if (requirementNum != null && requirementNum.intValue() == numVal) {
				bFound = true;
				theRecord = requirement;
			}
		}
		return theRecord;
	}
	
	/**
	 * Null is ignored. An unnumbered requirement takes the current count, so with three
	 * requirements already held it gets 3. An explicit Num is not checked against existing ones.
	 */
	public void AddRequirement(CUpdatableIRDVRequirementRecord requirement) {
		if (requirement != null) {
			if (requirement.Num() == null) {
				requirement.Num(requirements.size());
			}
			requirements.addElement(requirement);
		}
	}
	
	public void removeAllRequirements() {
		requirements.removeAllElements();
	}
	
	/**
	 * Returns the removed requirement, or null when none carried numVal; the others keep their
	 * numbers.
	 */
	public CUpdatableIRDVRequirementRecord removeRequirementWithNum(int numVal) {
		CUpdatableIRDVRequirementRecord theRecord = UpdatableRequirementWithNum(numVal);
		if (theRecord != null) {
			if (requirements.removeElement(theRecord)) {
				return theRecord;
			}
			return null;
		}
		return null;
	}
}
