package com.ixdefen.lbn.spi.record.fxd;

/**
 * This record is used to store the risk outputs of an FX-derivative.
 */
public class CUpdatableFXDerivativeRiskOutputsRecord 
{
    /**
     * Default constructor.
     */
    public CUpdatableFXDerivativeRiskOutputsRecord()
    {
    }

    /**
     * Copy constructor.
     * 
     * @param riskOutputs    a reference to the object being copied
     */
    public CUpdatableFXDerivativeRiskOutputsRecord(CUpdatableFXDerivativeRiskOutputsRecord riskOutputs)
    {
        // Delta is the only field, and as a String it is fully copied by assignment.
        delta = riskOutputs.delta;
    }
    
    //********************************************************************************  
    // Public methods
    //********************************************************************************
    public CFXDerivativeRiskOutputsRecord getImmutableInstance()
    {
        // The immutable instance is cached on first call, so later Delta() updates are not
        // reflected in it.
        if(immutableRecord == null)
        {
            immutableRecord = new CFXDerivativeRiskOutputsRecord(this);
        }
        
        return immutableRecord;
    }
    
    /**
     * The optional Delta amount.
     * 
     * @return  the optional Delta amount
     */
    public String Delta()
    {
        return delta;
    }
    
    /**
     * Sets the optional delta amount
     * 
     * @param delta the optional delta amount
     */
    public void Delta(String delta)
    {
        this.delta = delta;
    }

    //********************************************************************************  
    // Private members 
    //********************************************************************************
    /** The immutable instance to return */
    private CFXDerivativeRiskOutputsRecord immutableRecord;
    
    /** The optional Delta amount. */
    private java.lang.String delta;
}
