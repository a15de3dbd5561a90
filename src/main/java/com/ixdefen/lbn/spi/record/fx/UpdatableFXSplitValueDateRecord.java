package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.DayOfWeek;

/**
 * Mutable holder for a split value date, where the base and terms currencies settle on different
 * dates: the date, weekday and date type of each side.
 */
public class UpdatableFXSplitValueDateRecord {
    private FXSplitValueDateRecord immutableCache;
    private String baseDate;
    private DayOfWeek baseDay;
    private String baseType;
    private String termsDate;
    private DayOfWeek termsDay;
    private String termsType;

    public UpdatableFXSplitValueDateRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableFXSplitValueDateRecord(UpdatableFXSplitValueDateRecord original) {
        baseDate = original.baseDate;
        baseDay = original.baseDay;
        baseType = original.baseType;
        termsDate = original.termsDate;
        termsDay = original.termsDay;
        termsType = original.termsType;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public FXSplitValueDateRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXSplitValueDateRecord(this);
        }
        return immutableCache;
    }

    public String getBaseDate() {
        return baseDate;
    }

    public void setBaseDate(String baseDate) {
        this.baseDate = baseDate;
    }

    public DayOfWeek getBaseDay() {
        return baseDay;
    }

    public void setBaseDay(DayOfWeek baseDay) {
        this.baseDay = baseDay;
    }

    public String getBaseType() {
        return baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public String getTermsDate() {
        return termsDate;
    }

    public void setTermsDate(String termsDate) {
        this.termsDate = termsDate;
    }

    public DayOfWeek getTermsDay() {
        return termsDay;
    }

    public void setTermsDay(DayOfWeek termsDay) {
        this.termsDay = termsDay;
    }

    public String getTermsType() {
        return termsType;
    }

    public void setTermsType(String termsType) {
        this.termsType = termsType;
    }
}
