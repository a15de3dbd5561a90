package com.ixdefen.lbn.spi.record.mm;

import com.ixdefen.lbn.spi.record.AmendStatus;
import com.ixdefen.lbn.spi.record.common.CUpdatableCommonRequirementRegulatoryRecord;

/**
 * Mutable regulatory record of a money market requirement: the common requirement regulatory
 * values plus the amend status.
 */
public class CUpdatableMMRequirementRegulatoryRecord extends CUpdatableCommonRequirementRegulatoryRecord
{
    /** Immutable instance of me */
    private CMMRequirementRegulatoryRecord immutableInstance;

    /** Whether and how the requirement was amended */
    private AmendStatus amendStatus;

    public CUpdatableMMRequirementRegulatoryRecord()
    {
        super();
    }

    /**
     * The common fields are copied by the superclass first; amendStatus is shared by reference.
     * The cached immutable instance is not copied.
     */
    public CUpdatableMMRequirementRegulatoryRecord(CUpdatableMMRequirementRegulatoryRecord theRecord)
    {
        super(theRecord);
        this.amendStatus=theRecord.amendStatus;
    }

    @Override
    public CMMRequirementRegulatoryRecord getImmutableInstance()
    {
        if (immutableInstance==null)
        {
            immutableInstance=new CMMRequirementRegulatoryRecord(this);
        }
        return immutableInstance;
    }

    public AmendStatus getAmendStatus()
    {
        return amendStatus;
    }

    public void setAmendStatus(AmendStatus amendStatus)
    {
        this.amendStatus=amendStatus;
    }
}
