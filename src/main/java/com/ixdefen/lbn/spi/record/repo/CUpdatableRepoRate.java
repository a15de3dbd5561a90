package com.ixdefen.lbn.spi.record.repo;

/**
 * Mutable builder for the rate of a repo benchmark; CRepoRate is its read-only view.
 */
public class CUpdatableRepoRate {

    /**
     * Built on the first getImmutableInstance call and kept, so later edits do not reach it.
     */
    private CRepoRate immutableInstance;

    private CRepoBenchmarkCurveName name;
    private String point;
    private CUpdatableRepoSecurityId securityId;

    public CUpdatableRepoRate() {
    }

    /**
     * Copies nested records and lists one by one; the cached immutable instance is not copied.
     */
    public CUpdatableRepoRate(CUpdatableRepoRate source) {
        name = source.name;
        point = source.point;
        if (source.securityId != null) {
            securityId = new CUpdatableRepoSecurityId(source.securityId);
        }
    }

    public CRepoRate getImmutableInstance() {
        if (immutableInstance == null) {
            immutableInstance = new CRepoRate(this);
        }
        return immutableInstance;
    }

    /**
     * The benchmark curve name.
     */
    public CRepoBenchmarkCurveName Name() {
        return name;
    }

    public void Name(CRepoBenchmarkCurveName value) {
        this.name = value;
    }

    /**
     * The point on the benchmark curve.
     */
    public String Point() {
        return point;
    }

    public void Point(String value) {
        this.point = value;
    }

    /**
     * The security id, or null when none is set.
     */
    public CRepoSecurityId SecurityId() {
        return securityId == null ? null : securityId.getImmutableInstance();
    }

    /**
     * Keeps the given record itself, not a copy.
     */
    public void SecurityId(CUpdatableRepoSecurityId value) {
        this.securityId = value;
    }
}
