package com.ixdefen.lbn.spi.record.fx;

/**
 * Mutable holder for the liquidity provider of a requirement: its account mnemonic and branch LEI.
 */
public class UpdatableProviderRecord {
    private ProviderRecord immutableCache;
    private String accountMnemonic;
    private String branchLei;

    public UpdatableProviderRecord() {
    }

    /**
     * Copies the values but not the cache, so the copy builds its own immutable instance on first
     * request.
     */
    public UpdatableProviderRecord(UpdatableProviderRecord original) {
        accountMnemonic = original.accountMnemonic;
        branchLei = original.branchLei;
    }

    /**
     * Built once on the first call and reused after that, so later setter calls do not show in the
     * returned instance.
     */
    public ProviderRecord getImmutableInstance() {
        if (immutableCache == null) {
            immutableCache = new ProviderRecord(this);
        }
        return immutableCache;
    }

    public String AccountMnemonic() {
        return accountMnemonic;
    }

    public void AccountMnemonic(String accountMnemonic) {
        this.accountMnemonic = accountMnemonic;
    }

    public String BranchLei() {
        return branchLei;
    }

    public void BranchLei(String branchLei) {
        this.branchLei = branchLei;
    }
}
