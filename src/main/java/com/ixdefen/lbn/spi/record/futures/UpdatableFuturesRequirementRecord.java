package com.ixdefen.lbn.spi.record.futures;

/**
 * Mutable builder for a futures requirement; FuturesRequirementRecord is its read-only view.
 */
public class UpdatableFuturesRequirementRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private FuturesRequirementRecord immutableInstance;

    private Integer num;
    private Boolean takerBuys;
    private Integer quantity;
    private Integer quantityFilled;
    private Integer quantityOutstanding;
    private String takerAccount;
    private String submitId;

    public UpdatableFuturesRequirementRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableFuturesRequirementRecord(UpdatableFuturesRequirementRecord source) {
        num = source.num;
        takerBuys = source.takerBuys;
        quantity = source.quantity;
        quantityFilled = source.quantityFilled;
        quantityOutstanding = source.quantityOutstanding;
        takerAccount = source.takerAccount;
        submitId = source.submitId;
    }

    public FuturesRequirementRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FuturesRequirementRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer num() {
        return num;
    }

    public void num(Integer value) {
        this.num = value;
    }

    /**
     * The taker buys.
     */
    public Boolean takerBuys() {
        return takerBuys;
    }

    public void takerBuys(Boolean value) {
        this.takerBuys = value;
    }

    /**
     * The quantity.
     */
    public Integer quantity() {
        return quantity;
    }

    public void quantity(Integer value) {
        this.quantity = value;
    }

    /**
     * The quantity filled.
     */
    public Integer quantityFilled() {
        return quantityFilled;
    }

    public void quantityFilled(Integer value) {
        this.quantityFilled = value;
    }

    /**
     * The quantity outstanding.
     */
    public Integer quantityOutstanding() {
        return quantityOutstanding;
    }

    public void quantityOutstanding(Integer value) {
        this.quantityOutstanding = value;
    }

    /**
     * The taker account.
     */
    public String takerAccount() {
        return takerAccount;
    }

    public void takerAccount(String value) {
        this.takerAccount = value;
    }

    /**
     * The id the requirement was submitted under.
     */
    public String submitId() {
        return submitId;
    }

    public void submitId(String value) {
        this.submitId = value;
    }
}
