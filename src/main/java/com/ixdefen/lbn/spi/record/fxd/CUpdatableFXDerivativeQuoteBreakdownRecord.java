package com.ixdefen.lbn.spi.record.fxd;

/**
 * This record is used to store a breakdown of an FX-derivative quote.
 */
public class CUpdatableFXDerivativeQuoteBreakdownRecord 
{
    /**
     * Default constructor.
     */
    public CUpdatableFXDerivativeQuoteBreakdownRecord()
    {
    }

    /**
     * Copy constructor.
     * 
     * @param quoteBreakdown    a reference to the object being copied
     */
    public CUpdatableFXDerivativeQuoteBreakdownRecord(CUpdatableFXDerivativeQuoteBreakdownRecord quoteBreakdown)
    {
        // The scalar fields are copied by reference, which is fine because they are Strings, boxed
        // values or enums and cannot be changed in place.
        includeFlag = quoteBreakdown.includeFlag;
        num = quoteBreakdown.num;
        tenor = quoteBreakdown.tenor;
        valueDate = quoteBreakdown.valueDate;
        
        bidPrice = quoteBreakdown.bidPrice;
        askPrice = quoteBreakdown.askPrice;
        midPrice = quoteBreakdown.midPrice;
        bidSize = quoteBreakdown.bidSize;
        askSize = quoteBreakdown.askSize;
        lastPrice = quoteBreakdown.lastPrice;
        openPrice = quoteBreakdown.openPrice;
        spot = quoteBreakdown.spot;
        closePrice = quoteBreakdown.closePrice;
        forwardPointsScaleFactor = quoteBreakdown.forwardPointsScaleFactor;
        
        depositRate = quoteBreakdown.depositRate;
        depositCurrency = quoteBreakdown.depositCurrency;
        highPrice = quoteBreakdown.highPrice;
        lowPrice = quoteBreakdown.lowPrice;
        maturityDate = quoteBreakdown.maturityDate;
        fixingDate = quoteBreakdown.fixingDate;
        forwardPoints = quoteBreakdown.forwardPoints;
        makerPositionType = quoteBreakdown.makerPositionType;
        
        // Option terms
        optionRef = quoteBreakdown.optionRef;
        strike = quoteBreakdown.strike;
        strikeBasisType = quoteBreakdown.strikeBasisType;
        premium = quoteBreakdown.premium;
        volatility = quoteBreakdown.volatility;
        delta = quoteBreakdown.delta;
        
        // The price outputs record is mutable, so it is deep-copied; sharing it would let edits to
        // one breakdown show through in the other.
        if(quoteBreakdown.priceOutputs != null)
        {
            // The copy starts with no cached immutable instance, so it builds its own on first
            // request instead of reusing the source's.
            priceOutputs = new CUpdatableFXDerivativePriceOutputsRecord(quoteBreakdown.priceOutputs);
        }
        
    }
    
    //********************************************************************************  
    // Public methods
    //********************************************************************************
    public CFXDerivativeQuoteBreakdownRecord getImmutableInstance()
    {
        // The immutable instance is built once and cached; setters called after the first call do
        // not affect the cached instance.
        if(immutableRecord == null)
        {
            immutableRecord = new CFXDerivativeQuoteBreakdownRecord(this);
        }
        
        return immutableRecord;
    }
    
    /**
     * Returns the num identifying the Quote Breakdown.
     * 
     * @return  The num identifying the Quote Breakdown.
     */
    public Integer Num()
    {
        return num;
    }

    /**
     * Sets the num identifying the Quote Breakdown.
     * 
     * @param num the num identifying the Quote Breakdown
     */
    public void Num(int num)
    {
        this.num = num;
    }
    
    /**
     * Returns the aggregated price outputs for the quote breakdown.
     * 
     * @return  The aggregated price outputs for the quote breakdown
     */
    public CFXDerivativePriceOutputsRecord PriceOutputs()
    {
        // Each call hands out the nested record's cached immutable view, so callers cannot modify
        // the stored price outputs through it.
        if(priceOutputs != null)
        {
            return priceOutputs.getImmutableInstance();
        }
        return null;
    }
    
    /**
     * Returns the updatable instance of the aggregated price outputs for the quote breakdown.
     * 
     * @return  The aggregated price outputs for the quote breakdown
     */
    public CUpdatableFXDerivativePriceOutputsRecord UpdatablePriceOutputs()
    {
        // This returns the stored object itself, so changes made through it alter this breakdown
        // directly.
        return priceOutputs;
    }

    /**
     * Sets the aggregated Price outputs for the quote breakdown.
     * 
     * @param priceOutputs  the aggregated Price outputs for the quote breakdown
     */
    public void PriceOutputs(CUpdatableFXDerivativePriceOutputsRecord priceOutputs)
    {
        // A Num already set by the caller is kept; only an unset Num is given the value zero.
        if((priceOutputs != null) && priceOutputs.Num() == null)
        {
            /*
             * The num for the price outputs record is set to zero when it has not been assigned,
             * as the quote breakdown holds only one set of price outputs.
             */
            priceOutputs.Num(0);
        }
        
        // Passing null clears the price outputs, after which PriceOutputs() returns null.
        this.priceOutputs = priceOutputs;
    }

    /**
     * An optional multiplier applied to the Forward Points to make them easier to read.  
     * This is used in conjunction with the ForwardPoints field.
     * 
     * @return  the scale factor used with Forward Points
     */
    public String ForwardPointsScaleFactor()
    {
        return forwardPointsScaleFactor;
    }

    /**
     * Sets the Scale factor used with forward points for the quote breakdown.
     * 
     * @param scaleFactor   the scale factor used with Forward Points for the quote breakdown
     */
    public void ForwardPointsScaleFactor(String scaleFactor)
    {
        forwardPointsScaleFactor = scaleFactor;
    }

    /**
     * Returns the Spot Trading Rate.
     * 
     * @return  the Spot Trading Rate
     */
    public String Spot()
    {
        return spot;
    }

    /**
     * Sets the Spot Trading Rate.
     * 
     * @param spot  the Spot Trading Rate
     */
    public void Spot(String spot)
    {
        this.spot = spot;
    }

    /**
     * Returns the forward points.
     * 
     * @return  the forward points
     */
    public String ForwardPoints()
    {
        return forwardPoints;
    }

    /**
     * Sets the forward points.
     * 
     * @param points    the forward points
     */
    public void ForwardPoints(String points)
    {
        forwardPoints = points;
    }

    /**
     * Returns the deposit Rate in forward rate determination. 
     * 
     * @return  the deposit rate
     */
    public String DepositRate()
    {
        return depositRate;
    }

    /**
     * Sets the deposit Rate in forward rate determination. 
     * 
     * @param rate  the deposit rate in forward rate determination
     */
    public void DepositRate(String rate)
    {
        depositRate = rate;
    }

    /**
     * The currency that the deposit rate pertains to.
     * 
     * @return the currency that the deposit rate pertains to
     */
    public String DepositCurrency()
    {
        return depositCurrency;
    }

    /**
     * The currency that the deposit rate pertains to.
     * 
     * @param currencyId    the currency that the deposit rate pertains to
     */
    public void DepositCurrency(String currencyId)
    {
        depositCurrency = currencyId;
    }

    /**
     * Returns the strike of an option for the quote breakdown.
     * 
     * @return  the strike of an option for the quote breakdown
     */
    public String Strike()
    {
        return strike;
    }
    
    /**
     * Sets the strike of an option for the quote breakdown.
     * 
     * @param strike    the strike of an option for the quote breakdown
     */
    public void Strike(String strike)
    {
        this.strike = strike;
    }

    /**
     * Returns the option's volatility for the quote breakdown.
     * 
     * @return  the option's volatility for the quote breakdown
     */
    public String Volatility()
    {
        return volatility;
    }
    
    /**
     * Sets the option's volatility for the quote breakdown.
     * 
     * @param volatility    the option's volatility for the quote breakdown
     */
    public void Volatility(String volatility)
    {
        this.volatility = volatility;
    }

    /**
     * Returns the option's delta for the quote breakdown.
     * 
     * @return  the option's delta for the quote breakdown
     */
    public String Delta()
    {
        return delta;
    }
    
    /**
     * Sets the option's delta for the quote breakdown.
     * 
     * @param delta the option's delta for the quote breakdown
     */
    public void Delta(String delta)
    {
        this.delta = delta;
    }
    
    //********************************************************************************  
    // Private members 
    //********************************************************************************
    /** The immutable instance of the Quote breakdown record */
    private CFXDerivativeQuoteBreakdownRecord immutableRecord;
    
    /** The include flag of the quote breakdown */
    private java.lang.Boolean includeFlag;
    
    /** The num identifying the Quote Breakdown */
    private java.lang.Integer num;
    
    /** The Bid Price being quoted. */
    private java.lang.String bidPrice;
    
    /** The Ask Price being quoted. */
    private java.lang.String askPrice;
    
    /** The mid Price being quoted. */
    private java.lang.String midPrice;
    
    /** The size of the quote the bid price is for. */
    private java.lang.String bidSize;
    
    /** The size of the quote the ask price is for. */
    private java.lang.String askSize;
    
    /** The last price at which the market has traded. */
    private java.lang.String lastPrice;
    
    /** The open price at which the market has traded. */
    private java.lang.String openPrice;
    
    /** The quote breakdown tenor */
    private java.lang.String tenor;
    
    /** The date on which the settlement for the quote breakdown occurs. */
    private java.lang.String valueDate;
    
    /** The Spot Trading Rate */
    private java.lang.String spot;
    
    /** The intra-day high price being quoted. */
    private java.lang.String highPrice;
    
    /** The intra-day low price being quoted. */
    private java.lang.String lowPrice;
    
    /** The close price at which the market last traded. */
    private java.lang.String closePrice;
    
    /** The forward points */
    private java.lang.String forwardPoints;
    
    /** 
     * An optional multiplier applied to the Forward Points to make them easier to read.  
     * This is used in conjunction with the ForwardPoints field.
     */
    private java.lang.String forwardPointsScaleFactor;
    
    /** The deposit Rate in forward rate determination. */
    private java.lang.String depositRate;
    
    /** The currency that the deposit rate pertains to */
    private java.lang.String depositCurrency;
    
    /** The maturity date being quoted. */
    private java.lang.String maturityDate;
    
    /** The fixing date being quoted. */
    private java.lang.String fixingDate;
    
    /** The Maker position type */
    private FXDerivativeMakerPositionType makerPositionType;
    
    /** A user-defined description of the option. */
    private java.lang.String optionRef;
    
    /** The strike of an option */
    private java.lang.String strike;
    
    /** A type indicator for the StrikeBasis field */
    private FXDerivativeStrikeBasisType strikeBasisType;
    
    /** The premium in the market. */
    private java.lang.String premium;
    
    /** The option's volatility */
    private java.lang.String volatility;
    
    /** The option's delta. */
    private java.lang.String delta;
    
    /** The Quote breakdown price outputs */
    private CUpdatableFXDerivativePriceOutputsRecord priceOutputs;
}
