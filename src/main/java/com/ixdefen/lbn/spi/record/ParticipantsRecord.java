package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of a participant in a deal.
 */
public class ParticipantsRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public ParticipantsRecord(UpdatableParticipantsRecord updatable_record)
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
    public UpdatableParticipantsRecord getMutableCopy()
    {
        return new UpdatableParticipantsRecord(m_updatable_record);
    }

    public Integer Num()
    {
        return m_updatable_record.Num();
    }

    public ParticipantsRole Role()
    {
        return m_updatable_record.Role();
    }

    public String LegalGroup()
    {
        return m_updatable_record.LegalGroup();
    }

    public String OrderConfirmation()
    {
        return m_updatable_record.OrderConfirmation();
    }

    public String OrderReference()
    {
        return m_updatable_record.OrderReference();
    }

    public String DealId()
    {
        return m_updatable_record.DealId();
    }

    public String DealIdSource()
    {
        return m_updatable_record.DealIdSource();
    }

    public String SalesPerson()
    {
        return m_updatable_record.SalesPerson();
    }

    public Boolean Recipient()
    {
        return m_updatable_record.Recipient();
    }

    public Enumeration<ExternalIdRecord> ExternalIdRecords()
    {
        return m_updatable_record.ExternalIdRecords();
    }

    public Enumeration<RecipientIdRecord> RecipientIdRecords()
    {
        return m_updatable_record.RecipientIdRecords();
    }

    public Enumeration<ParticipantConfirmationRecord> ParticipantConfirmationRecords()
    {
        return m_updatable_record.ParticipantConfirmationRecords();
    }

    private UpdatableParticipantsRecord m_updatable_record;
}
