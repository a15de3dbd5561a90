/*
 * Mutable firm quote record: decimal places, bid and ask prices as strings, a quote reference, a
 * time to live and an optional nested spot price. The spot price can be read as an updatable
 * object or as its cached read-only form. getImmutableInstance builds this record's own read-only
 * counterpart once and returns it on every later call.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVQuoteRecord {
	private CIRDVQuoteRecord						immutableInstance = null;

	private Integer									decimalPlaces;
	private CUpdatableIRDVSpotPriceRecord			spotPrice;
	private String									bidPrice;
	private String									askPrice;
	private String									quoteReference;
	private Integer									timeToLive;

	public CUpdatableIRDVQuoteRecord() {
		super();
	}
	
	/**
	 * Copies scalars by reference and gives the spot price its own copy, so the two quotes can be
	 * edited independently. The new record starts without a cached read-only instance.
	 */
	public CUpdatableIRDVQuoteRecord(CUpdatableIRDVQuoteRecord updatableInstance) {
		super();
		decimalPlaces = updatableInstance.decimalPlaces;
		bidPrice = updatableInstance.bidPrice;
		askPrice = updatableInstance.askPrice;
		quoteReference = updatableInstance.quoteReference;
		timeToLive = updatableInstance.timeToLive;
		if (updatableInstance.spotPrice != null) {
			spotPrice = new CUpdatableIRDVSpotPriceRecord(updatableInstance.spotPrice);
		}
	}
	
	/**
	 * Lazily created and never reset by the setters below.
	 */
	public CIRDVQuoteRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVQuoteRecord(this);
		}
		return immutableInstance;
	}
	
	final public Integer DecimalPlaces() {
		return decimalPlaces;
	}

	final public void DecimalPlaces(Integer decimalPlacesVal) {
		decimalPlaces = decimalPlacesVal;
	}

	/**
	 * Returns the stored spot record itself, so changes through it alter this quote.
	 */
	public CUpdatableIRDVSpotPriceRecord UpdatableSpotPrice() {
		return spotPrice;
	}
	
	/**
	 * Null when no spot price is held, otherwise the spot record's cached read-only form.
	 */
	final public CIRDVSpotPriceRecord SpotPrice() {
		if (spotPrice != null) {
			return spotPrice.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Keeps a reference to the caller's object rather than a copy.
	 */
	final public void SpotPrice(CUpdatableIRDVSpotPriceRecord spotPriceVal) {
		spotPrice = spotPriceVal;
	}

	final public String BidPrice() {
		return bidPrice;
	}

	final public void BidPrice(String bidPriceVal) {
		bidPrice = bidPriceVal;
	}

	final public String AskPrice() {
		return askPrice;
	}

	final public void AskPrice(String askPriceVal) {
		askPrice = askPriceVal;
	}

	final public String QuoteReference() {
		return quoteReference;
	}

	final public void QuoteReference(String quoteReferenceVal) {
		quoteReference = quoteReferenceVal;
	}

	final public Integer TimeToLive() {
		return timeToLive;
	}

	final public void TimeToLive(Integer timeToLiveVal) {
		timeToLive = timeToLiveVal;
	}
}
