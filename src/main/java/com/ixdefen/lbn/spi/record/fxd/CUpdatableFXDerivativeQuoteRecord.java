package com.ixdefen.lbn.spi.record.fxd;

/**
 * The quote record contains the details of a calendar spread quote or Outright Quote within a quote
 */
public class CUpdatableFXDerivativeQuoteRecord
{
    /**
     * Default constructor
     */
    public CUpdatableFXDerivativeQuoteRecord()
    {
    }

    /**
     * Copy constructor.
     * 
     * @param quoreRecord    a reference to the object being copied
     */
    public CUpdatableFXDerivativeQuoteRecord(CUpdatableFXDerivativeQuoteRecord quoreRecord)
    {
        // Only these three fields make up the quote, and all of them cannot be changed in place,
        // so a plain field copy is a full copy.
        timeStamp = quoreRecord.timeStamp;
        timeToLive = quoreRecord.timeToLive;
        reference = quoreRecord.reference;
    }
    
    //********************************************************************************  
    // Public methods
    //********************************************************************************
    public CFXDerivativeQuoteRecord getImmutableInstance()
    {
        // The immutable instance is created lazily and cached, so later setter calls are not
        // reflected in it.
        if(immutableRecord == null)
        {
            immutableRecord = new CFXDerivativeQuoteRecord(this);
        }
        
        return immutableRecord;
    }
        
    /**
     * The expiry of the quote. If the current time is greater than the Quote time stamp + the
     * Time to Live, then the quote has timed out.
     * 
     * @return  The expiry of the quote
     */
    public Integer TimeToLive()
    {
        // May be null when no time to live has been set; the value is returned boxed so that case
        // can be told apart from zero.
        return timeToLive;
    }

    /**
     * Sets the time the market has to respond before the quote times out.
     * 
     * @param timeToLive    The time the market has to respond
     */
    public void TimeToLive(Integer timeToLive)
    {
        this.timeToLive = timeToLive;
    }

    /**
     * An opaque reference that may be used to identify the original quote.
     * 
     * @return  the quote reference
     */
    public String Reference()
    {
        return reference;
    }
    
    /**
     * Sets the quote reference.
     * 
     * @param reference the quote reference
     */
    public void Reference(java.lang.String reference)
    {
        this.reference = reference;
    }
    
    /**
     * The timestamp is used to record the time at which the quote was provided.
     * 
     * @return  the quote time stamp
     */
    public String TimeStamp()
    {
        return timeStamp;
    }

    /**
     * Sets the timestamp of the quote
     * 
     * @param timeStamp the quote time stamp
     */
    public void TimeStamp(String timeStamp)
    {
        this.timeStamp = timeStamp;
    }
    
    //********************************************************************************  
    // Private members 
    //********************************************************************************
    /** The immutable instance of the Quote record */
    private CFXDerivativeQuoteRecord immutableRecord;
    
    /** The expiry of the quote. If the current time is greater than the Quote time stamp + the Time to Live, then the quote has timed out. */
    private java.lang.Integer timeToLive;
    
    /** An opaque reference that may be used to identify the original quote. */
    private java.lang.String reference;
    
    /** The timestamp is used to record the time at which the quote was provided. */
    private java.lang.String timeStamp;
}
