package com.ixdefen.lbn.spi.record;

/**
 * Read-only numbered trading time stamp of a given type.
 */
public class TradingTimeStampRecord {
    private UpdatableTradingTimeStampRecord updatable;

    public TradingTimeStampRecord(UpdatableTradingTimeStampRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableTradingTimeStampRecord getMutableCopy() {
        return new UpdatableTradingTimeStampRecord(updatable);
    }

    public Integer getNum() {
        return updatable.getNum();
    }

    public String getType() {
        return updatable.getType();
    }

    public String getTradingTimeStamp() {
        return updatable.getTradingTimeStamp();
    }
}
