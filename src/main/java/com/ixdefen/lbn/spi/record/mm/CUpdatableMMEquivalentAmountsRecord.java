package com.ixdefen.lbn.spi.record.mm;

/**
 * Mutable holder for a leg's currency, profit and dealt amounts. All values are kept as strings,
 * exactly as supplied.
 */
public class CUpdatableMMEquivalentAmountsRecord
{
	/** Immutable instance of me */
	private CMMEquivalentAmountsRecord immutableInstance;
	
	public CUpdatableMMEquivalentAmountsRecord()
	{
	}
	
	/**
	 * Copies the three string fields. The source's cached immutable instance is not carried over.
	 */
	public CUpdatableMMEquivalentAmountsRecord(CUpdatableMMEquivalentAmountsRecord theRecord)
	{
		ccy=theRecord.ccy;
		profit=theRecord.profit;
		dealt=theRecord.dealt;
	}

	/**
	 * Created lazily on the first call and then reused. Setters called afterwards are not
	 * reflected in the returned instance.
	 */
	public CMMEquivalentAmountsRecord getImmutableInstance()
	{
		if (this.immutableInstance==null)
		{
			this.immutableInstance=new CMMEquivalentAmountsRecord(this);
		}
		return this.immutableInstance;
	}
	
	/** The currency the amount is in */
	public String CCY()
    {
        return ccy;
    }
	
	public void CCY(String ccy)
	{
		this.ccy=ccy;
	}

	/** The profit amount */
	public String Profit()
	{
		return profit;
	}
	
	public void Profit(String profit)
	{
		this.profit=profit;
	}
	
	/** The amount dealt */
	public String Dealt()
	{
		return dealt;
	}
	
	public void Dealt(String dealt)
	{
		this.dealt=dealt;
	}
	
	/*
     *  Member variables
     */
	
	/** The currency the amount is in */
    private String ccy;
    
    /** The profit amount */
    private String profit;
    
    /** The amount dealt */
    private String dealt;
}
