/*
 * Holds the mutable form of one FRA stream: notional, currency index and tenor, day basis, stream
 * type, several dates held as strings, an amount and a rate, plus fixing and payment dates held as
 * updatable date objects. getImmutableInstance turns the current state into an FRAStreamRecord and
 * caches it. The two date objects have two getters each, one giving their immutable form and one
 * giving the live object.
 */
package com.ixdefen.lbn.spi.record.fra;

public class UpdatableFRAStreamRecord {

    /**
     * Set on the first getImmutableInstance call and never cleared here, so edits made afterwards
     * do not reach the cached record.
     */
    private FRAStreamRecord immutableInstance;

    private Integer num;
    private String notional;
    private String currencyIndex;
    private String currencyIndexTenor;
    private Boolean currencyIndexTenorIsUnknown;
    private String dayBasis;
    private FRAStreamType type;
    private String maturityDate;
    private String maturityDateType;
    private String valueDate;
    private String valueDateType;
    private String spotDate;
    private UpdatableFRADate fixingDate;
    private String amount;
    private String rate;
    private UpdatableFRADate payDates;

    public UpdatableFRAStreamRecord() {
        super();
    }

    /**
     * Unlike the list copies in the other records here, fixingDate and payDates are copied by
     * reference, so the copy and its source share the same UpdatableFRADate objects. A change made
     * through updatableFixingDate or updatablePayDates on either record is visible in both. The
     * cache is not copied, and a null source throws NullPointerException.
     */
    public UpdatableFRAStreamRecord(UpdatableFRAStreamRecord source) {
        super();
        num = source.num;
        notional = source.notional;
        currencyIndex = source.currencyIndex;
        currencyIndexTenor = source.currencyIndexTenor;
        currencyIndexTenorIsUnknown = source.currencyIndexTenorIsUnknown;
        dayBasis = source.dayBasis;
        type = source.type;
        amount = source.amount;
        maturityDate = source.maturityDate;
        maturityDateType = source.maturityDateType;
        valueDate = source.valueDate;
        valueDateType = source.valueDateType;
        spotDate = source.spotDate;
        rate = source.rate;
        fixingDate = source.fixingDate;
        payDates = source.payDates;
    }

    public FRAStreamRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FRAStreamRecord(this);
        }
        return immutableInstance;
    }

    public Integer num() {
        return num;
    }

    /**
     * Takes a primitive, so num can go from null to a value but not back to null.
     */
    public void num(int num) {
        this.num = num;
    }

    public FRAStreamType type() {
        return type;
    }

    public void type(FRAStreamType type) {
        this.type = type;
    }

    public String notional() {
        return notional;
    }

    public void notional(String notional) {
        this.notional = notional;
    }

    public String currencyIndex() {
        return currencyIndex;
    }

    public void currencyIndex(String currencyIndex) {
        this.currencyIndex = currencyIndex;
    }

    public String currencyIndexTenor() {
        return currencyIndexTenor;
    }

    public void currencyIndexTenor(String currencyIndexTenor) {
        this.currencyIndexTenor = currencyIndexTenor;
    }

    public Boolean currencyIndexTenorIsUnknown() {
        return currencyIndexTenorIsUnknown;
    }

    public void currencyIndexTenorIsUnknown(Boolean currencyIndexTenorIsUnknown) {
        this.currencyIndexTenorIsUnknown = currencyIndexTenorIsUnknown;
    }

    public String dayBasis() {
        return dayBasis;
    }

    public void dayBasis(String dayBasis) {
        this.dayBasis = dayBasis;
    }

    public String amount() {
        return amount;
    }

    public void amount(String amount) {
        this.amount = amount;
    }

    public String maturityDate() {
        return maturityDate;
    }

    public void maturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String maturityDateType() {
        return maturityDateType;
    }

    public void maturityDateType(String maturityDateType) {
        this.maturityDateType = maturityDateType;
    }

    public String valueDate() {
        return valueDate;
    }

    public void valueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String valueDateType() {
        return valueDateType;
    }

    public void valueDateType(String valueDateType) {
        this.valueDateType = valueDateType;
    }

    public void spotDate(String spotDate) {
        this.spotDate = spotDate;
    }

    public String spotDate() {
        return spotDate;
    }

    public String rate() {
        return rate;
    }

    public void rate(String rate) {
        this.rate = rate;
    }

    /**
     * Null when no fixing date has been set; otherwise the date object's immutable instance.
     */
    public FRADate fixingDate() {
        return fixingDate == null ? null : fixingDate.getImmutableInstance();
    }

    /**
     * Returns the stored object itself, so changes to it affect this record and any copy sharing
     * it.
     */
    public UpdatableFRADate updatableFixingDate() {
        return fixingDate;
    }

    public void fixingDate(UpdatableFRADate fixingDate) {
        this.fixingDate = fixingDate;
    }

    /**
     * Same null check and conversion as fixingDate, for the payment dates.
     */
    public FRADate payDates() {
        return payDates == null ? null : payDates.getImmutableInstance();
    }

    public UpdatableFRADate updatablePayDates() {
        return payDates;
    }

    public void payDates(UpdatableFRADate payDates) {
        this.payDates = payDates;
    }

}
