package com.ixdefen.lbn.spi.record.proxy_message;

/**
 * Marker interface for a record that can be carried as the body of a proxy message.
 */
public interface ProxyMessageBody {
}
