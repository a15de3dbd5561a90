package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of the documentation of a repo deal; every getter reads the wrapped
 * CUpdatableRepoDocumentationRecord.
 */
public class CRepoDocumentationRecord {

    private CUpdatableRepoDocumentationRecord updatable;

    public CRepoDocumentationRecord(CUpdatableRepoDocumentationRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoDocumentationRecord getMutableCopy() {
        return new CUpdatableRepoDocumentationRecord(updatable);
    }

    public CRepoMasterAgreementRecord MasterAgreement() {
        return updatable.MasterAgreement();
    }
}
