package com.ixdefen.lbn.spi.record.add_deal;

/**
 * Marker interface for a refusal of a trade notification request.
 */
public interface ITradeNotificationNack extends ITradeNotificationAckNack {
}
