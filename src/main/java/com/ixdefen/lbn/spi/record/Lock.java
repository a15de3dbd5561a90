package com.ixdefen.lbn.spi.record;

/**
 * Names the deal, by its GID id, that a lock acquire or lock release request is about.
 */
public class Lock {

    private final String gidId;

    public Lock(String gidId) {
        this.gidId = gidId;
    }

    /**
     * The GID id of the locked deal.
     */
    public String gidId() {
        return gidId;
    }
}
