package com.ixdefen.lbn.spi.record;

import com.ixdefen.lbn.spi.ISPIDataRecord;
import com.ixdefen.lbn.spi.record.login.ErrorCode;

/**
 * Read-only failure of a message: error code and reason.
 */
public class MessageFailRecord implements ISPIDataRecord {
    private UpdatableMessageFailRecord updatable;

    public MessageFailRecord(UpdatableMessageFailRecord updatable) {
        super();
        if (updatable == null)
            throw new IllegalArgumentException("null argument supplied for updatable record");
        this.updatable = updatable;
    }

    /**
     * Gives the caller its own updatable copy to edit, leaving this view as it is.
     */
    public UpdatableMessageFailRecord getMutableCopy() {
        return new UpdatableMessageFailRecord(updatable);
    }

    public ErrorCode ErrorCode() {
        return updatable.ErrorCode();
    }

    public String Reason() {
        return updatable.Reason();
    }
}
