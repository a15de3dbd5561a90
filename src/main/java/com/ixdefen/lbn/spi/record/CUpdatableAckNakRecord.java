package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.record.modification.DealModificationAckRecord;
import com.ixdefen.lbn.spi.record.modification.UpdatableDealModificationAckRecord;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Updatable acknowledgement of a deal modification request: ack or nak, the failing index, error
 * code and texts, and one ack per modification.
 */
public class CUpdatableAckNakRecord {
    private CAckNakRecord immutableInstance;

    private int ack;
    private Integer nakIndex;
    private String errorCode;
    private String description;
    private String message;
    private Vector<UpdatableDealModificationAckRecord> modificationAcks = new Vector<UpdatableDealModificationAckRecord>();

    public CUpdatableAckNakRecord() {
    }

    /**
     * Copies every field of the original; nested records and list entries are copied too, the
     * cached immutable instance is not.
     */
    public CUpdatableAckNakRecord(CUpdatableAckNakRecord original) {
        super();
        ack = original.ack;
        nakIndex = original.nakIndex;
        errorCode = original.errorCode;
        description = original.description;
        message = original.message;
        for (UpdatableDealModificationAckRecord element : original.modificationAcks) {
            modificationAcks.addElement(new UpdatableDealModificationAckRecord(element));
        }
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CAckNakRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CAckNakRecord(this);
        }
        return immutableInstance;
    }

    public int Ack() {
        return ack;
    }

    public void Ack(int ack) {
        this.ack = ack;
    }

    public Integer NakIndex() {
        return nakIndex;
    }

    public void NakIndex(int nakIndex) {
        this.nakIndex = nakIndex;
    }

    public String ErrorCode() {
        return errorCode;
    }

    public void ErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String Description() {
        return description;
    }

    public void Description(String description) {
        this.description = description;
    }

    public String Message() {
        return message;
    }

    public void Message(String message) {
        this.message = message;
    }

    public void AddModificationAck(UpdatableDealModificationAckRecord record) {
        if (record != null) {
            modificationAcks.addElement(record);
        }
    }

    /**
     * Hands out the read-only view of each entry as it is reached.
     */
    public Enumeration<DealModificationAckRecord> ModificationAcks() {
        return new Enumeration<DealModificationAckRecord>() {
            Enumeration<UpdatableDealModificationAckRecord> elements = modificationAcks.elements();

            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            public DealModificationAckRecord nextElement() {
                return elements.nextElement().getImmutableInstance();
            }
        };
    }

    public int NumModificationAcks() {
        return modificationAcks.size();
    }
}
