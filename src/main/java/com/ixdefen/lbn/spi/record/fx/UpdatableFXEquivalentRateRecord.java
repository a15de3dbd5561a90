/*
 * Holds one numbered equivalent rate, a currency pair string and a rate string, and builds an
 * FXEquivalentRateRecord from it once and caches it.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableFXEquivalentRateRecord {
    private FXEquivalentRateRecord immutableCache;
    /**
     * The number that UpdatableFXEquivalentRatesRecord searches by; null until it is assigned.
     */
    private Integer num;
    private String currencyPair;
    private String rate;

    public UpdatableFXEquivalentRateRecord() {
    }

    /**
     * Keeps the number, so a copied entry is still found by the same number.
     */
    public UpdatableFXEquivalentRateRecord(UpdatableFXEquivalentRateRecord original) {
        num = original.num;
        currencyPair = original.currencyPair;
        rate = original.rate;
    }

    public FXEquivalentRateRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXEquivalentRateRecord(this);
        }
        return immutableCache;
    }

    public Integer Num() {
        return num;
    }

    /**
     * Takes an int, so the number can be set but not cleared.
     */
    public void Num(int num) {
        this.num = num;
    }

    public String CurrencyPair() {
        return currencyPair;
    }

    public void CurrencyPair(String currencyPair) {
        this.currencyPair = currencyPair;
    }

    public String Rate() {
        return rate;
    }

    public void Rate(String rate) {
        this.rate = rate;
    }
}
