package com.ixdefen.lbn.spi.record.irdv;

/**
 * Updatable holder for a deal's documentation, currently just its master agreement; the immutable
 * view is built from it on demand.
 */
public class CUpdatableIRDVDocumentationRecord {
    private CIRDVDocumentationRecord immutableInstance;

    private CUpdatableIRDVMasterAgreementRecord masterAgreement;



    public CUpdatableIRDVDocumentationRecord() {
    }


    /**
     * Copies all fields from the original record
     *
     * @param original the original record
     */
    public CUpdatableIRDVDocumentationRecord(CUpdatableIRDVDocumentationRecord original) {
        // The master agreement is deep-copied so edits to the copy leave the original unaffected.
        super();

        // assign a defensive copy of the Master Agreement record, rather than the original record
        if (original.masterAgreement != null) {
            masterAgreement = new CUpdatableIRDVMasterAgreementRecord(original.masterAgreement);
        }
    }


    /**
     * Built once and cached; later changes to this record are not fed into an already built view
     * by this class.
     */
    public CIRDVDocumentationRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CIRDVDocumentationRecord(this);
        }

        return immutableInstance;
    }

    /**
     * Returns a reference to an updatable copy of the Master Agreement record
     *
     * @return a reference to an updatable copy of the Master Agreement record
     */
    public CUpdatableIRDVMasterAgreementRecord UpdatableIRDVMasterAgreement() {
        // Returns the live record rather than a copy.
        return masterAgreement;
    }

    /**
     * Returns a reference to the immutable view of the Master Agreement record
     *
     * @return a reference to the immutable view of the Master Agreement record
     */
    final public CIRDVMasterAgreementRecord MasterAgreement() {
        if (masterAgreement != null) {
            return masterAgreement.getImmutableInstance();
        }

        return null;
    }

    final public void MasterAgreement(CUpdatableIRDVMasterAgreementRecord masterAgreement) {
        this.masterAgreement = masterAgreement;
    }
}
