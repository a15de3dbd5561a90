package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for a repo requirement; CRepoRequirement is its read-only view.
 */
public class CUpdatableRepoRequirement {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoRequirement immutableInstance;

    private Integer num;
    private Boolean takerBorrows;
    private String cash;
    private String interestAmount;
    private String makerAccount;
    private String takerAccount;

    public CUpdatableRepoRequirement() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoRequirement(CUpdatableRepoRequirement source) {
        num = source.num;
        takerBorrows = source.takerBorrows;
        cash = source.cash;
        interestAmount = source.interestAmount;
        makerAccount = source.makerAccount;
        takerAccount = source.takerAccount;
    }

    public CRepoRequirement getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoRequirement(this);
        }
        return immutableInstance;
    }

    /**
     * The number of this record within its list.
     */
    public Integer Num() {
        return num;
    }

    public void Num(Integer value) {
        this.num = value;
    }

    /**
     * Whether the taker borrows cash.
     */
    public Boolean TakerBorrows() {
        return takerBorrows;
    }

    public void TakerBorrows(Boolean value) {
        this.takerBorrows = value;
    }

    /**
     * The cash amount of the requirement.
     */
    public String Cash() {
        return cash;
    }

    public void Cash(String value) {
        this.cash = value;
    }

    /**
     * The interest amount.
     */
    public String InterestAmount() {
        return interestAmount;
    }

    public void InterestAmount(String value) {
        this.interestAmount = value;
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
}
