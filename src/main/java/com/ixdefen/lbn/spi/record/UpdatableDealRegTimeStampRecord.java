package com.ixdefen.lbn.spi.record;

/**
 * Mutable builder for a deal registration timestamp; DealRegTimestampRecord is its read-only view.
 */
public class UpdatableDealRegTimeStampRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private DealRegTimestampRecord immutableInstance;

    private Integer num;
    private DealRegTimestampType type;
    private String regDate;
    private String regTime;
    private String regTimeFraction;

    public UpdatableDealRegTimeStampRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public UpdatableDealRegTimeStampRecord(UpdatableDealRegTimeStampRecord source) {
        num = source.num;
        type = source.type;
        regDate = source.regDate;
        regTime = source.regTime;
        regTimeFraction = source.regTimeFraction;
    }

    public DealRegTimestampRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new DealRegTimestampRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this timestamp within its deal.
     */
    public Integer getNum() {
        return num;
    }

    public void setNum(int value) {
        this.num = value;
    }

    /**
     * The kind of registration this timestamp records.
     */
    public DealRegTimestampType getType() {
        return type;
    }

    public void setType(DealRegTimestampType value) {
        this.type = value;
    }

    /**
     * The registration date.
     */
    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String value) {
        this.regDate = value;
    }

    /**
     * The registration time.
     */
    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String value) {
        this.regTime = value;
    }

    /**
     * The fraction of a second of the registration time.
     */
    public String getRegTimeFraction() {
        return regTimeFraction;
    }

    public void setRegTimeFraction(String value) {
        this.regTimeFraction = value;
    }
}
