package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.record.ResponseError;

/**
 * The nack of one request inside a transaction nack.
 */
public interface ITransactionalNack {

    /** The id of the request refused. */
    public Integer getRequestId();

    /** Why the request was refused. */
    public ResponseError getResponseError();
}
