package com.ixdefen.lbn.spi.record;

/**
 * Read-only view of the original message a deal was booked from: its type, primary asset class and
 * text, each read from the wrapped UpdatableOriginalMessage.
 */
public class OriginalMessage {

    private UpdatableOriginalMessage updatable;

    public OriginalMessage(UpdatableOriginalMessage updatable) {
        if (updatable == null) {
            throw new IllegalArgumentException("null argument supplied for updatable record");
        }
        this.updatable = updatable;
    }

    public String type() {
        return updatable.type();
    }

    public String primaryAssetClass() {
        return updatable.primaryAssetClass();
    }

    public String msg() {
        return updatable.msg();
    }
}
