package com.ixdefen.lbn.spi.record.add_deal;

import com.ixdefen.lbn.spi.ISPIDataRecord;

/**
 * Marker interface for any answer, ack or nack, to a trade notification request.
 */
public interface ITradeNotificationAckNack extends ISPIDataRecord {
}
