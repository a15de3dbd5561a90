package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for a security identifier of a repo benchmark rate; CRepoSecurityId is its read-
 * only view.
 */
public class CUpdatableRepoSecurityId {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoSecurityId immutableInstance;

    private CRepoSecurityIdSource type;
    private String securityId;

    public CUpdatableRepoSecurityId() {
    }

    /**
     * Copies every field; the cached immutable instance is not copied.
     */
    public CUpdatableRepoSecurityId(CUpdatableRepoSecurityId source) {
        type = source.type;
        securityId = source.securityId;
    }

    public CRepoSecurityId getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoSecurityId(this);
        }
        return immutableInstance;
    }

    /**
     * The source of the security identifier.
     */
    public CRepoSecurityIdSource Type() {
        return type;
    }

    public void Type(CRepoSecurityIdSource value) {
        this.type = value;
    }

    /**
     * The identifier of the security.
     */
    public String SecurityId() {
        return securityId;
    }

    public void SecurityId(String value) {
        this.securityId = value;
    }
}
