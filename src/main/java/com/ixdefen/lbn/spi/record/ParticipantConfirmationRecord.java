package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Read-only view of a confirmation a participant gave for a deal.
 */
public class ParticipantConfirmationRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public ParticipantConfirmationRecord(UpdatableParticipantConfirmationRecord updatable_record)
    {
        if (updatable_record == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        } else {
            m_updatable_record = updatable_record;
        }
    }

    /**
     * Edits to the returned copy do not change this record.
     */
    public UpdatableParticipantConfirmationRecord getMutableCopy()
    {
        return new UpdatableParticipantConfirmationRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public String Type()
    {
        return m_updatable_record.Type();
    }

    public Integer LegNum()
    {
        return m_updatable_record.LegNum();
    }

    public Integer RequirementNum()
    {
        return m_updatable_record.RequirementNum();
    }

    public String ConfirmationDateTime()
    {
        return m_updatable_record.ConfirmationDateTime();
    }

    public String OrderConfirmation()
    {
        return m_updatable_record.OrderConfirmation();
    }

    public String OrderReference()
    {
        return m_updatable_record.OrderReference();
    }

    private UpdatableParticipantConfirmationRecord m_updatable_record;
}
