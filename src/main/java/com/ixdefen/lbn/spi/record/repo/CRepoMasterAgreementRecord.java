package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of the master agreement a repo deal is documented under; every getter reads the
 * wrapped CUpdatableRepoMasterAgreementRecord.
 */
public class CRepoMasterAgreementRecord {

    private CUpdatableRepoMasterAgreementRecord updatable;

    public CRepoMasterAgreementRecord(CUpdatableRepoMasterAgreementRecord updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoMasterAgreementRecord getMutableCopy() {
        return new CUpdatableRepoMasterAgreementRecord(updatable);
    }

    public String AgreementID() {
        return updatable.AgreementID();
    }

    public String AgreementName() {
        return updatable.AgreementName();
    }

    public String AgreementDate() {
        return updatable.AgreementDate();
    }
}
