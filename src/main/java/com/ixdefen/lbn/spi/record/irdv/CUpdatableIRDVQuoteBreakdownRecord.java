/*
 * Mutable quote breakdown pairing an optional spot price with optional forward points, each itself
 * an updatable record. Each part can be read as its cached read-only form or as the updatable
 * object, and the whole breakdown has its own cached read-only form.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVQuoteBreakdownRecord {
	private CIRDVQuoteBreakdownRecord						immutableInstance = null;

	private CUpdatableIRDVSpotPriceRecord					spotPrice;
	private CUpdatableIRDVForwardPointsRecord				forwardPoints;

	public CUpdatableIRDVQuoteBreakdownRecord() {
		super();
	}
	
	/**
	 * Each present part is rebuilt through its own copy constructor; a missing part stays null,
	 * and the cache is not copied.
	 */
	public CUpdatableIRDVQuoteBreakdownRecord(CUpdatableIRDVQuoteBreakdownRecord updatableInstance) {
		super();
		if (updatableInstance.spotPrice != null) {
			spotPrice = new CUpdatableIRDVSpotPriceRecord(updatableInstance.spotPrice);
		}
		if (updatableInstance.forwardPoints != null) {
			forwardPoints = new CUpdatableIRDVForwardPointsRecord(updatableInstance.forwardPoints);
		}
	}
	
	public CIRDVQuoteBreakdownRecord getImmutableInstance() {
		if (immutableInstance == null) {
			immutableInstance = new CIRDVQuoteBreakdownRecord(this);
		}
		return immutableInstance;
	}
	
	public CUpdatableIRDVSpotPriceRecord UpdatableSpotPrice() {
		return spotPrice;
	}
	
	/**
	 * Returns null when no spot price is set, otherwise the spot record's cached read-only form.
	 */
	final public CIRDVSpotPriceRecord SpotPrice() {
		if (spotPrice != null) {
			return spotPrice.getImmutableInstance();
		}
		return null;
	}

	/**
	 * Stores the caller's object without copying; edits to it remain visible through
	 * UpdatableSpotPrice.
	 */
	final public void SpotPrice(CUpdatableIRDVSpotPriceRecord spotPriceVal) {
		spotPrice = spotPriceVal;
	}
	
	public CUpdatableIRDVForwardPointsRecord UpdatableForwardPoints() {
		return forwardPoints;
	}
	
	/**
	 * Null when no forward points are set; otherwise delegates to that record's cache.
	 */
	final public CIRDVForwardPointsRecord ForwardPoints() {
		if (forwardPoints != null) {
			return forwardPoints.getImmutableInstance();
		}
		return null;
	}

	final public void ForwardPoints(CUpdatableIRDVForwardPointsRecord forwardPointsVal) {
		forwardPoints = forwardPointsVal;
	}
}
