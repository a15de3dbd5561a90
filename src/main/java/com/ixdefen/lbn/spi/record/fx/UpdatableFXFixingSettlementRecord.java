/*
 * Holds one numbered fixing settlement, a currency pair string and an amount string, that
 * UpdatableFXFixingDetailsRecord stores and searches by number. It builds an
 * FXFixingSettlementRecord from it once and caches that record.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableFXFixingSettlementRecord {
    private FXFixingSettlementRecord immutableCache;
    /**
     * Null until set; an entry left unnumbered is given one when it is added through
     * AddSettlement.
     */
    private Integer num;
    private String currencyPair;
    private String amount;

    public UpdatableFXFixingSettlementRecord() {
    }

    /**
     * Copies the number and both strings, but not the cached record.
     */
    public UpdatableFXFixingSettlementRecord(UpdatableFXFixingSettlementRecord original) {
        num = original.num;
        currencyPair = original.currencyPair;
        amount = original.amount;
    }

    /**
     * Builds the record only on the first call and then returns that same instance.
     */
    public FXFixingSettlementRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXFixingSettlementRecord(this);
        }
        return immutableCache;
    }

    public Integer Num() {
        return num;
    }

    /**
     * Stores the given int as the number used by the settlement lookups; the value cannot be
     * cleared to null here.
     */
    public void Num(int lboOneBasedRate) {
        this.num = lboOneBasedRate;
    }

    public String CurrencyPair() {
        return currencyPair;
    }

    public void CurrencyPair(String currencyPair) {
        this.currencyPair = currencyPair;
    }

    public String Amount() {
        return amount;
    }

    public void Amount(String amount) {
        this.amount = amount;
    }
}
