package com.ixdefen.lbn.spi.record.add_deal;

/**
 * Marker interface for a request that can be sent as part of a transaction.
 */
public interface ITransactionalRequest {
}
