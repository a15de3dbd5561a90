package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for the master agreement a repo deal is documented under;
 * CRepoMasterAgreementRecord is its read-only view.
 */
public class CUpdatableRepoMasterAgreementRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoMasterAgreementRecord immutableInstance;

    private String agreementID;
    private String agreementName;
    private String agreementDate;

    public CUpdatableRepoMasterAgreementRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoMasterAgreementRecord(CUpdatableRepoMasterAgreementRecord source) {
        agreementID = source.agreementID;
        agreementName = source.agreementName;
        agreementDate = source.agreementDate;
    }

    public CRepoMasterAgreementRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoMasterAgreementRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The agreement ID.
     */
    public String AgreementID() {
        return agreementID;
    }

    public void AgreementID(String value) {
        this.agreementID = value;
    }

    /**
     * The agreement name.
     */
    public String AgreementName() {
        return agreementName;
    }

    public void AgreementName(String value) {
        this.agreementName = value;
    }

    /**
     * The agreement date.
     */
    public String AgreementDate() {
        return agreementDate;
    }

    public void AgreementDate(String value) {
        this.agreementDate = value;
    }
}
