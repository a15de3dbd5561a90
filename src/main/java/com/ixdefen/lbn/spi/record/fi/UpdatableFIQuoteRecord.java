/*
 * Holds one fixed-income quote as a mutable record covering prices, quantities, yields, spreads,
 * settlement and fill values. Every field is a String except the side and a boxed time-to-live.
 * Each field has a getter and setter sharing its name, and the copy constructor duplicates every
 * field. getImmutableInstance turns the record into an FIQuoteRecord that is built once and then
 * cached.
 */
package com.ixdefen.lbn.spi.record.fi;

public class UpdatableFIQuoteRecord {
	/**
	 * Stays null until getImmutableInstance is first called and is never reset, so later setter
	 * calls do not replace the object already handed out.
	 */
	private FIQuoteRecord immutableInstance;
    /**
     * Every amount, price and date is kept as the text handed to its setter, with no parsing or
     * format check, so blank or malformed values pass through unchanged.
     */
    private String accruedDays;
    private String accruedInterest;
    private String dirtyPrice;
    private String price;
    private String quantity;
    private String reference;
    private String settlementDate;
    private FIQuoteSide side;
    private String spread;
    /**
     * Boxed so that an unset time-to-live reads as null instead of 0.
     */
    private Integer timeToLive;
    private String yieldValue;
    private String priceType;
    private String yieldType;
    private String yieldTypeTag;
    
    private String principalAmount;
    private String settlementAmount;
    private String settlementType;
    
    private String assetSwapSpread;
    private String iSpread;
    private String zSpread;
    
    private String averagePrice;
    private String leavesQuantity;
    private String cumulativeQuantity;
    private String marketOfLastFill;
    
    public UpdatableFIQuoteRecord() {
    }
    
    /**
     * Copies all twenty-four data fields by reference, so the two records share those values, but
     * a setter on either record only changes that record. The cached immutable instance is not
     * copied, and passing null throws NullPointerException.
     */
    public UpdatableFIQuoteRecord(UpdatableFIQuoteRecord that) {
        accruedDays = that.accruedDays;
        accruedInterest = that.accruedInterest;
        dirtyPrice = that.dirtyPrice;
        price = that.price;
        quantity = that.quantity;
        reference = that.reference;
        settlementDate = that.settlementDate;
        side = that.side;
        spread = that.spread;
        timeToLive = that.timeToLive;
        yieldValue = that.yieldValue;
        priceType = that.priceType;
        yieldType = that.yieldType;
        yieldTypeTag = that.yieldTypeTag;
        
        principalAmount = that.principalAmount;
        assetSwapSpread = that.assetSwapSpread;
        iSpread = that.iSpread;
        zSpread = that.zSpread;
        averagePrice = that.averagePrice;
        leavesQuantity = that.leavesQuantity;
        cumulativeQuantity = that.cumulativeQuantity;
        marketOfLastFill = that.marketOfLastFill;
        settlementAmount = that.settlementAmount;
        settlementType = that.settlementType;
    }
    
    /**
     * Builds the FIQuoteRecord from this object on the first call; every later call returns that
     * same object.
     */
    public FIQuoteRecord getImmutableInstance() {
    	if (immutableInstance==null) {
    		immutableInstance = new FIQuoteRecord(this);
    	}
    	return immutableInstance;
    }
    
    public String AccruedDays() {
    	return accruedDays;
    }
    public void AccruedDays(String accruedDays) {
    	this.accruedDays = accruedDays;
    }
    
    public String AccruedInterest() {
    	return accruedInterest;
    }
    public void AccruedInterest(String accruedInterest) {
    	this.accruedInterest = accruedInterest;
    }
    
    public String DirtyPrice() {
    	return dirtyPrice;
    }
    public void DirtyPrice(String dirtyPrice) {
    	this.dirtyPrice = dirtyPrice;
    }
    
    public String Price() {
    	return price;
    }
    public void Price(String price) {
    	this.price = price;
    }
    
    public String Quantity() {
    	return quantity;
    }
    public void Quantity(String quantity) {
    	this.quantity = quantity;
    }
    
    public String Reference() {
    	return reference;
    }
    public void Reference(String reference) {
    	this.reference = reference;
    }
    
    public String SettlementDate() {
    	return settlementDate;
    }
    public void SettlementDate(String settlementDate) {
    	this.settlementDate = settlementDate;
    }
    
    public FIQuoteSide Side() {
    	return side;
    }
    /**
     * Accepts null, which leaves the side unset.
     */
    public void Side(FIQuoteSide side) {
    	this.side = side;
    }
    
    public String Spread() {
    	return spread;
    }
    public void Spread(String spread) {
    	this.spread = spread;
    }
    
    /**
     * Returns null when no time-to-live has been set.
     */
    public Integer TimeToLive() {
    	return timeToLive;
    }
    /**
     * Stores whatever Integer is given, including null, with no range check.
     */
    public void TimeToLive(Integer timeToLive) {
    	this.timeToLive = timeToLive;
    }
    
    /**
     * The accessor is named Yield, but it reads and writes the yieldValue field.
     */
    public String Yield() {
    	return yieldValue;
    }
    public void Yield(String yieldValue) {
    	this.yieldValue = yieldValue;
    }
    
    public String YieldType() {
    	return yieldType;
    }
    public void YieldType(String yieldType) {
    	this.yieldType = yieldType;
    }
    
    public String YieldTypeTag() {
    	return yieldTypeTag;
    }
    public void YieldTypeTag(String yieldTypeTag) {
    	this.yieldTypeTag = yieldTypeTag;
    }
    
    public String PriceType() {
    	return priceType;
    }
    public void PriceType(String priceType) {
    	this.priceType = priceType;
    }

	public String PrincipalAmount() {
		return principalAmount;
	}
	public  void PrincipalAmount(String principalAmount) {
		this.principalAmount = principalAmount;
	}
	
	public String AssetSwapSpread() {
		return assetSwapSpread;
	}
	public void AssetSwapSpread(String assetSwapSpread) {
		this.assetSwapSpread = assetSwapSpread;
	}

	public String ISpread() {
		return iSpread;
	}
	public void ISpread(String iSpread) {
		this.iSpread = iSpread;
	}

	public String ZSpread() {
		return zSpread;
	}
	public void ZSpread(String zSpread) {
		this.zSpread = zSpread;
	}
	
	public String AveragePrice() {
    	return averagePrice;
    }
    public void AveragePrice(String averagePrice) {
    	this.averagePrice = averagePrice;
    }
	
    public String LeavesQuantity() {
    	return leavesQuantity;
    }
    public void LeavesQuantity(String leavesQuantity) {
    	this.leavesQuantity = leavesQuantity;
    }
	
    public String CumulativeQuantity() {
    	return cumulativeQuantity;
    }
    public void CumulativeQuantity(String cumulativeQuantity) {
    	this.cumulativeQuantity = cumulativeQuantity;
    }
	
    public String MarketOfLastFill() {
    	return marketOfLastFill;
    }
    public void MarketOfLastFill(String marketOfLastFill) {
    	this.marketOfLastFill = marketOfLastFill;
    }
    
    public String SettlementAmount() {
    	return settlementAmount;
    }
    public void SettlementAmount(String settlementAmount) {
    	this.settlementAmount = settlementAmount;
    }
    
    public String SettlementType() {
    	return settlementType;
    }
    public void SettlementType(String settlementType) {
    	this.settlementType = settlementType;
    }
}
