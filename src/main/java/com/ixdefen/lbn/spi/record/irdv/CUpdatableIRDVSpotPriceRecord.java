/*
 * Holds an editable spot price as text together with its decimal-place count and unit quotation,
 * and hands out a read-only view through getImmutableInstance. The copy constructor copies the
 * three fields; the cached view is not carried over.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVSpotPriceRecord {
	
	private CIRDVSpotPriceRecord immutableInstance;

	/**
	 * Kept as Integer, so null stands for "not set" and is copied as null.
	 */
	private Integer spotDecimalPlaces;
	private Integer unitQuotation;
	private String spotPrice;

	public CUpdatableIRDVSpotPriceRecord(){}

	public CUpdatableIRDVSpotPriceRecord(CUpdatableIRDVSpotPriceRecord copyFrom){
		spotDecimalPlaces = copyFrom.spotDecimalPlaces;
		unitQuotation = copyFrom.unitQuotation;
		spotPrice = copyFrom.spotPrice;
	}

	/**
	 * Creates the immutable view once and reuses it, so later setter calls do not reset the cached
	 * object.
	 */
	public CIRDVSpotPriceRecord getImmutableInstance(){
		if(immutableInstance == null){
			immutableInstance = new CIRDVSpotPriceRecord(this);
		}
		return immutableInstance;
	}

	/** Number of decimal places in Spot Price. */
	final public Integer SpotDecimalPlaces(){return spotDecimalPlaces;}
	final public void SpotDecimalPlaces(Integer spotDecimalPlaces){this.spotDecimalPlaces=spotDecimalPlaces;}
	/** Unit quotation of Spot Price. */
	final public Integer UnitQuotation(){return unitQuotation;}
	final public void UnitQuotation(Integer unitQuotation){this.unitQuotation=unitQuotation;}
	/** Spot price. */
	final public String SpotPrice(){return spotPrice;}
	final public void SpotPrice(String spotPrice){this.spotPrice=spotPrice;}
}
