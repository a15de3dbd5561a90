package com.ixdefen.lbn.spi.record.mifid;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Mutable MiFID details of a deal: publication, ADT and regulator details, time stamps, the
 * reference price and its RIC, the criteria checks and their results, and the trade flags.
 */
public class CUpdatableMiFIDRecord {

    public CUpdatableMiFIDRecord()
    {
    }

    /**
     * Copies every field; the lists are copied entry by entry. The copy builds its own read-only
     * instance.
     */
    public CUpdatableMiFIDRecord(CUpdatableMiFIDRecord source)
    {
        m_trading_delay = source.m_trading_delay;
        if (source.m_publication != null) {
            m_publication = new CUpdatableMiFIDPublicationRecord(source.m_publication);
        }
        if (source.m_adt != null) {
            m_adt = new CUpdatableMiFIDAdtRecord(source.m_adt);
        }
        if (source.m_regulator != null) {
            m_regulator = new CUpdatableMiFIDRegulatorRecord(source.m_regulator);
        }
        m_entry_time_stamp = source.m_entry_time_stamp;
        m_execution_time_stamp = source.m_execution_time_stamp;
        m_float = source.m_float;
        m_average = source.m_average;
        m_reference_ric = source.m_reference_ric;
        m_reference_ric_currency = source.m_reference_ric_currency;
        m_reference_ric_price = source.m_reference_ric_price;
        m_low_reference_ric_price = source.m_low_reference_ric_price;
        m_high_reference_ric_price = source.m_high_reference_ric_price;
        m_reference_ric_cross_currency = source.m_reference_ric_cross_currency;
        m_ric_conversion_rate = source.m_ric_conversion_rate;
        m_ric_conversion_cross_rate = source.m_ric_conversion_cross_rate;
        m_reference_price = source.m_reference_price;
        m_apply_adt = source.m_apply_adt;
        m_publish_identity = source.m_publish_identity;
        m_advertise_trade = source.m_advertise_trade;
        m_si = source.m_si;
        m_delayed = source.m_delayed;
        m_time_check = source.m_time_check;
        m_price_check = source.m_price_check;
        m_volume_check = source.m_volume_check;
        for (CUpdatableMiFIDCriteriaEntryRecord record : source.m_criteria_entries) {
            m_criteria_entries.addElement(new CUpdatableMiFIDCriteriaEntryRecord(record));
        }
    }

    /**
     * Built on the first call and cached; setters called later do not change it.
     */
    public CMiFIDRecord getImmutableInstance()
    {
        if (m_immutable_instance == null) {
            m_immutable_instance = new CMiFIDRecord(this);
        }
        return m_immutable_instance;
    }

    public String TradingDelay()
    {
        return m_trading_delay;
    }

    public void TradingDelay(String trading_delay)
    {
        m_trading_delay = trading_delay;
    }

    public CMiFIDPublicationRecord Publication()
    {
        return m_publication == null ? null : m_publication.getImmutableInstance();
    }

    public void Publication(CUpdatableMiFIDPublicationRecord publication)
    {
        m_publication = publication;
    }

    public CMiFIDAdtRecord Adt()
    {
        return m_adt == null ? null : m_adt.getImmutableInstance();
    }

    public void Adt(CUpdatableMiFIDAdtRecord adt)
    {
        m_adt = adt;
    }

    public CMiFIDRegulatorRecord Regulator()
    {
        return m_regulator == null ? null : m_regulator.getImmutableInstance();
    }

    public void Regulator(CUpdatableMiFIDRegulatorRecord regulator)
    {
        m_regulator = regulator;
    }

    public String EntryTimeStamp()
    {
        return m_entry_time_stamp;
    }

    public void EntryTimeStamp(String entry_time_stamp)
    {
        m_entry_time_stamp = entry_time_stamp;
    }

    public String ExecutionTimeStamp()
    {
        return m_execution_time_stamp;
    }

    public void ExecutionTimeStamp(String execution_time_stamp)
    {
        m_execution_time_stamp = execution_time_stamp;
    }

    public String Float()
    {
        return m_float;
    }

    public void Float(String float_value)
    {
        m_float = float_value;
    }

    public String Average()
    {
        return m_average;
    }

    public void Average(String average)
    {
        m_average = average;
    }

    public String ReferenceRIC()
    {
        return m_reference_ric;
    }

    public void ReferenceRIC(String reference_ric)
    {
        m_reference_ric = reference_ric;
    }

    public String ReferenceRICCurrency()
    {
        return m_reference_ric_currency;
    }

    public void ReferenceRICCurrency(String reference_ric_currency)
    {
        m_reference_ric_currency = reference_ric_currency;
    }

    public String ReferenceRICPrice()
    {
        return m_reference_ric_price;
    }

    public void ReferenceRICPrice(String reference_ric_price)
    {
        m_reference_ric_price = reference_ric_price;
    }

    public String LowReferenceRICPrice()
    {
        return m_low_reference_ric_price;
    }

    public void LowReferenceRICPrice(String low_reference_ric_price)
    {
        m_low_reference_ric_price = low_reference_ric_price;
    }

    public String HighReferenceRICPrice()
    {
        return m_high_reference_ric_price;
    }

    public void HighReferenceRICPrice(String high_reference_ric_price)
    {
        m_high_reference_ric_price = high_reference_ric_price;
    }

    public String ReferenceRICCrossCurrency()
    {
        return m_reference_ric_cross_currency;
    }

    public void ReferenceRICCrossCurrency(String reference_ric_cross_currency)
    {
        m_reference_ric_cross_currency = reference_ric_cross_currency;
    }

    public String RICConversionRate()
    {
        return m_ric_conversion_rate;
    }

    public void RICConversionRate(String ric_conversion_rate)
    {
        m_ric_conversion_rate = ric_conversion_rate;
    }

    public String RICConversionCrossRate()
    {
        return m_ric_conversion_cross_rate;
    }

    public void RICConversionCrossRate(String ric_conversion_cross_rate)
    {
        m_ric_conversion_cross_rate = ric_conversion_cross_rate;
    }

    public String ReferencePrice()
    {
        return m_reference_price;
    }

    public void ReferencePrice(String reference_price)
    {
        m_reference_price = reference_price;
    }

    public Boolean ApplyADT()
    {
        return m_apply_adt;
    }

    public void ApplyADT(Boolean apply_adt)
    {
        m_apply_adt = apply_adt;
    }

    public CMiFIDPublishIdentityType PublishIdentity()
    {
        return m_publish_identity;
    }

    public void PublishIdentity(CMiFIDPublishIdentityType publish_identity)
    {
        m_publish_identity = publish_identity;
    }

    public Boolean AdvertiseTrade()
    {
        return m_advertise_trade;
    }

    public void AdvertiseTrade(Boolean advertise_trade)
    {
        m_advertise_trade = advertise_trade;
    }

    public Boolean SI()
    {
        return m_si;
    }

    public void SI(Boolean si)
    {
        m_si = si;
    }

    public Boolean Delayed()
    {
        return m_delayed;
    }

    public void Delayed(Boolean delayed)
    {
        m_delayed = delayed;
    }

    public CCriteriaCheckResultType TimeCheck()
    {
        return m_time_check;
    }

    public void TimeCheck(CCriteriaCheckResultType time_check)
    {
        m_time_check = time_check;
    }

    public CCriteriaCheckResultType PriceCheck()
    {
        return m_price_check;
    }

    public void PriceCheck(CCriteriaCheckResultType price_check)
    {
        m_price_check = price_check;
    }

    public CCriteriaCheckResultType VolumeCheck()
    {
        return m_volume_check;
    }

    public void VolumeCheck(CCriteriaCheckResultType volume_check)
    {
        m_volume_check = volume_check;
    }

    public void AddCriteriaEntry(CUpdatableMiFIDCriteriaEntryRecord record)
    {
        m_criteria_entries.addElement(record);
    }

    /**
     * Read-only views of the entries, in the order they were added.
     */
    public Enumeration<CMiFIDCriteriaEntryRecord> CriteriaEntries()
    {
        return new Enumeration<CMiFIDCriteriaEntryRecord>()
        {
            Enumeration<CUpdatableMiFIDCriteriaEntryRecord> elements =
                m_criteria_entries.elements();

            public boolean hasMoreElements()
            {
                return elements.hasMoreElements();
            }

            public CMiFIDCriteriaEntryRecord nextElement()
            {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    private String m_trading_delay;
    private CUpdatableMiFIDPublicationRecord m_publication;
    private CUpdatableMiFIDAdtRecord m_adt;
    private CUpdatableMiFIDRegulatorRecord m_regulator;
    private String m_entry_time_stamp;
    private String m_execution_time_stamp;
    private String m_float;
    private String m_average;
    private String m_reference_ric;
    private String m_reference_ric_currency;
    private String m_reference_ric_price;
    private String m_low_reference_ric_price;
    private String m_high_reference_ric_price;
    private String m_reference_ric_cross_currency;
    private String m_ric_conversion_rate;
    private String m_ric_conversion_cross_rate;
    private String m_reference_price;
    private Boolean m_apply_adt;
    private CMiFIDPublishIdentityType m_publish_identity;
    private Boolean m_advertise_trade;
    private Boolean m_si;
    private Boolean m_delayed;
    private CCriteriaCheckResultType m_time_check;
    private CCriteriaCheckResultType m_price_check;
    private CCriteriaCheckResultType m_volume_check;
    private Vector<CUpdatableMiFIDCriteriaEntryRecord> m_criteria_entries =
            new Vector<CUpdatableMiFIDCriteriaEntryRecord>();

    private CMiFIDRecord m_immutable_instance;
}
