package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for the quote of a repo leg; CRepoQuote is its read-only view.
 */
public class CUpdatableRepoQuote {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoQuote immutableInstance;

    private String allIn;

    public CUpdatableRepoQuote() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoQuote(CUpdatableRepoQuote source) {
        allIn = source.allIn;
    }

    public CRepoQuote getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoQuote(this);
        }
        return immutableInstance;
    }

    /**
     * The all in.
     */
    public String AllIn() {
        return allIn;
    }

    public void AllIn(String value) {
        this.allIn = value;
    }
}
