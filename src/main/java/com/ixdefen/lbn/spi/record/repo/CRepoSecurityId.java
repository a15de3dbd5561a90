package com.ixdefen.lbn.spi.record.repo;

/**
 * Read-only view of a security identifier of a repo benchmark rate; every getter reads the wrapped
 * CUpdatableRepoSecurityId.
 */
public class CRepoSecurityId {

    private CUpdatableRepoSecurityId updatable;

    public CRepoSecurityId(CUpdatableRepoSecurityId updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    /**
     * Returns a separate updatable copy; edits to it do not change this record.
     */
    public CUpdatableRepoSecurityId getMutableCopy() {
        return new CUpdatableRepoSecurityId(updatable);
    }

    public CRepoSecurityIdSource Type() {
        return updatable.Type();
    }

    public String SecurityId() {
        return updatable.SecurityId();
    }
}
