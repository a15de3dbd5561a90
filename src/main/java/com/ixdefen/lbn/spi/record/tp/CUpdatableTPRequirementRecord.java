package com.ixdefen.lbn.spi.record.tp;

/**
 * Mutable builder for a TP requirement; CTPRequirementRecord is its read-only view.
 */
public class CUpdatableTPRequirementRecord {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CTPRequirementRecord immutableInstance;

    private Integer num;
    private String dealtAmount;
    private String creditAmount;
    private String amountOutstanding;
    private String makerAccount;
    private String takerAccount;
    private String accountID;
    private String accountLongName;
    private String parentMakerReference;
    private String parentTakerReference;
    private String cancellationReason;
    private String cancelledByName;

    public CUpdatableTPRequirementRecord() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableTPRequirementRecord(CUpdatableTPRequirementRecord source) {
        num = source.num;
        dealtAmount = source.dealtAmount;
        creditAmount = source.creditAmount;
        amountOutstanding = source.amountOutstanding;
        makerAccount = source.makerAccount;
        takerAccount = source.takerAccount;
        accountID = source.accountID;
        accountLongName = source.accountLongName;
        parentMakerReference = source.parentMakerReference;
        parentTakerReference = source.parentTakerReference;
        cancellationReason = source.cancellationReason;
        cancelledByName = source.cancelledByName;
    }

    public CTPRequirementRecord getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CTPRequirementRecord(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(int value) {
        this.num = value;
    }

    /**
     * The dealt amount.
     */
    public String DealtAmount() {
        return dealtAmount;
    }

    public void DealtAmount(String value) {
        this.dealtAmount = value;
    }

    /**
     * The credit amount.
     */
    public String CreditAmount() {
        return creditAmount;
    }

    public void CreditAmount(String value) {
        this.creditAmount = value;
    }

    /**
     * The amount outstanding.
     */
    public String AmountOutstanding() {
        return amountOutstanding;
    }

    public void AmountOutstanding(String value) {
        this.amountOutstanding = value;
    }

    /**
     * The maker account.
     */
    public String MakerAccount() {
        return makerAccount;
    }

    public void MakerAccount(String value) {
        this.makerAccount = value;
    }

    /**
     * The taker account.
     */
    public String TakerAccount() {
        return takerAccount;
    }

    public void TakerAccount(String value) {
        this.takerAccount = value;
    }

    /**
     * The account ID.
     */
    public String AccountID() {
        return accountID;
    }

    public void AccountID(String value) {
        this.accountID = value;
    }

    /**
     * The account long name.
     */
    public String AccountLongName() {
        return accountLongName;
    }

    public void AccountLongName(String value) {
        this.accountLongName = value;
    }

    /**
     * The parent maker reference.
     */
    public String ParentMakerReference() {
        return parentMakerReference;
    }

    public void ParentMakerReference(String value) {
        this.parentMakerReference = value;
    }

    /**
     * The parent taker reference.
     */
    public String ParentTakerReference() {
        return parentTakerReference;
    }

    public void ParentTakerReference(String value) {
        this.parentTakerReference = value;
    }

    /**
     * The cancellation reason.
     */
    public String CancellationReason() {
        return cancellationReason;
    }

    public void CancellationReason(String value) {
        this.cancellationReason = value;
    }

    /**
     * The cancelled by name.
     */
    public String CancelledByName() {
        return cancelledByName;
    }

    public void CancelledByName(String value) {
        this.cancelledByName = value;
    }
}
