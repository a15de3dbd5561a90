package com.ixdefen.lbn.spi.record.futures;

/**
 * Mutable builder for the FX equivalent details of a futures deal; FuturesFXEquivalentRecord is its
 * read-only view.
 */
public class UpdatableFuturesFXEquivalentRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FuturesFXEquivalentRecord immutableInstance;

    private Integer multiplier;
    private Boolean inverted;
    private Boolean riskSplittingEnabled;
    private String currencyPair;
    private Integer spotDecimalPlaces;
    private Integer forwardDecimalPlaces;
    private Integer forwardScaleDecimalPlaces;
    private Integer baseCurrencyDecimalPlaces;
    private Integer termsCurrencyDecimalPlaces;
    private String forwardsDesk;

    public UpdatableFuturesFXEquivalentRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableFuturesFXEquivalentRecord(UpdatableFuturesFXEquivalentRecord source) {
        multiplier = source.multiplier;
        inverted = source.inverted;
        riskSplittingEnabled = source.riskSplittingEnabled;
        currencyPair = source.currencyPair;
        spotDecimalPlaces = source.spotDecimalPlaces;
        forwardDecimalPlaces = source.forwardDecimalPlaces;
        forwardScaleDecimalPlaces = source.forwardScaleDecimalPlaces;
        baseCurrencyDecimalPlaces = source.baseCurrencyDecimalPlaces;
        termsCurrencyDecimalPlaces = source.termsCurrencyDecimalPlaces;
        forwardsDesk = source.forwardsDesk;
    }

    public FuturesFXEquivalentRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FuturesFXEquivalentRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The contract multiplier.
     */
    public Integer multiplier() {
        return multiplier;
    }

    public void multiplier(Integer value) {
        this.multiplier = value;
    }

    /**
     * Whether the currency pair is quoted inverted.
     */
    public Boolean inverted() {
        return inverted;
    }

    public void inverted(Boolean value) {
        this.inverted = value;
    }

    /**
     * The risk splitting enabled.
     */
    public Boolean riskSplittingEnabled() {
        return riskSplittingEnabled;
    }

    public void riskSplittingEnabled(Boolean value) {
        this.riskSplittingEnabled = value;
    }

    /**
     * The currency pair.
     */
    public String currencyPair() {
        return currencyPair;
    }

    public void currencyPair(String value) {
        this.currencyPair = value;
    }

    /**
     * The spot decimal places.
     */
    public Integer spotDecimalPlaces() {
        return spotDecimalPlaces;
    }

    public void spotDecimalPlaces(Integer value) {
        this.spotDecimalPlaces = value;
    }

    /**
     * The forward decimal places.
     */
    public Integer forwardDecimalPlaces() {
        return forwardDecimalPlaces;
    }

    public void forwardDecimalPlaces(Integer value) {
        this.forwardDecimalPlaces = value;
    }

    /**
     * The forward scale decimal places.
     */
    public Integer forwardScaleDecimalPlaces() {
        return forwardScaleDecimalPlaces;
    }

    public void forwardScaleDecimalPlaces(Integer value) {
        this.forwardScaleDecimalPlaces = value;
    }

    /**
     * The base currency decimal places.
     */
    public Integer baseCurrencyDecimalPlaces() {
        return baseCurrencyDecimalPlaces;
    }

    public void baseCurrencyDecimalPlaces(Integer value) {
        this.baseCurrencyDecimalPlaces = value;
    }

    /**
     * The terms currency decimal places.
     */
    public Integer termsCurrencyDecimalPlaces() {
        return termsCurrencyDecimalPlaces;
    }

    public void termsCurrencyDecimalPlaces(Integer value) {
        this.termsCurrencyDecimalPlaces = value;
    }

    /**
     * The desk that prices the forward points.
     */
    public String forwardsDesk() {
        return forwardsDesk;
    }

    public void forwardsDesk(String value) {
        this.forwardsDesk = value;
    }
}
