package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for the documentation of a repo deal; CRepoDocumentationRecord is its read-only
 * view.
 */
public class CUpdatableRepoDocumentationRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoDocumentationRecord immutableInstance;

    private CUpdatableRepoMasterAgreementRecord masterAgreement;

    public CUpdatableRepoDocumentationRecord() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableRepoDocumentationRecord(CUpdatableRepoDocumentationRecord source) {
        if (source.masterAgreement != null) {
            masterAgreement = new CUpdatableRepoMasterAgreementRecord(source.masterAgreement);
        }
    }

    public CRepoDocumentationRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoDocumentationRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The master agreement, or null when none is set.
     */
    public CRepoMasterAgreementRecord MasterAgreement() {
        return masterAgreement == null ? null : masterAgreement.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void MasterAgreement(CUpdatableRepoMasterAgreementRecord value) {
        this.masterAgreement = value;
    }
}
