/*
 * Holds three string quote values for a leg, with a copy constructor and a read-only view that is
 * built on first request.
 */
package com.ixdefen.lbn.spi.record.exchange;

public class CUpdatableExchangeQuoteRecord 
{
	/**
	 * Built on the first getImmutableInstance call and reused afterwards; the setters leave it in
	 * place.
	 */
	private CExchangeQuoteRecord immutableInstance;

    private String strikePrice;
    private String allIn;
    private String averageAllIn;

    public CUpdatableExchangeQuoteRecord()
    {
    }

    /**
     * Copies the three strings but not the cached view, so the copy builds its own view.
     */
    public CUpdatableExchangeQuoteRecord(CUpdatableExchangeQuoteRecord original)
    {
		strikePrice = original.strikePrice;
		allIn = original.allIn;
		averageAllIn = original.averageAllIn;
	}

    public CExchangeQuoteRecord getImmutableInstance()
    {
		if (immutableInstance == null) {
			immutableInstance = new CExchangeQuoteRecord(this);
		}
		return immutableInstance;
	}

    public String   StrikePrice()    { return strikePrice; }
    public void     StrikePrice(String s) { strikePrice = s; }

    public String   AllIn()     { return allIn; }
    public void     AllIn(String s)
    { 
		allIn = s;
	}

    public String   AverageAllIn()     { return averageAllIn; }
    public void     AverageAllIn(String s)
    {
		averageAllIn = s;
	}

}
