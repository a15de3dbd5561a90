/*
 * Holds editable forward points as type, bid and ask strings with a CIRDVStatus and a reason
 * string, and lazily builds one immutable CIRDVForwardPointsRecord from itself.
 */
package com.ixdefen.lbn.spi.record.irdv;

public class CUpdatableIRDVForwardPointsRecord {
    private CIRDVForwardPointsRecord immutableInstance;

    private String type;
    /**
     * Bid and ask are kept as strings, so this class does no numeric parsing and does not check
     * how the two compare.
     */
    private String bid;
    private String ask;
    private CIRDVStatus status;
    private String reason;


    public CUpdatableIRDVForwardPointsRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVForwardPointsRecord(CUpdatableIRDVForwardPointsRecord original) {
        // Copies all five field references from original, which must not be null; the cached view
        // is left null so the copy builds its own.
        super();

        type = original.type;
        bid = original.bid;
        ask = original.ask;

        status = original.status;
        reason = original.reason;
    }


    public CIRDVForwardPointsRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVForwardPointsRecord(this);
        }

        return immutableInstance;
    }

    final public String Type() {
        return type;
    }


    final public void Type(String type) {
        this.type = type;
    }


    final public String Bid() {
        return bid;
    }


    final public void Bid(String bid) {
        this.bid = bid;
    }


    final public String Ask() {
        return ask;
    }


    final public void Ask(String ask) {
        this.ask = ask;
    }


    final public CIRDVStatus Status() {
        return status;
    }


    final public void Status(CIRDVStatus status) {
        this.status = status;
    }


    final public String Reason() {
        return reason;
    }


    final public void Reason(String reason) {
        this.reason = reason;
    }
}
