package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for indicative quote data: the all-in rate, time to live and risk rate.
 */
public class CUpdatableMMIndicativeQuoteRecord 
{
	/** Immutable instance of me */
	private CMMIndicativeQuoteRecord immutableInstance;
	
	public CUpdatableMMIndicativeQuoteRecord()
	{
	}
	
	/**
	 * Copies all three fields. The copy builds its own immutable instance when first asked.
	 */
	public CUpdatableMMIndicativeQuoteRecord(CUpdatableMMIndicativeQuoteRecord theRecord)
	{
		this.allIn=theRecord.allIn;
		this.timeToLive=theRecord.timeToLive;
		this.riskRate=theRecord.riskRate;
	}
	
	/**
	 * Created on the first call from the current values and then cached. Later setter calls do not
	 * update the cached instance.
	 */
	public CMMIndicativeQuoteRecord getImmutableInstance()
	{
		if (this.immutableInstance==null)
		{
			this.immutableInstance=new CMMIndicativeQuoteRecord(this);
		}
		return this.immutableInstance;
	}
	
	/** Corresponds to the allIn in CUpdatableMMQuoteRecord */
	public String AllIn()
    {
        return allIn;
    }
	
	public void AllIn(String allIn)
	{
		this.allIn=allIn;
	}

	/** The aggregated time to live since the origin server produced the record */ 
	public Integer TimeToLive()
	{
		return timeToLive;
	}
	
	public void TimeToLive(Integer timeToLive)
	{
		this.timeToLive=timeToLive;
	}
	
	/** A measure of volatility */
	public String RiskRate()
	{
		return riskRate;
	}
	
	public void RiskRate(String riskRate)
	{
		this.riskRate=riskRate;
	}
	
	/*
     *  Member variables
     */
	
	/** Corresponds to the allIn in CUpdatableMMQuoteRecord */
    private String allIn;
    
	/** The aggregated time to live since the origin server produced the record */ 
    private Integer timeToLive;
    
    /** A measure of volatility */
    private String riskRate;
}
