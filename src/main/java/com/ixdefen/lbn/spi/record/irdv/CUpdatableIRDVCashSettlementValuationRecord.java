package com.ixdefen.lbn.spi.record.irdv;

/**
 * Updatable cash settlement valuation date and time of an early termination.
 */
public class CUpdatableIRDVCashSettlementValuationRecord {
    private CIRDVCashSettlementValuationRecord immutableInstance;

    private String date;
    private String dateRelativeTo;
    private CIRDVDayType dayType;
    private CIRDVBusinessDayConventionType convention;
    private String center;
    private String time;
    private String timeCenter;

    public CUpdatableIRDVCashSettlementValuationRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public CUpdatableIRDVCashSettlementValuationRecord(CUpdatableIRDVCashSettlementValuationRecord original) {
        super();
        date = original.date;
        dateRelativeTo = original.dateRelativeTo;
        dayType = original.dayType;
        convention = original.convention;
        center = original.center;
        time = original.time;
        timeCenter = original.timeCenter;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CIRDVCashSettlementValuationRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVCashSettlementValuationRecord(this);
        }
        return immutableInstance;
    }

    public String Date() {
        return date;
    }

    public void Date(String date) {
        this.date = date;
    }

    public String DateRelativeTo() {
        return dateRelativeTo;
    }

    public void DateRelativeTo(String dateRelativeTo) {
        this.dateRelativeTo = dateRelativeTo;
    }

    public CIRDVDayType DayType() {
        return dayType;
    }

    public void DayType(CIRDVDayType dayType) {
        this.dayType = dayType;
    }

    public CIRDVBusinessDayConventionType Convention() {
        return convention;
    }

    public void Convention(CIRDVBusinessDayConventionType convention) {
        this.convention = convention;
    }

    public String Center() {
        return center;
    }

    public void Center(String center) {
        this.center = center;
    }

    public String Time() {
        return time;
    }

    public void Time(String time) {
        this.time = time;
    }

    public String TimeCenter() {
        return timeCenter;
    }

    public void TimeCenter(String timeCenter) {
        this.timeCenter = timeCenter;
    }
}
