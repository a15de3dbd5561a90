package com.ixdefen.lbn.spi.record.add_deal;

/**
 * The ack of one request inside a transaction ack.
 */
public interface ITransactionalAck {

    /** The id of the request acknowledged. */
    public Integer getRequestId();
}
