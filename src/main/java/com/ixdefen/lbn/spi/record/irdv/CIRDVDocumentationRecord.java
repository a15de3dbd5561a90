package com.ixdefen.lbn.spi.record.irdv;

/**
 * Read-only documentation of a deal: its master agreement.
 */
public class CIRDVDocumentationRecord {
    private CUpdatableIRDVDocumentationRecord updatable;

    public CIRDVDocumentationRecord(CUpdatableIRDVDocumentationRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public CUpdatableIRDVDocumentationRecord getMutableCopy() {
        return new CUpdatableIRDVDocumentationRecord(updatable);
    }

    public CIRDVMasterAgreementRecord MasterAgreement() {
        return updatable.MasterAgreement();
    }
}
