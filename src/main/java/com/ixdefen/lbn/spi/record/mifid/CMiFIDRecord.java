package com.ixdefen.lbn.spi.record.mifid;

import com.ixdefen.lbn.spi.ISPIDataRecord;

import java.util.Enumeration;

/**
 * Read-only view of the MiFID details of a deal.
 */
public class CMiFIDRecord implements ISPIDataRecord {

    /**
     * Null is rejected, so the getters can delegate without a check.
     */
    public CMiFIDRecord(CUpdatableMiFIDRecord updatable_record)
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
    public CUpdatableMiFIDRecord getMutableCopy()
    {
        return new CUpdatableMiFIDRecord(m_updatable_record);
    }

    public String TradingDelay()
    {
        return m_updatable_record.TradingDelay();
    }

    public CMiFIDPublicationRecord Publication()
    {
        return m_updatable_record.Publication();
    }

    public CMiFIDAdtRecord Adt()
    {
        return m_updatable_record.Adt();
    }

    public CMiFIDRegulatorRecord Regulator()
    {
        return m_updatable_record.Regulator();
    }

    public String EntryTimeStamp()
    {
        return m_updatable_record.EntryTimeStamp();
    }

    public String ExecutionTimeStamp()
    {
        return m_updatable_record.ExecutionTimeStamp();
    }

    public String Float()
    {
        return m_updatable_record.Float();
    }

    public String Average()
    {
        return m_updatable_record.Average();
    }

    public String ReferenceRIC()
    {
        return m_updatable_record.ReferenceRIC();
    }

    public String ReferenceRICCurrency()
    {
        return m_updatable_record.ReferenceRICCurrency();
    }

    public String ReferenceRICPrice()
    {
        return m_updatable_record.ReferenceRICPrice();
    }

    public String LowReferenceRICPrice()
    {
        return m_updatable_record.LowReferenceRICPrice();
    }

    public String HighReferenceRICPrice()
    {
        return m_updatable_record.HighReferenceRICPrice();
    }

    public String ReferenceRICCrossCurrency()
    {
        return m_updatable_record.ReferenceRICCrossCurrency();
    }

    public String RICConversionRate()
    {
        return m_updatable_record.RICConversionRate();
    }

    public String RICConversionCrossRate()
    {
        return m_updatable_record.RICConversionCrossRate();
    }

    public String ReferencePrice()
    {
        return m_updatable_record.ReferencePrice();
    }

    public Boolean ApplyADT()
    {
        return m_updatable_record.ApplyADT();
    }

    public CMiFIDPublishIdentityType PublishIdentity()
    {
        return m_updatable_record.PublishIdentity();
    }

    public Boolean AdvertiseTrade()
    {
        return m_updatable_record.AdvertiseTrade();
    }

    public Boolean SI()
    {
        return m_updatable_record.SI();
    }

    public Boolean Delayed()
    {
        return m_updatable_record.Delayed();
    }

    public CCriteriaCheckResultType TimeCheck()
    {
        return m_updatable_record.TimeCheck();
    }

    public CCriteriaCheckResultType PriceCheck()
    {
        return m_updatable_record.PriceCheck();
    }

    public CCriteriaCheckResultType VolumeCheck()
    {
        return m_updatable_record.VolumeCheck();
    }

    public Enumeration<CMiFIDCriteriaEntryRecord> CriteriaEntries()
    {
        return m_updatable_record.CriteriaEntries();
    }

    private CUpdatableMiFIDRecord m_updatable_record;
}
