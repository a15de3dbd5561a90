/*
 * Builds up the fields of an auxiliary money-market leg one setter at a time and hands out an
 * FXAuxiliaryMMLegRecord built from them. Dates, rates, markups and amounts are kept as strings
 * exactly as given, with no parsing or checking here. The leg's identifier is held as an editable
 * UpdatableIdentifierRecord, but the getter returns that record's immutable form.
 * getImmutableInstance creates the immutable record once and caches it. Setter calls made
 * afterwards do not change the returned instance.
 */
package com.ixdefen.lbn.spi.record.fx;

import com.ixdefen.lbn.spi.record.common.IdentifierRecord;
import com.ixdefen.lbn.spi.record.common.UpdatableIdentifierRecord;

public class UpdatableFXAuxiliaryMMLegRecord {
    /**
     * Null until the first getImmutableInstance call; it is not copied by the copy constructor.
     */
    private FXAuxiliaryMMLegRecord immutableCache;
    /**
     * A Boolean rather than a boolean, so "not set" (null) is kept apart from false.
     */
    private Boolean takerBorrows;
    private String rateDecimalPlaces;
    private String valueDate;
    private String valueDateType;
    private String maturityDate;
    private String maturityDateType;
    private String basis;
    private String dealtCurrency;
    private String marketRate;
    private String baseMarkup;
    private String volumeMarkup;
    private String customerMarkup;
    private String branchMarkup;
    private String clientRate;
    private String factor;
    private String principal;
    private String interestAmount;
    /**
     * Stored in its editable form so callers can keep changing it after passing it in.
     */
    private UpdatableIdentifierRecord identifier;

    public UpdatableFXAuxiliaryMMLegRecord() {
    }

    /**
     * Copies every value field one by one, leaving the cache empty so the copy builds its own
     * immutable record.
     */
    public UpdatableFXAuxiliaryMMLegRecord(UpdatableFXAuxiliaryMMLegRecord original) {
        takerBorrows = original.takerBorrows;
        rateDecimalPlaces = original.rateDecimalPlaces;
        valueDate = original.valueDate;
        valueDateType = original.valueDateType;
        maturityDate = original.maturityDate;
        maturityDateType = original.maturityDateType;
        basis = original.basis;
        dealtCurrency = original.dealtCurrency;
        marketRate = original.marketRate;
        baseMarkup = original.baseMarkup;
        volumeMarkup = original.volumeMarkup;
        customerMarkup = original.customerMarkup;
        branchMarkup = original.branchMarkup;
        clientRate = original.clientRate;
        factor = original.factor;
        principal = original.principal;
        interestAmount = original.interestAmount;
        // The same identifier object is assigned, not a copy, so later edits to it through either
        // leg are seen by both.
        identifier = original.identifier;
    }

    /**
     * Creates the record from this object only when none is cached, then returns the cached one on
     * every call. Setters called afterwards do not reach it.
     */
    public FXAuxiliaryMMLegRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXAuxiliaryMMLegRecord(this);
        }
        return immutableCache;
    }

    public Boolean takerBorrows() {
        return takerBorrows;
    }

    public void takerBorrows(Boolean takerBorrows) {
        this.takerBorrows = takerBorrows;
    }

    public String rateDecimalPlaces() {
        return rateDecimalPlaces;
    }

    public void rateDecimalPlaces(String rateDecimalPlaces) {
        this.rateDecimalPlaces = rateDecimalPlaces;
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

    public String basis() {
        return basis;
    }

    public void basis(String basis) {
        this.basis = basis;
    }

    public String dealtCurrency() {
        return dealtCurrency;
    }

    public void dealtCurrency(String dealtCurrency) {
        this.dealtCurrency = dealtCurrency;
    }

    public String marketRate() {
        return marketRate;
    }

    public void marketRate(String marketRate) {
        this.marketRate = marketRate;
    }

    public String baseMarkup() {
        return baseMarkup;
    }

    public void baseMarkup(String baseMarkup) {
        this.baseMarkup = baseMarkup;
    }

    public String volumeMarkup() {
        return volumeMarkup;
    }

    public void volumeMarkup(String volumeMarkup) {
        this.volumeMarkup = volumeMarkup;
    }

    public String customerMarkup() {
        return customerMarkup;
    }

    public void customerMarkup(String customerMarkup) {
        this.customerMarkup = customerMarkup;
    }

    public String branchMarkup() {
        return branchMarkup;
    }

    public void branchMarkup(String branchMarkup) {
        this.branchMarkup = branchMarkup;
    }

    public String clientRate() {
        return clientRate;
    }

    public void clientRate(String clientRate) {
        this.clientRate = clientRate;
    }

    public String factor() {
        return factor;
    }

    public void factor(String factor) {
        this.factor = factor;
    }

    public String principal() {
        return principal;
    }

    public void principal(String principal) {
        this.principal = principal;
    }

    public String interestAmount() {
        return interestAmount;
    }

    public void interestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    /**
     * Returns null when no identifier was set; otherwise returns whatever the nested record's
     * getImmutableInstance returns, which is the form callers read.
     */
    public IdentifierRecord Identifier() {
        return identifier != null ? identifier.getImmutableInstance() : null;
    }

    /**
     * Keeps the editable reference given, so the getter above reflects later edits to it until
     * that record caches its immutable form.
     */
    public void Identifier(UpdatableIdentifierRecord identifier) {
        this.identifier = identifier;
    }
}
