package com.ixdefen.lbn.spi.record;

/**
 * Updatable numbered trading time stamp of a given type.
 */
public class UpdatableTradingTimeStampRecord {
    private TradingTimeStampRecord immutableInstance;

    private Integer num;
    private String type;
    private String tradingTimeStamp;

    public UpdatableTradingTimeStampRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public UpdatableTradingTimeStampRecord(UpdatableTradingTimeStampRecord original) {
        super();
        num = original.num;
        type = original.type;
        tradingTimeStamp = original.tradingTimeStamp;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public TradingTimeStampRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new TradingTimeStampRecord(this);
        }
        return immutableInstance;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTradingTimeStamp() {
        return tradingTimeStamp;
    }

    public void setTradingTimeStamp(String tradingTimeStamp) {
        this.tradingTimeStamp = tradingTimeStamp;
    }
}
