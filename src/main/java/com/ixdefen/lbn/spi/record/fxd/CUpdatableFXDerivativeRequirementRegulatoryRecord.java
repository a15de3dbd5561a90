package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.TradingCapacity;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonRequirementRegulatoryRecord;

/**
 * This record represents the regulatory data of an FX-derivative requirement.
 * 
 * @see CFXDerivativeRequirementRegulatoryRecord
 */
public class CUpdatableFXDerivativeRequirementRegulatoryRecord 
extends CUpdatableCommonRequirementRegulatoryRecord
{
    /**
     * Default constructor
     */
    public CUpdatableFXDerivativeRequirementRegulatoryRecord()
    {
        
    }
    
    /**
     * Copy constructor.
     * 
     * @param record    a reference to the object being copied
     */
    public CUpdatableFXDerivativeRequirementRegulatoryRecord(CUpdatableFXDerivativeRequirementRegulatoryRecord record)
    {
        // The superclass copies the common regulatory fields; only the trading capacity is copied
        // here.
        super(record);
        // An enum reference is shared; the copy gets its own immutable cache because that field is
        // not copied.
        tradingCapacity = record.getTradingCapacity();
    }

    /**
     * Returns an immutable instance of this record.
     * <p>
     * If an immutable instance is not already present it is generated.
     * </p>
     * 
     * @return  the immutable instance of this record
     */
    @Override
    public CFXDerivativeRequirementRegulatoryRecord getImmutableInstance()
    {
        // The cached instance is not rebuilt, so a setTradingCapacity call made after this does
        // not reach it.
        if(immutableRecord == null)
        {
            immutableRecord = new CFXDerivativeRequirementRegulatoryRecord(this);
        }
        
        return immutableRecord;
    }
    
    /**
     * @return the tradingCapacity
     */
    public TradingCapacity getTradingCapacity()
    {
        return tradingCapacity;
    }

    /**
     * @param tradingCapacity the tradingCapacity to set
     */
    public void setTradingCapacity(TradingCapacity tradingCapacity)
    {
        this.tradingCapacity = tradingCapacity;
    }

    /** The Immutable instance of this record */
    private CFXDerivativeRequirementRegulatoryRecord immutableRecord;
    
    /** The applicable trading capacity. */
    private TradingCapacity tradingCapacity;
}
