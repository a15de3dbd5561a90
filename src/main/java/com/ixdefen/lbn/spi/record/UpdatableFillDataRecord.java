package com.ixdefen.lbn.spi.record;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Updatable fill data of an order: the maker, the progress of the fill and its fills.
 */
public class UpdatableFillDataRecord {
    private FillDataRecord immutableInstance;

    private String maker;
    private String lastMaker;
    private String lastNum;
    private Boolean inProgress;
    private Boolean done;
    private Vector<UpdatableFillElementRecord> fillElements = new Vector<UpdatableFillElementRecord>();

    public UpdatableFillDataRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public UpdatableFillDataRecord(UpdatableFillDataRecord original) {
        super();
        maker = original.maker;
        lastMaker = original.lastMaker;
        lastNum = original.lastNum;
        inProgress = original.inProgress;
        done = original.done;
        for (UpdatableFillElementRecord element : original.fillElements) {
            fillElements.addElement(new UpdatableFillElementRecord(element));
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public FillDataRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new FillDataRecord(this);
        }
        return immutableInstance;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getLastMaker() {
        return lastMaker;
    }

    public void setLastMaker(String lastMaker) {
        this.lastMaker = lastMaker;
    }

    public String getLastNum() {
        return lastNum;
    }

    public void setLastNum(String lastNum) {
        this.lastNum = lastNum;
    }

    public Boolean getInProgress() {
        return inProgress;
    }

    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    public Boolean getDone() {
        return done;
    }

    public void setDone(Boolean done) {
        this.done = done;
    }

    public void addFillElementRecord(UpdatableFillElementRecord record) {
        if (record != null) {
            fillElements.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached.
     */
    public Enumeration<FillElementRecord> getAllFillElementRecords() {
        return new Enumeration<FillElementRecord>() {
            Enumeration<UpdatableFillElementRecord> elements = fillElements.elements();

            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public FillElementRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }
}
