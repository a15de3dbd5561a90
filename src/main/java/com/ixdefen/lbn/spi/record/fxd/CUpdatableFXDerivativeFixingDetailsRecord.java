/*
 * Holds an FX derivative's fixing terms in mutable form, all as plain strings: centre, date, time
 * and settlement currency, plus a page, source and text for a primary rate and for a secondary
 * rate. Each field has a same-named pair of methods: the no-argument one reads it and the
 * one-argument one overwrites it. The copying constructor duplicates a record, and
 * getImmutableInstance turns the current values into a CFXDerivativeFixingDetailsRecord.
 */
package com.ixdefen.lbn.spi.record.fxd;

public class CUpdatableFXDerivativeFixingDetailsRecord {
    /**
     * Every field starts null, and no method here checks its format or content, so any string,
     * including empty or null, can be stored.
     */
    private String fixingCenter;
    private String fixingDate;
    private String fixingSettlementCcy;
    private String fixingTime;
    private String primaryFixingRatePage;
    private String primaryFixingRateSource;
    private String primaryFixingRateText;
    private String secondaryFixingRatePage;
    private String secondaryFixingRateSource;
    private String secondaryFixingRateText;

    public CUpdatableFXDerivativeFixingDetailsRecord() {
        super();
    }

    /**
     * Copies each of the ten fields by reference; since String is immutable, the copy shares
     * nothing changeable with other, and a null other throws NullPointerException on the first
     * read.
     */
    public CUpdatableFXDerivativeFixingDetailsRecord(
        CUpdatableFXDerivativeFixingDetailsRecord other) {
        super();
        fixingCenter = other.fixingCenter;
        fixingDate = other.fixingDate;
        fixingSettlementCcy = other.fixingSettlementCcy;
        fixingTime = other.fixingTime;
        primaryFixingRatePage = other.primaryFixingRatePage;
        primaryFixingRateSource = other.primaryFixingRateSource;
        primaryFixingRateText = other.primaryFixingRateText;
        secondaryFixingRatePage = other.secondaryFixingRatePage;
        secondaryFixingRateSource = other.secondaryFixingRateSource;
        secondaryFixingRateText = other.secondaryFixingRateText;
    }

    /**
     * Builds a new CFXDerivativeFixingDetailsRecord on every call and caches nothing, so two calls
     * return two distinct objects; the hedge-outputs record's FixingDetails goes through here on
     * each read.
     */
    public CFXDerivativeFixingDetailsRecord getImmutableInstance() {
        return new CFXDerivativeFixingDetailsRecord(this);
    }

    public String FixingCenter() {
        return fixingCenter;
    }

    /**
     * Setters store the value as given, null included, and replace the old value.
     */
    public void FixingCenter(String fixingCenter) {
        this.fixingCenter = fixingCenter;
    }

    public String FixingDate() {
        return fixingDate;
    }

    public void FixingDate(String fixingDate) {
        this.fixingDate = fixingDate;
    }

    public String FixingSettlementCcy() {
        return fixingSettlementCcy;
    }

    public void FixingSettlementCcy(String fixingSettlementCcy) {
        this.fixingSettlementCcy = fixingSettlementCcy;
    }

    public String FixingTime() {
        return fixingTime;
    }

    public void FixingTime(String fixingTime) {
        this.fixingTime = fixingTime;
    }

    public String PrimaryFixingRatePage() {
        return primaryFixingRatePage;
    }

    public void PrimaryFixingRatePage(String primaryFixingRatePage) {
        this.primaryFixingRatePage = primaryFixingRatePage;
    }

    public String PrimaryFixingRateSource() {
        return primaryFixingRateSource;
    }

    public void PrimaryFixingRateSource(String primaryFixingRateSource) {
        this.primaryFixingRateSource = primaryFixingRateSource;
    }

    public String PrimaryFixingRateText() {
        return primaryFixingRateText;
    }

    public void PrimaryFixingRateText(String primaryFixingRateText) {
        this.primaryFixingRateText = primaryFixingRateText;
    }

    public String SecondaryFixingRatePage() {
        return secondaryFixingRatePage;
    }

    public void SecondaryFixingRatePage(String secondaryFixingRatePage) {
        this.secondaryFixingRatePage = secondaryFixingRatePage;
    }

    public String SecondaryFixingRateSource() {
        return secondaryFixingRateSource;
    }

    public void SecondaryFixingRateSource(String secondaryFixingRateSource) {
        this.secondaryFixingRateSource = secondaryFixingRateSource;
    }

    public String SecondaryFixingRateText() {
        return secondaryFixingRateText;
    }

    public void SecondaryFixingRateText(String secondaryFixingRateText) {
        this.secondaryFixingRateText = secondaryFixingRateText;
    }
}
