package com.ixdefen.lbn.spi.record.user;

/**
 * Marker interface for the content carried by a user message.
 */
public interface IUserMessageContentRecord {
}
