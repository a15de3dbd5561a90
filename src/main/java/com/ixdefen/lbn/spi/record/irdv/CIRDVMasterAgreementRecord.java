package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only master agreement: type and date.
 */
public class CIRDVMasterAgreementRecord {
    private CUpdatableIRDVMasterAgreementRecord updatable;

    public CIRDVMasterAgreementRecord(CUpdatableIRDVMasterAgreementRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVMasterAgreementRecord getMutableCopy() {
        return new CUpdatableIRDVMasterAgreementRecord(updatable);
    }

    public String Type() {
        return updatable.Type();
    }

    public String Date() {
        return updatable.Date();
    }
}
