package com.ixdefen.lbn.spi.record.irdv;

/**
 * Updatable numbered unadjusted date of a cash settlement payment.
 */
public class CUpdatableIRDVUnadjustedDateRecord {
    private CIRDVUnadjustedDateRecord immutableInstance;

    private Integer num;
    private String unadjustedDate;

    public CUpdatableIRDVUnadjustedDateRecord() {
    }

    /**
     * Copies every field of the original except the cached immutable instance.
     */
    public CUpdatableIRDVUnadjustedDateRecord(CUpdatableIRDVUnadjustedDateRecord original) {
        super();
        num = original.num;
        unadjustedDate = original.unadjustedDate;
    }

    /**
     * Cached after the first call; setters called later do not clear it.
     */
    public CIRDVUnadjustedDateRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVUnadjustedDateRecord(this);
        }
        return immutableInstance;
    }

    public Integer Num() {
        return num;
    }

    public void Num(int num) {
        this.num = num;
    }

    public String UnadjustedDate() {
        return unadjustedDate;
    }

    public void UnadjustedDate(String unadjustedDate) {
        this.unadjustedDate = unadjustedDate;
    }
}
