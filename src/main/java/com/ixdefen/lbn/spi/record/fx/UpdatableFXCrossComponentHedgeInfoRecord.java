/*
 * Holds hedge progress figures for a cross component: sent, open and hedged quantities, an average
 * price, a bucket id, an accept method and a priority. All of them are strings. Each value is set
 * and read on its own, with no arithmetic tying the quantities together. The values are turned
 * into an FXCrossComponentHedgeInfoRecord once, and that record is cached.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableFXCrossComponentHedgeInfoRecord {
    /**
     * Null until getImmutableInstance first runs; it is not carried over by the copy constructor.
     */
    private FXCrossComponentHedgeInfoRecord immutableCache;
    private String sentQty;
    private String openQty;
    private String hedgedQty;
    private String averagePrice;
    private String bucketId;
    private String acceptMethod;
    private String priority;

    public UpdatableFXCrossComponentHedgeInfoRecord() {
    }

    /**
     * Copies all seven strings, leaving the copy to build its own immutable record.
     */
    public UpdatableFXCrossComponentHedgeInfoRecord(UpdatableFXCrossComponentHedgeInfoRecord original) {
        sentQty = original.sentQty;
        openQty = original.openQty;
        hedgedQty = original.hedgedQty;
        averagePrice = original.averagePrice;
        bucketId = original.bucketId;
        acceptMethod = original.acceptMethod;
        priority = original.priority;
    }

    /**
     * Creates the immutable record only when none is cached. Later calls return that same instance
     * whatever setters ran since.
     */
    public FXCrossComponentHedgeInfoRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXCrossComponentHedgeInfoRecord(this);
        }
        return immutableCache;
    }

    public String getSentQty() {
        return sentQty;
    }

    public void setSentQty(String sentQty) {
        this.sentQty = sentQty;
    }

    public String getOpenQty() {
        return openQty;
    }

    public void setOpenQty(String openQty) {
        this.openQty = openQty;
    }

    /**
     * Stored as given; nothing checks it against the sent or open quantity.
     */
    public String getHedgedQty() {
        return hedgedQty;
    }

    public void setHedgedQty(String hedgedQty) {
        this.hedgedQty = hedgedQty;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getAcceptMethod() {
        return acceptMethod;
    }

    public void setAcceptMethod(String acceptMethod) {
        this.acceptMethod = acceptMethod;
    }

    public String getPriority() {
        return priority;
    }

    /**
     * Priority is kept as text, so any ordering by it is left to the caller.
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }
}
