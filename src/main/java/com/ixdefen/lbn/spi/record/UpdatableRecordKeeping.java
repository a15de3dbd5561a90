package com.ixdefen.lbn.spi.record;

import java.util.Iterator;
import java.util.Vector;

/**
 * Updatable record keeping data of a deal: its trading time stamps.
 */
public class UpdatableRecordKeeping {
    private RecordKeeping immutableInstance;

    private Vector<UpdatableTradingTimeStampRecord> tradingTimeStamps = new Vector<UpdatableTradingTimeStampRecord>();

    public UpdatableRecordKeeping() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public UpdatableRecordKeeping(UpdatableRecordKeeping original) {
        super();
        for (UpdatableTradingTimeStampRecord element : original.tradingTimeStamps) {
            tradingTimeStamps.addElement(new UpdatableTradingTimeStampRecord(element));
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public RecordKeeping getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new RecordKeeping(this);
        }
        return immutableInstance;
    }

    /**
     * A null entry is ignored; one without a number is numbered by its position.
     */
    public void addTradingTimeStamp(UpdatableTradingTimeStampRecord record) {
        if (record != null) {
            if (record.getNum() == null) {
                record.setNum(tradingTimeStamps.size());
            }
            tradingTimeStamps.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached; remove is not supported.
     */
    public Iterator<TradingTimeStampRecord> getTradingTimeStampRecords() {
        return new Iterator<TradingTimeStampRecord>() {
            Iterator<UpdatableTradingTimeStampRecord> elements = tradingTimeStamps.iterator();

            public boolean hasNext() {
                return elements.hasNext();
            }

            public TradingTimeStampRecord next() {
                return elements.next().getImmutableInstance();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
