/*
 * Mutable indicative quote made of decimal places, bid and ask prices kept as strings, and an
 * optional nested spot price record. Each field is written through a one-argument overload and
 * read through the no-argument overload of the same name. getImmutableInstance produces the
 * read-only counterpart, and SpotPrice() returns the nested record's own read-only form.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVIndicativeQuoteRecord {
	private CIRDVIndicativeQuoteRecord					immutableInstance = null;

	private CUpdatableIRDVSpotPriceRecord				spotPrice;
	private Integer										decimalPlaces;
	private String										bidPrice;
	private String										askPrice;

	public CUpdatableIRDVIndicativeQuoteRecord() {
		super();
	}
	
	/**
	 * Scalars are copied by reference, but the spot price gets its own copy so edits to one record
	 * never reach the other. The cache is not copied. A null argument throws NullPointerException.
	 */
	public CUpdatableIRDVIndicativeQuoteRecord(CUpdatableIRDVIndicativeQuoteRecord updatableInstance) {
		super();
		decimalPlaces = updatableInstance.decimalPlaces;
		bidPrice = updatableInstance.bidPrice;
		askPrice = updatableInstance.askPrice;
		if (updatableInstance.spotPrice != null) {
			spotPrice = new CUpdatableIRDVSpotPriceRecord(updatableInstance.spotPrice);
		}
	}
	
	/**
	 * Built from this record on the first call; no setter clears the field, so every later call
	 * returns that same object.
	 */
	public CIRDVIndicativeQuoteRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVIndicativeQuoteRecord(this);
		}
		return immutableInstance;
	}
	
	final public CIRDVSpotPriceRecord SpotPrice() {
		if (spotPrice != null) {
			return spotPrice.getImmutableInstance();
		}
		return null;
	}

	final public void SpotPrice(CUpdatableIRDVSpotPriceRecord spotPriceVal) {
		spotPrice = spotPriceVal;
	}

	public CUpdatableIRDVSpotPriceRecord UpdatableSpotPrice() {
		return spotPrice;
	}

	public Integer DecimalPlaces() {
		return decimalPlaces;
	}

	public void DecimalPlaces(Integer decimalPlacesVal) {
		decimalPlaces = decimalPlacesVal;
	}

	public String BidPrice() {
		return bidPrice;
	}

	public void BidPrice(String bidPriceVal) {
		bidPrice = bidPriceVal;
	}

	public String AskPrice() {
		return askPrice;
	}

	public void AskPrice(String askPriceVal) {
		askPrice = askPriceVal;
	}
}
