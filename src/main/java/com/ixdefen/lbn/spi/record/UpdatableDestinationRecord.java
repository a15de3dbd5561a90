package com.ixdefen.lbn.spi.record;

/**
 * Updatable routing destination: its number, name and whether it is excluded.
 */
public class UpdatableDestinationRecord {
    private DestinationRecord immutableInstance;

    private Integer num;
    private String name;
    private Boolean excluded;

    public UpdatableDestinationRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableDestinationRecord(UpdatableDestinationRecord original) {
        super();
        num = original.num;
        name = original.name;
        excluded = original.excluded;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public DestinationRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new DestinationRecord(this);
        }
        return immutableInstance;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getExcluded() {
        return excluded;
    }

    public void setExcluded(Boolean excluded) {
        this.excluded = excluded;
    }
}
