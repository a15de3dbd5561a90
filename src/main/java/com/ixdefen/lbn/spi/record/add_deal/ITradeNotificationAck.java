package com.ixdefen.lbn.spi.record.add_deal;

/**
 * Marker interface for a positive answer to a trade notification request.
 */
public interface ITradeNotificationAck extends ITradeNotificationAckNack {
}
