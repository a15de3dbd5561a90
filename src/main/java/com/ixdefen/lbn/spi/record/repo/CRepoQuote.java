package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of the quote of a repo leg; every getter reads the wrapped CUpdatableRepoQuote.
 */
public class CRepoQuote {

    private CUpdatableRepoQuote updatable;

    public CRepoQuote(CUpdatableRepoQuote updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoQuote getMutableCopy() {
        return new CUpdatableRepoQuote(updatable);
    }

    public String AllIn() {
        return updatable.AllIn();
    }
}
