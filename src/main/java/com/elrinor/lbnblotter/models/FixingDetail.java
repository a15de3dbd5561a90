package com.elrinor.lbnblotter.models;

import com.ixdefen.lbn.spi.record.fxd.CFXDerivativeFixingDetailsRecord;

/**
 * The fixing details of a non-deliverable FX option leg or hedge.
 */
public final class FixingDetail {

    /**
     * Empty strings until a record is given, so the getters of a deliverable leg show blanks.
     */
    private String settlementCurrency = "", fixingDate = "", fixingTime = "", fixingCentre = "";
    private String priFixingPage = "", priFixingSource = "", priFixingPageDesc = "";
    private String secFixingPage = "", secFixingSource = "", secFixingPageDesc = "";

    public FixingDetail() {
    }	// constructor

    public FixingDetail(CFXDerivativeFixingDetailsRecord record) {
        settlementCurrency = record.FixingSettlementCcy();
        fixingDate = record.FixingDate();
        fixingTime = record.FixingTime();
        fixingCentre = record.FixingCenter();
        priFixingPage = record.PrimaryFixingRatePage();
        priFixingSource = record.PrimaryFixingRateSource();
        priFixingPageDesc = record.PrimaryFixingRateText();
        secFixingPage = record.SecondaryFixingRatePage();
        secFixingSource = record.SecondaryFixingRateSource();
        secFixingPageDesc = record.SecondaryFixingRateText();
    }	// constructor

    /**
     * Checks the fields a non-deliverable deal needs. Returns null when they are all present,
     * otherwise a message naming the first missing one.
     */
    public final String validate() {
        if (isEmpty(settlementCurrency)) {
            return "FixingSettlementCcy is null or empty";
        }
        if (isEmpty(fixingDate)) {
            return "FixingDate is null or empty";
        }
        if (isEmpty(fixingTime)) {
            return "FixingTime is null or empty";
        }
        if (isEmpty(fixingCentre)) {
            return "FixingCenter is null or empty";
        }
        return null;
    }	// validate

    private static boolean isEmpty(String s) {
        return (s == null) || (s.length() == 0);
    }

    public final String getSettlementCurrency() { return settlementCurrency; }

    public final String getFixingDate() { return fixingDate; }

    public final String getFixingTime() { return fixingTime; }

    public final String getFixingCentre() { return fixingCentre; }

    public final String getPriFixingPage() { return priFixingPage; }

    public final String getPriFixingSource() { return priFixingSource; }

    public final String getPriFixingPageDesc() { return priFixingPageDesc; }

    public final String getSecFixingPage() { return secFixingPage; }

    public final String getSecFixingSource() { return secFixingSource; }

    public final String getSecFixingPageDesc() { return secFixingPageDesc; }
}
// class FixingDetail
