/*
 * Holds a clearing broker's code, LEI and name as editable strings and turns them into a
 * ClearingBrokerRecord on demand.
 */
package com.ixdefen.lbn.spi.record.fx;

public class UpdatableClearingBrokerRecord {
    /**
     * Stays null until getImmutableInstance first runs; the copy constructor leaves it null, so a
     * copy builds its own record.
     */
    private ClearingBrokerRecord immutableCache;
    private String code;
    private String lei;
    private String name;

    public UpdatableClearingBrokerRecord() {
    }

    /**
     * Copies the three strings but not the cached record.
     */
    public UpdatableClearingBrokerRecord(UpdatableClearingBrokerRecord original) {
        code = original.code;
        lei = original.lei;
        name = original.name;
    }

    /**
     * Builds the record from this object on the first call and returns that same object on every
     * later call, because no setter resets the cache.
     */
    public ClearingBrokerRecord getImmutableInstance() {
        if(immutableCache == null) {
            immutableCache = new ClearingBrokerRecord(this);
        }
        return immutableCache;
    }

    public String Code() {
        return code;
    }

    public void Code(String code) {
        this.code = code;
    }

    public String Lei() {
        return lei;
    }

    public void Lei(String lei) {
        this.lei = lei;
    }

    public String Name() {
        return name;
    }

    public void Name(String name) {
        this.name = name;
    }
}
