/*
 * Adds the FX derivative type to the shared leg regulatory record. All fields and copying come
 * from CUpdatableCommonLegRegulatoryRecord, and this class only supplies a cached immutable view
 * of the matching FX type.
 */
package com.ixdefen.lbn.spi.record.fxd;

import com.ixdefen.lbn.spi.record.common.CUpdatableCommonLegRegulatoryRecord;

/**
 * Mutable analogue of <b>FXDerivativeLegRegulatoryRecord</b>.
 */

public class CUpdatableFXDerivativeLegRegulatoryRecord extends CUpdatableCommonLegRegulatoryRecord
{
    private CFXDerivativeLegRegulatoryRecord immutableInstance;

    public CUpdatableFXDerivativeLegRegulatoryRecord()
    {
    super();
    } 

    public CUpdatableFXDerivativeLegRegulatoryRecord(CUpdatableFXDerivativeLegRegulatoryRecord copy)
    {
    super(copy);
    }
    
    /**
     * Overrides the parent to return the FX-specific immutable type, which is built on the first
     * call and reused afterwards.
     */
    @Override
    public CFXDerivativeLegRegulatoryRecord getImmutableInstance() {
      if (immutableInstance == null) {
        immutableInstance = new CFXDerivativeLegRegulatoryRecord(this);
      }
      return immutableInstance;
    }

}
