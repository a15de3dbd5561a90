package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.record.common.CUpdatableCommonLegRegulatoryRecord;

/**
 * Mutable regulatory record of a money market leg. It carries only the common leg regulatory
 * values, under its own immutable type.
 */
public class CUpdatableMMLegRegulatoryRecord extends CUpdatableCommonLegRegulatoryRecord
{
    /** Immutable instance of me */
    private CMMLegRegulatoryRecord immutableInstance;

    public CUpdatableMMLegRegulatoryRecord()
    {
        super();
    }

    /**
     * The parent constructor copies the state. The cached immutable instance is not copied, so the
     * copy builds its own.
     */
    public CUpdatableMMLegRegulatoryRecord(CUpdatableMMLegRegulatoryRecord theRecord)
    {
        super(theRecord);
    }

    @Override
    public CMMLegRegulatoryRecord getImmutableInstance()
    {
        if (immutableInstance==null)
        {
            immutableInstance=new CMMLegRegulatoryRecord(this);
        }
        return immutableInstance;
    }
}
