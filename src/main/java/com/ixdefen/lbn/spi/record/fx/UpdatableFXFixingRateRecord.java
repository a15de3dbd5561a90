/*
 * Holds one numbered fixing rate, a currency pair string and a rate string, that
 * UpdatableFXFixingDetailsRecord stores and finds by number. It builds its FXFixingRateRecord once
 * and caches it.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableFXFixingRateRecord {
    private FXFixingRateRecord immutableCache;
    private Integer num;
    private String currencyPair;
    private String rate;

    public UpdatableFXFixingRateRecord() {
    }

    /**
     * Keeps the number, so a copied entry stays reachable by the same lookup.
     */
    public UpdatableFXFixingRateRecord(UpdatableFXFixingRateRecord original) {
        num = original.num;
        currencyPair = original.currencyPair;
        rate = original.rate;
    }

    /**
     * Returns the cached record after the first call, whatever setters ran afterward.
     */
    public FXFixingRateRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new FXFixingRateRecord(this);
        }
        return immutableCache;
    }

    public Integer Num() {
        return num;
    }

    /**
     * Primitive int parameter, so the number can be set but never reset to null.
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
