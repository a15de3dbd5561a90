package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Iterator;

/**
 * Read-only view of a party to a deal.
 */
public class PartyRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public PartyRecord(UpdatablePartyRecord updatable_record)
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
    public UpdatablePartyRecord getMutableCopy()
    {
        return new UpdatablePartyRecord(m_updatable_record);
    }

    public Integer getNum()
    {
        return m_updatable_record.getNum();
    }

    public Boolean getActive()
    {
        return m_updatable_record.getActive();
    }

    public PartyNotify getNotify()
    {
        return m_updatable_record.getNotify();
    }

    public RelatedTo getRelatedTo()
    {
        return m_updatable_record.getRelatedTo();
    }

    public PartyRole getRole()
    {
        return m_updatable_record.getRole();
    }

    public PartyDelivery getDelivery()
    {
        return m_updatable_record.getDelivery();
    }

    public Boolean getSuspended()
    {
        return m_updatable_record.getSuspended();
    }

    /**
     * The read-only form of the status, or null when none is set.
     */
    public PartyStatusRecord getStatus()
    {
        UpdatablePartyStatusRecord value = m_updatable_record.getStatus();

        return (value == null ? null : value.getImmutableInstance());
    }

    /**
     * The read-only form of the response, or null when none is set.
     */
    public PartyResponseRecord getResponse()
    {
        UpdatablePartyResponseRecord value = m_updatable_record.getResponse();

        return (value == null ? null : value.getImmutableInstance());
    }

    /**
     * The read-only form of the clearing status, or null when none is set.
     */
    public ClearingStatusRecord getClearingStatusRecord()
    {
        UpdatableClearingStatusRecord value = m_updatable_record.getClearingStatus();

        return (value == null ? null : value.getImmutableInstance());
    }

    public Iterator<MaskRecord> maskRecords()
    {
        return m_updatable_record.maskRecords();
    }

    public Iterator<PartyIdRecord> partyIdRecords()
    {
        return m_updatable_record.partyIdRecords();
    }

    public Iterator<SubPartyRecord> subPartyRecords()
    {
        return m_updatable_record.subPartyRecords();
    }

    public Iterator<PartyConfirmationRecord> partyConfirmationRecords()
    {
        return m_updatable_record.partyConfirmationRecords();
    }

    public Iterator<TradeIdRecord> tradeIdRecords()
    {
        return m_updatable_record.tradeIdRecords();
    }

    public Iterator<ReportingRecord> reportingRecords()
    {
        return m_updatable_record.reportingRecords();
    }

    public Iterator<DealReferenceRecord> dealReferenceRecords()
    {
        return m_updatable_record.dealReferenceRecords();
    }

    private UpdatablePartyRecord m_updatable_record;
}
