/*
 * Holds one numbered hedge detail for a cross component: a type, two sent quantities, a bucket id
 * and an accept method. The number is how a containing list would find this entry. An
 * FXCrossComponentHedgeDetailsRecord is built from these values once and then cached.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableFXCrossComponentHedgeDetailsRecord {
    private FXCrossComponentHedgeDetailsRecord immutableCache;
    /**
     * An Integer, so it reads null until setNum is called.
     */
    private Integer num;
    private CrossHedgeDetailsType type;
    private String sentQty1;
    private String sentQty2;
    private String bucketId;
    private String acceptMethod;

    public UpdatableFXCrossComponentHedgeDetailsRecord() {
    }

    /**
     * Copies the number, type and all strings, but not the cached record.
     */
    public UpdatableFXCrossComponentHedgeDetailsRecord(UpdatableFXCrossComponentHedgeDetailsRecord original) {
        num = original.num;
        type = original.type;
        sentQty1 = original.sentQty1;
        sentQty2 = original.sentQty2;
        bucketId = original.bucketId;
        acceptMethod = original.acceptMethod;
    }

    /**
     * Builds the record on the first call only, and every later call returns it unchanged.
     */
    public FXCrossComponentHedgeDetailsRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new FXCrossComponentHedgeDetailsRecord(this);
        }
        return immutableCache;
    }

    public Integer getNum() {
        return num;
    }

    /**
     * Takes a primitive int, so this setter can give the number a value but can never set it back
     * to null.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public CrossHedgeDetailsType getType() {
        return type;
    }

    public void setType(CrossHedgeDetailsType type) {
        this.type = type;
    }

    public String getSentQty1() {
        return sentQty1;
    }

    /**
     * The two sent quantities are set and read separately; neither setter touches the other field.
     */
    public void setSentQty1(String sentQty) {
        this.sentQty1 = sentQty;
    }

    public String getSentQty2() {
        return sentQty2;
    }

    public void setSentQty2(String sentQty) {
        this.sentQty2 = sentQty;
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
}
